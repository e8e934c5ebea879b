/*
 * Closes the contact screen on its return or OK button, and on the call button passes phoneInput's
 * current text to ContactActivity.callPhone.
 */
package com.elmefen;

import android.view.View;

final class ContactClickListener implements View.OnClickListener {

    private ContactActivity activity;

    ContactClickListener(ContactActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        if (ViewIdRegistry.contactReturnId == v.getId()) {//点击返回按钮
            activity.finish();
        } else if (ViewIdRegistry.contactOkId == v.getId()) {// 点击确认按钮
        	activity.finish();
        }else if (ViewIdRegistry.contactTel3Id == v.getId()) {// 点击拨打电话按钮
        	// The number is read at click time, so any edit made to the field is used.
        	ContactActivity.callPhone(activity, activity.phoneInput.getText().toString());
        }
 
    }
}
