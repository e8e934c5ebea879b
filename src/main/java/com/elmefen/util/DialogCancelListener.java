/*
 * A dialog button handler that just dismisses the dialog that was clicked.
 */
package com.elmefen.util;

import android.content.DialogInterface;

final class DialogCancelListener implements android.content.DialogInterface.OnClickListener {
    private DialogUtils dialogUtils;

    /**
     * The argument is ignored and the field stays null.
     */
    DialogCancelListener(DialogUtils dialog) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
