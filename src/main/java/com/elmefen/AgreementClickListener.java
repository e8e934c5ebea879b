/*
 * Finishes the agreement screen on a click of its return or OK button, the only two ids handled;
 * other clicks are ignored.
 */
package com.elmefen;

import android.view.View;

final class AgreementClickListener implements View.OnClickListener {

    private AgreementActivity activity;

    AgreementClickListener(AgreementActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        if (v.getId() == ViewIdRegistry.agreementReturnId ) {//点击返回按钮或者确认按钮
               activity.finish();
        }
        else if(v.getId() == ViewIdRegistry.agreementOkId ){
        	activity.finish();
        }
    }
}
