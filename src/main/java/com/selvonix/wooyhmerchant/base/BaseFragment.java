/*
 * Base class for fragments. Its inner RespHandler shows toasts and an animated progress dialog and
 * maps network exceptions to messages; the class also has Activity launch helpers and Rx
 * subscription cleanup. The handler writes the dialog and its animation view into the fragment's
 * own fields, so showProgress must run before dismissDialog or handleFailure can use them.
 * mRespHandler is built in onCreate with the host activity as its context. onDestroy unsubscribes
 * every live subscription before clearing the list.
 */
package com.selvonix.wooyhmerchant.base;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lzy.okrx.HttpException;
import com.selvonix.wooyhmerchant.R;
import com.selvonix.wooyhmerchant.utils.FrameAnimation;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import rx.Subscription;

public class BaseFragment extends Fragment {

    /**
     * Inner, not static: each instance belongs to its fragment and stores into that fragment's
     * progressImg and dialogInde fields.
     */
    public class RespHandler {
        private Context mContext;
        protected Toast mToast;

        public RespHandler(Context context) {
            mContext = context;
        }

        protected void showProgress(String text){
            // Each call inflates a fresh layout and overwrites the fragment's dialog and animation
            // fields, so dismissDialog acts only on the most recent one.
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogActivityStyle);
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.progressdialog_layout, null);
            builder.setView(inflate);
            progressImg = (FrameAnimation) inflate.findViewById(R.id.progressImg);
            // The animation surface is placed as a media overlay with a translucent format, so
            // transparent parts of its frames show what lies behind.
            progressImg.setZOrderMediaOverlay(true);
            progressImg.getHolder().setFormat(PixelFormat.TRANSLUCENT);
            // Frames come from the 47 drawable ids in PictureInterface.srcId.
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
            // Touching outside does not close the dialog, so it stays until dismissDialog is
            // called.
            dialogInde.setCanceledOnTouchOutside(false);
            dialogInde.show();
        }

        public void dismissDialog(){
            // Uses the dialog and animation stored by the last showProgress call; both fields are
            // null until that call has run.
            dialogInde.dismiss();
            progressImg.stop();
        }

        public void showToast(CharSequence content) {
            // One Toast is created lazily and then reused, so a new message replaces the text of
            // the toast already showing instead of queueing another.
            if (mToast == null) {
                mToast = Toast.makeText(mContext, content, Toast.LENGTH_SHORT);
            }
            mToast.setText(content);
            mToast.show();
        }

        public void showToast(@StringRes int text) {
            showToast(mContext.getResources().getText(text));
        }

        public void handleFailure(Throwable e) {
            // Only closes the progress dialog; getErrorMsg is the separate step that turns the
            // throwable into text.
            dismissDialog();
        }

        public String getErrorMsg(Throwable throwable) {
            // Prints the stack trace, then picks a message by exception type. The first matching
            // instanceof wins, and anything else keeps the default message. A
            // SocketTimeoutException, for example, fails the HttpException, ConnectException and
            // NetworkErrorException tests and gets the timeout message.
            throwable.printStackTrace();
            String msg = "\u672a\u77e5\u9519\u8bef";
            if (throwable instanceof HttpException) {
                msg = "\u670d\u52a1\u5668\u5f02\u5e38";
            } else if (throwable instanceof ConnectException) {
                msg = "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25";
            } else if (throwable instanceof NetworkErrorException) {
                msg = "\u7f51\u7edc\u9519\u8bef";
            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                msg = "\u8fde\u63a5\u8d85\u65f6";
            }

            return msg;
        }
    }

    protected RespHandler mRespHandler;
    protected List<Subscription> mSubscriptions = new ArrayList<>();
    private FrameAnimation progressImg;
    private AlertDialog dialogInde;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built with getActivity(), so dialogs and toasts use the host activity as context; the
        // fragment must be attached when onCreate runs.
        mRespHandler = new RespHandler(getActivity());
    }

    /**
     * 通过类名启动Activity
     *
     * @param cls
     */
    public void goActivity(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }

    /**
     * 通过类名启动Activity
     *
     * @param cls
     */
    public void goActivityForResult(Class<?> cls, int goActivityRequestCode) {
        Intent goActivityIntent = new Intent(getActivity(), cls);
        startActivityForResult(goActivityIntent, goActivityRequestCode);
    }

    public void showProgress(String text) {
        mRespHandler.showProgress(text);
    }

    public void dismissDialog() {
        mRespHandler.dismissDialog();
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        // Cancels each non-null subscription that is still active, then clears the list, all
        // before super.onDestroy.
        for (Subscription subscription : mSubscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        mSubscriptions.clear();
        System.gc();
        super.onDestroy();
    }
}
