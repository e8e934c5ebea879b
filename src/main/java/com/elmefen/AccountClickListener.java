/*
 * Routes clicks on the account screen by comparing the clicked view's id with ViewIdRegistry ids.
 * Return and OK both finish the screen. The other five buttons each open one screen on top of it
 * (change user, password change, security setup, contact, about), leaving the account screen in
 * the back stack. Ids that match none of these do nothing.
 */
package com.elmefen;

import android.content.Intent;
import android.view.View;

final class AccountClickListener implements View.OnClickListener {

    private AccountActivity activity;

    AccountClickListener(AccountActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        if (ViewIdRegistry.accountReturnId == v.getId()) {//点击返回按钮
            activity.finish();
        } else if (ViewIdRegistry.accountOkId == v.getId()) {// 点击取消按钮
        	activity.finish();
        }else if (ViewIdRegistry.accountChangeUserId == v.getId()) {// 点击切换账号按钮
	        //跳转到用户转换界面
			Intent intent = new Intent(activity.getApplicationContext(), 
					ChangeUserActivity.class);
			activity.startActivity(intent);
        }else if (ViewIdRegistry.accountModifyPwdId == v.getId()) {// 点击密码修改按钮
        	//跳转到ModifyPwd界面
			Intent intent = new Intent(activity.getApplicationContext(), ModifyPwdActivity.class);
			activity.startActivity(intent);
		}else if (ViewIdRegistry.accountSecretId == v.getId()) {//点击密保设置按钮
            //跳转到Secret界面
			Intent intent = new Intent(activity.getApplicationContext(), SecretActivity.class);
			activity.startActivity(intent);
		}else if (ViewIdRegistry.accountContactId == v.getId()) {//点击联系我们按钮
            //跳转到Contact界面
			Intent intent = new Intent(activity.getApplicationContext(), ContactActivity.class);
			activity.startActivity(intent);
		}else if (ViewIdRegistry.accountAboutId== v.getId()) {//点击关于我们按钮
            //跳转到AboutActivity界面
			Intent intent = new Intent(activity.getApplicationContext(), AboutActivity.class);
			activity.startActivity(intent);
		}
 
    }
}
