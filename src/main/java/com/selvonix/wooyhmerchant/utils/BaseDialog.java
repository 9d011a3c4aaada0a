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
         * The right-hand button. The listener replaces the default, which only dismisses, so it
         * must dismiss the dialog itself.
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
         * Builds a new dialog from the values set so far; a button whose text was not set is
         * hidden.
         */
        public BaseDialog create() {
            final BaseDialog dialog = new BaseDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_base, null);

            TextView titleView = (TextView) view.findViewById(R.id.tv_base_dialog_title);
            TextView messageView = (TextView) view.findViewById(R.id.tv_base_dialog_message);
            setTextOrHide(titleView, title);
            setTextOrHide(messageView, message);

            Button negativeButton = (Button) view.findViewById(R.id.btn_base_dialog_negative);
            Button positiveButton = (Button) view.findViewById(R.id.btn_base_dialog_positive);
            bindButton(dialog, negativeButton, negativeText, negativeListener);
            bindButton(dialog, positiveButton, positiveText, positiveListener);
            boolean bothButtons = negativeText != null && positiveText != null;
            view.findViewById(R.id.v_base_dialog_divider).setVisibility(bothButtons ? View.VISIBLE : View.GONE);
            boolean anyButton = negativeText != null || positiveText != null;
            view.findViewById(R.id.ll_base_dialog_buttons)
                    .setVisibility(btnShow && anyButton ? View.VISIBLE : View.GONE);

            // Inflated without a parent, so the width is given here instead of by the layout root.
            int width = (int) (280 * context.getResources().getDisplayMetrics().density + 0.5f);
            dialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(onDismissListener);
            return dialog;
        }

        private static void setTextOrHide(TextView textView, String text) {
            if (text == null) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(text);
            }
        }

        private static void bindButton(final Dialog dialog, Button button, String text, View.OnClickListener listener) {
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            if (listener == null) {
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                };
            }
            button.setOnClickListener(listener);
        }
    }
}
