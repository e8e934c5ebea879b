/*
 * Builds and shows alert dialogs whose parts appear only for the texts that are given, and creates
 * cancelable spinner progress dialogs. Both button handlers just dismiss the dialog. The progress
 * dialogs are returned without being shown, so the caller must call show itself.
 */
package com.elmefen.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.elmefen.StringIdRegistry;

public final class DialogUtils {
    /**
     * Passing empty strings for both buttons leaves the dialog with no buttons.
     */
    private void showMessageDialog(Context context, String title, String content) {
        showAlertDialog(context, -1, title, content, "", "");
    }

    /**
     * Shows an alert dialog. Empty or null texts leave out the title, the message or the button.
     * The icon is not used.
     */
    public final void showAlertDialog(Context context, int icon, String title, String content, String okButton, String cancelButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The literal comes first in equals, so a null title reaches the null check without
        // throwing.
        if (!("".equals(title)) && title != null) {
            builder.setTitle(title);
        }

        if (!("".equals(content)) && content != null) {
            builder.setMessage(content);
        }

        if (!("".equals(okButton)) && okButton != null) {
            builder.setPositiveButton(okButton,
                    new DialogDismissListener(DialogUtils.this));
        }

        if (!("".equals(cancelButton)) && cancelButton != null) {
            builder.setNegativeButton(cancelButton,
                    new DialogCancelListener(DialogUtils.this));
        }
        // The dialog is shown at once and no reference is kept, so the caller cannot dismiss it
        // afterwards.
        builder.create().show();
    }

    public final void showConfirmDialog(Context context, String title, String content, String okButton) {
        // A null cancel text skips setNegativeButton, so only the positive button appears.
        showAlertDialog(context, -1, title, content, okButton, null);
    }

    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog code = new ProgressDialog(context);
        code.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The message comes from a string resource ID that is resolved through the given context.
        code.setMessage(context.getString(StringIdRegistry.loadingText));
        // Setting cancelable lets the back key dismiss the spinner.
        code.setCancelable(true);
        return code;
    }

    public static ProgressDialog createProgressDialogWithMessage(Context context, String message) {
        ProgressDialog code = new ProgressDialog(context);
        code.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        code.setMessage(message);
        code.setCancelable(true);
        return code;
    }
}
