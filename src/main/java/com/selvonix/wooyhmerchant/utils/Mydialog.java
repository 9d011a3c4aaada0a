/*
 * A styled dialog whose one button runs a listener set through Builder, cancelling the dialog by
 * default. Builder stores settings on one Mydialog made up front; onCreate inflates the layout and
 * show() then wires the listener.
 */
package com.selvonix.wooyhmerchant.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.selvonix.wooyhmerchant.R;

public class Mydialog extends Dialog {
    private Button btn_my_dialog;
    public Mydialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_my, null);
        setContentView(view);

        btn_my_dialog = (Button) findViewById(R.id.btn_my_dialog);
    }

    /**
     * Dialog.show runs onCreate on the first call, so btn_my_dialog is found before show(this)
     * attaches the listener.
     */
    @Override
    public void show() {
        super.show();
        show(this);
    }

    private void show(Mydialog meDialog) {
        meDialog.btn_my_dialog.setOnClickListener(meDialog.onPositiveListener);
    }

    public static class Builder {


        private Mydialog mDialog;
        public Builder(Context context) {
            mDialog = new Mydialog(context);
        }

        public Builder setCancelable(boolean f) {
            mDialog.setCancelable(f);
            return this;
        }


        /**
         * Call before show(), because the listener is only read when the dialog is shown.
         */
        public Builder setPositiveButton(View.OnClickListener listener) {
            mDialog.onPositiveListener = listener;
            return this;
        }

        public Mydialog create() {
            return mDialog;
        }
    }

      private View.OnClickListener onDefaultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cancel();
        }
    };

    /**
     * Declared after onDefaultClickListener, so that field is already initialized when this one
     * copies it.
     */
    private View.OnClickListener onPositiveListener = onDefaultClickListener;
}
