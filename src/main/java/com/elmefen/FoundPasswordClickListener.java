/*
 * Handles the found-password screen: return finishes it, next and confirm both run
 * FoundPasswordActivity.submit, and the contact button opens the contact screen on top of it.
 */
package com.elmefen;

import android.content.Intent;
import android.view.View;

final class FoundPasswordClickListener implements View.OnClickListener {

    private FoundPasswordActivity activity;

    FoundPasswordClickListener(FoundPasswordActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        if (ViewIdRegistry.foundPasswordReturnId == v.getId()) {//点击返回按钮
            activity.finish();
        } else if (ViewIdRegistry.foundPasswordOkId == v.getId()) {// 点击下一步按钮
        	// Next and confirm behave the same way, so a change made in submit affects both
        	// buttons.
        	FoundPasswordActivity.submit(activity);
        }else if (ViewIdRegistry.foundPasswordOk2Id == v.getId()) {//点击确认按钮
        	FoundPasswordActivity.submit(activity);
        }else if (ViewIdRegistry.foundPasswordContactId == v.getId()) {// 点击联系客服按钮
        	//跳转到Contact界面
			Intent intent = new Intent(activity.getApplicationContext(), ContactActivity.class);
			activity.startActivity(intent);
        }
 
    }
}
