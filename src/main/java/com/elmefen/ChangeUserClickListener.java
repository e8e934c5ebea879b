/*
 * Handles the change-user screen: return and OK finish it, and each of the five account rows
 * starts a login as that account. A row passes the name shown in its text view and its stored
 * token to ChangeUserActivity.login. It logs the name but only a masked placeholder for the
 * password.
 */
package com.elmefen;

import android.view.View;

import com.elmefen.util.LogUtils;

final class ChangeUserClickListener implements View.OnClickListener {

    private ChangeUserActivity activity;

    ChangeUserClickListener(ChangeUserActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        if (v.getId() ==  ViewIdRegistry.changeUserReturnId) {// 点击返回按钮
        	activity.finish();
        } else if (v.getId() ==  ViewIdRegistry.changeUserOkId) {//点击取消按钮
        	activity.finish();
        } else if (v.getId() ==  ViewIdRegistry.changeUser01RlId) {// 点击第一条
        	LogUtils.info("ChangeUserActivity", "name = " + activity.nameText2.getText().toString());
        	LogUtils.info("ChangeUserActivity", "pwd = ******");
        	ChangeUserActivity.login(activity, activity.nameText2.getText().toString(), activity.userToken1);
        } else if (v.getId() ==  ViewIdRegistry.changeUser02RlId) {//点击第二条
        	LogUtils.info("ChangeUserActivity", "name = " + activity.nameText3.getText().toString());
        	LogUtils.info("ChangeUserActivity", "pwd = ******");
        	ChangeUserActivity.login(activity, activity.nameText3.getText().toString(), activity.userToken2);
        } else if (v.getId() ==  ViewIdRegistry.changeUser03RlId) {//点击第三条
        	LogUtils.info("ChangeUserActivity", "name = " + activity.nameText4.getText().toString());
        	LogUtils.info("ChangeUserActivity", "pwd = ******");
        	ChangeUserActivity.login(activity, activity.nameText4.getText().toString(), activity.userToken3);
        }  else if (v.getId() ==  ViewIdRegistry.changeUser04RlId) {//点击第四条
        	LogUtils.info("ChangeUserActivity", "name = " + activity.nameText5.getText().toString());
        	LogUtils.info("ChangeUserActivity", "pwd = ******");
        	ChangeUserActivity.login(activity, activity.nameText5.getText().toString(), activity.userToken4);
        }  else if (v.getId() ==  ViewIdRegistry.changeUser05RlId) {//点击第五条
        	LogUtils.info("ChangeUserActivity", "name = " + activity.nameText6.getText().toString());
        	LogUtils.info("ChangeUserActivity", "pwd = ******");
        	ChangeUserActivity.login(activity, activity.nameText6.getText().toString(), activity.userToken5);
        } 
    }
}
