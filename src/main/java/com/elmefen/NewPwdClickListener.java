/*
 * Dispatches clicks on the new-password screen by id: the return id finishes NewPwdActivity, and
 * either OK id calls submitNewPassword. Other ids do nothing.
 */
package com.elmefen;

import android.view.View;

final class NewPwdClickListener implements View.OnClickListener {
	private NewPwdActivity activity;
	NewPwdClickListener(NewPwdActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		if (ViewIdRegistry.newPwdReturnId == v.getId()) {
			activity.finish();
		} else if (ViewIdRegistry.newPwdOkId == v.getId()) {
			activity.submitNewPassword();
		}else if (ViewIdRegistry.newPwdOk2Id == v.getId()) {
			activity.submitNewPassword();
		}
	}
}
