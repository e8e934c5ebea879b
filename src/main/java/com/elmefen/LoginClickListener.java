/*
 * Handles the login screen buttons. Login runs LoginActivity.submit. Register opens the
 * registration screen and finishes login. Found-password opens the recovery screen with the typed
 * account name.
 */
package com.elmefen;

import android.content.Intent;
import android.view.View;

final class LoginClickListener implements View.OnClickListener {

    private LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        if (ViewIdRegistry.logginEnterId == v.getId()) {//点击登录按钮
            LoginActivity.submit(activity);
        } else if (ViewIdRegistry.logginRegisterId == v.getId()) {// 点击注册按钮
            activity.startActivity(new Intent(activity.getApplicationContext(),
                    RegisterActivity.class));
            activity.finish();
        } else if (ViewIdRegistry.logginFoundPwdId == v.getId()) {// 点击找回密码
            Intent intent = new Intent(activity.getApplicationContext(),
                    FoundPasswordActivity.class);
            // The account field's current text goes as the "userName" extra; an empty field sends
            // an empty string.
            intent.putExtra("userName",""+activity.accountEdit.getText().toString());
            activity.startActivity(intent);
        }
    }
}
