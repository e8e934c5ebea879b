/*
 * Click handler that only closes the dialog it belongs to; the union-pay handler uses it for the
 * button of its error dialog.
 */
package com.elmefen.pay;

import android.content.DialogInterface;

/***** 对话框监听事件 *****/
final class ErrorDialogDismissListener implements DialogInterface.OnClickListener
{
	private UnionPayHandler handler;
	
	ErrorDialogDismissListener(UnionPayHandler handler) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
