/*
 * Routes clicks on the secret screen: the return view finishes it, both OK views, secretOkId and
 * secretOk2Id, call the same static submit, and any other id is ignored.
 */
package com.elmefen;

import android.view.View;

final class SecretClickListener implements View.OnClickListener {
	private SecretActivity activity;
	SecretClickListener(SecretActivity activity){
		this.activity = activity;
	}
	public final void onClick(View v) {
		if(v.getId() == ViewIdRegistry.secretReturnId) {
			
			activity.finish();
			
		} else if(v.getId() == ViewIdRegistry.secretOkId) {
			
			SecretActivity.submit(activity);
			
		} else if(v.getId() == ViewIdRegistry.secretOk2Id) {
			
			SecretActivity.submit(activity);
			
		}
	}
}
