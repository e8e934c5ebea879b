/*
 * Handles clicks on the registration screen by view id. Return opens LoginActivity and then
 * finishes this screen. Both OK and register ids call registerAccount, and the agreement id opens
 * AgreementActivity while leaving this screen open beneath it. Unmatched ids are ignored.
 */
package com.elmefen;

import android.content.Intent;
import android.view.View;

final class RegisterClickListener implements View.OnClickListener {
	private RegisterActivity activity;
	RegisterClickListener(RegisterActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		if (ViewIdRegistry.registerReturnId == v.getId()) {
			activity.startActivity(new Intent(activity
					.getApplicationContext(), LoginActivity.class));
			activity.finish();
		} else if (ViewIdRegistry.registerOkId == v.getId()) {
			activity.registerAccount();
		}else if (ViewIdRegistry.registerRegisterBtnId == v.getId()) {
			activity.registerAccount();
		}
		//免责声明
		else if(ViewIdRegistry.registerAgreementId == v.getId()) {
			activity.startActivity(new Intent(activity.getApplicationContext(), AgreementActivity.class));
		}
	}

}
