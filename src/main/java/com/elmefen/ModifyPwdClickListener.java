/*
 * Routes clicks on the change-password screen by comparing the view id with ViewIdRegistry. The
 * return id finishes the activity, and either OK id calls submitPassword; any other id is ignored.
 */
package com.elmefen;

import android.view.View;

final class ModifyPwdClickListener implements View.OnClickListener {
	private ModifyPwdActivity activity;
	ModifyPwdClickListener(ModifyPwdActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		if (v.getId() == ViewIdRegistry.modifyPwdReturnId) {
			activity.finish();
		} else if (v.getId() == ViewIdRegistry.modifyPwdOkId) {
			activity.submitPassword();
		}else if (v.getId() == ViewIdRegistry.modifyPwdOk2Id) {
			activity.submitPassword();
		}
	}
}
