// Stand-in for SVProgressHUD (com.bigkoo:svprogresshud), which is not served by Maven Central: a plain dialog showing a status text.
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** Shows a non-cancelable Dialog whose content is a TextView (built in code, no resources). */
public class SVProgressHUD {

    private final Context context;
    private Dialog dialog;
    private TextView textView;

    public SVProgressHUD(Context context) {
        this.context = context;
    }

    /** Shows the dialog with this text, or changes the text of the one showing. */
    public void showWithStatus(String status) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog == null) {
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(pad, pad, pad, pad);
            dialog = new Dialog(context);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(textView);
        }
        textView.setText(status);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /** Closes the dialog if it is showing. */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
