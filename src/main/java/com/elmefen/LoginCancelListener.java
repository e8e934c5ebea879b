/*
 * Dialog button listener whose only effect is to dismiss the dialog it was clicked in.
 */
package com.elmefen;

import android.content.DialogInterface;

final class LoginCancelListener implements DialogInterface.OnClickListener {

    private LoginActivity activity;

    LoginCancelListener(LoginActivity activity) {
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
