package com.selvonix.wooyhmerchant.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.selvonix.wooyhmerchant.R;

/**
 * Prompt dialog with a title, a message and up to two buttons, built with BaseDialog.Builder.
 * It closes on back and on a touch outside, which calls the dismiss listener.
 */
public class BaseDialog extends Dialog {

    private BaseDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public static class Builder {

        private final Context context;
        private String title;
        private String message;
        private boolean btnShow = true;
        private String positiveText;
        private View.OnClickListener positiveListener;
        private String negativeText;
        private View.OnClickListener negativeListener;
        private DialogInterface.OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * false leaves out the button row; the dialog is then closed by back or a touch outside.
         * Buttons are shown by default.
         */
        public Builder setBtnShow(boolean btnShow) {
            this.btnShow = btnShow;
            return this;
        }

        /**
         * The right-hand button. The listener must dismiss the dialog itself.
         */
        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /**
         * The left-hand button; the listener is used as in setPositiveButton.
         */
        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            onDismissListener = listener;
            return this;
        }

        /**
         * Builds a new dialog from the values set so far.
         */
        public BaseDialog create() {
            BaseDialog dialog = new BaseDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_base, null);

            ((TextView) view.findViewById(R.id.tv_base_dialog_title)).setText(title);
            ((TextView) view.findViewById(R.id.tv_base_dialog_message)).setText(message);
            bindButton((Button) view.findViewById(R.id.btn_base_dialog_negative), negativeText, negativeListener);
            bindButton((Button) view.findViewById(R.id.btn_base_dialog_positive), positiveText, positiveListener);
            view.findViewById(R.id.ll_base_dialog_buttons).setVisibility(btnShow ? View.VISIBLE : View.GONE);

            // Inflated without a parent, so the width is given here instead of by the layout root.
            int width = (int) (280 * context.getResources().getDisplayMetrics().density + 0.5f);
            dialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(onDismissListener);
            return dialog;
        }

        private static void bindButton(Button button, String text, View.OnClickListener listener) {
            button.setText(text);
            button.setOnClickListener(listener);
        }
    }
}
