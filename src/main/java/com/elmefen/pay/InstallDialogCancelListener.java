/*
 * Click handler for the cancel choice of the plugin install prompt; it closes the prompt and
 * installs nothing.
 */
package com.elmefen.pay;

import android.content.DialogInterface;

/**
 * 安装银联支付控件对话框监听事件
 */
final class InstallDialogCancelListener implements DialogInterface.OnClickListener
{
	private UnionPayHandler handler;
	
	InstallDialogCancelListener(UnionPayHandler handler) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
