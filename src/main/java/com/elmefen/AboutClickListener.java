/*
 * Closes the about screen when either its return button or its OK button is clicked; clicks on any
 * other view are ignored.
 */
package com.elmefen;

import android.view.View;

final class AboutClickListener implements View.OnClickListener {

    private AboutActivity activity;

    AboutClickListener(AboutActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        if (v.getId() == ViewIdRegistry.aboutReturnId) {//点击返回按钮
            activity.finish();
        } else if (v.getId() == ViewIdRegistry.aboutOkId) {//点击取消按钮
            activity.finish();
        }
    }

}
