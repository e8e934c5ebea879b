/*
 * Dismisses the dialog, then has AppManager finish activities with CLOSE_ALL, whichever dialog
 * button this listener is attached to.
 */
package com.elmefen;

import android.content.DialogInterface;

import com.elmefen.util.AppManager;

final class LoginConfirmListener implements DialogInterface.OnClickListener {

    private LoginActivity activity;

    LoginConfirmListener(LoginActivity activity) {
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppManager.getInstance().finishActivities(AppManager.CLOSE_ALL);

    }
}
