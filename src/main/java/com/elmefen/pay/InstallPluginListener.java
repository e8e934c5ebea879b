/*
 * Click handler for the install choice of the plugin install prompt: it closes the prompt, then
 * asks the union-pay library to install its plugin.
 */
package com.elmefen.pay;

import android.content.DialogInterface;

import com.unionpay.UPPayAssistEx;

/**
 * 安装银联支付控件对话框监听事件
 */
final class InstallPluginListener implements DialogInterface.OnClickListener
{
	private UnionPayHandler handler;
	
	InstallPluginListener(UnionPayHandler handler) {
		// The click reaches the activity through this handler's field, which serves as the context
		// for the install call.
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();

		// 安装银联支付控件，需要Context类型的实例作为参数
		UPPayAssistEx.installUPPayPlugin(handler.handler);
	}
}
