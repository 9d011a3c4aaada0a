/*
 * Shows a frame-animated progress dialog and a reusable toast, and maps network exceptions to
 * short messages. showProgress and dismissDialog share dialogInde and progressImg: each new
 * progress dialog replaces the previous one, and dismissing stops the animation. handleFailure
 * only closes the dialog; getErrorMsg turns a throwable into displayable text.
 */
package com.selvonix.wooyhmerchant.utils;

import android.accounts.NetworkErrorException;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.lzy.okrx.HttpException;
import com.selvonix.wooyhmerchant.R;
import com.selvonix.wooyhmerchant.base.PictureInterface;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public class RespHandler {

	protected ProgressDialog bar;
	private AlertDialog dialogInde;
	private Context mContext;
	private FrameAnimation progressImg;

	private int[] pFrameRess = new int[47];
	private AnimationDrawable animationZZ;

	protected ImageButton right_button;

	public RespHandler(Context context) {
		mContext = context;
	}

	/**
	 * Each call first dismisses a dialog still showing, then builds a new one in dialogInde.
	 */
	public void showProgress(String msg) {
		// Closing a dialog still showing first keeps a second one from stacking on top after its
		// reference is overwritten.
		dismissDialog();

		AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogActivityStyle);
		View view = LayoutInflater.from(mContext).inflate(R.layout.progressdialog_layout, null);

		builder.setView(view);
		progressImg = (FrameAnimation) view.findViewById(R.id.progressImg);
		progressImg.setZOrderMediaOverlay(true);
		progressImg.getHolder().setFormat(PixelFormat.TRANSLUCENT);
		progressImg.setBitmapResoursID(PictureInterface.srcId);
		progressImg.setOnFrameFinisedListener(new FrameAnimation.OnFrameFinishedListener() {
			@Override
			public void onStart() {

			}

			@Override
			public void onStop() {

			}
		});
		progressImg.setGapTime(50);
		progressImg.start();


		dialogInde = builder.create();
		// A dim amount of 0 leaves the screen behind undimmed, and touches outside the dialog do
		// not close it.
		dialogInde.getWindow().setDimAmount(0);
		dialogInde.setCanceledOnTouchOutside(false);
		dialogInde.show();
	}

	public void dismissDialog() {
		if (dialogInde != null && dialogInde.isShowing()) {
			dialogInde.dismiss();
			// The animation is stopped only in this branch, that is, when a dialog was still
			// showing.
			if (progressImg != null) {
				progressImg.stop();
			}

		}
	}

	protected Toast mToast;

	/**
	 * The Toast is created once on first use; later calls replace its text and show the same
	 * instance instead of making a new toast.
	 */
	public void showToast(CharSequence text) {

		if (mToast == null) {
			mToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
		}

		mToast.setText(text);
		mToast.show();
	}

	public void showToast(@StringRes final int resId) {
		showToast(mContext.getResources().getText(resId));
	}

	public void handleFailure(Throwable e) {

		dismissDialog();

	}

	/**
	 * Prints the stack trace, then checks types in order and returns a fixed message for HTTP,
	 * connect, network and timeout failures; any other throwable returns an empty string.
	 */
	public String getErrorMsg(Throwable throwable) {


		throwable.printStackTrace();
		String resultMsg = "";

		if (throwable instanceof HttpException) {
			resultMsg = "服务器异常";
		} else if (throwable instanceof ConnectException) {
			resultMsg = "网络连接失败";
		} else if (throwable instanceof NetworkErrorException) {
			resultMsg = "网络错误";
		} else if (throwable instanceof TimeoutException
				|| throwable instanceof SocketTimeoutException) {
			resultMsg = "连接超时";
		}
		return resultMsg;
	}

}
