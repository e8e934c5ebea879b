/*
 * When the dialog is cancelled, replays a back-key press on the given activity through onKeyDown
 * with a null KeyEvent, so any override reached this way must tolerate a null event.
 */
package com.elmefen.pay;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 对话框取消时按返回键处理的监听器.
 *
 */
public final class CancelDialogListener implements DialogInterface.OnCancelListener {
    private Activity activity;

    /**
     * 监听事件类的构造方法.
     * @param activity activity
     */
    public CancelDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
    }
}
