/*
 * A dialog button handler that dismisses the clicked dialog and does nothing else.
 */
package com.elmefen.util;

import android.content.DialogInterface;

final class DialogDismissListener implements android.content.DialogInterface.OnClickListener {
    private DialogUtils dialogUtils;

    /**
     * The argument is not stored, so dialogUtils stays null.
     */
    DialogDismissListener(DialogUtils dialog) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
