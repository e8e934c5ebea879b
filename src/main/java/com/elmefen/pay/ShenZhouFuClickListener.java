/*
 * Routes clicks on the ShenZhouFu card payment screen and its amount popup. Back and cancel close
 * the screen, both OK buttons submit, and the money button opens the menu. Each amount button
 * closes the popup and writes its fixed value into the amount field. The amount ids are the same
 * ViewIds entries the union listener checks, so both listeners answer to the same amount buttons.
 */
package com.elmefen.pay;

import android.view.View;

final class ShenZhouFuClickListener implements View.OnClickListener
{
	private ShenZhouFuActivity activity;
	
	ShenZhouFuClickListener(ShenZhouFuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View controller)
	{
		// Matching is by view id against ViewIds; an id not listed in any branch is ignored.
		int controllerId = controller.getId();
		if (controllerId == ViewIds.szfReturnButton) {// 返回
			activity.finish();
		} else if (controllerId == ViewIds.szfOkButton) {// 提交支付
			// Both submit ids lead to submitPayment and both back ids lead to finish.
			activity.submitPayment();
		} else if (controllerId == ViewIds.szfMoneyButton) {// 充值金额菜单
			activity.showMenu(controller);
		} else if (controllerId == ViewIds.szfOkButton2) {// 提交支付
			activity.submitPayment();
		} else if (controllerId == ViewIds.szfCancelButton) {// 返回
			activity.finish();
		} else if (controllerId == ViewIds.amount10Button) {// 关闭菜单并设置金额
			// menuPopup must be non-null when an amount button is clicked, since dismiss is called
			// before the amount is written.
			activity.menuPopup.dismiss();
			// The amount is stored as text: 16 buttons map to fixed values from 10 to 1000, with
			// no button for 600, 700 or 900.
			activity.amountInput.setText("10");
		} else if (controllerId == ViewIds.amount20Button) {// 关闭菜单并设置金额
			activity.menuPopup.dismiss();
			activity.amountInput.setText("20");
		} else if (controllerId == ViewIds.amount30Button) {// 关闭菜单并设置金额
			activity.menuPopup.dismiss();
			activity.amountInput.setText("30");
		} else if (controllerId == ViewIds.amount40Button) {// 关闭菜单并设置金额
			activity.menuPopup.dismiss();
			activity.amountInput.setText("40");
		} else if (controllerId == ViewIds.amount50Button) {// 关闭菜单并设置金额
			activity.menuPopup.dismiss();
			activity.amountInput.setText("50");
		} else if (controllerId == ViewIds.amount60Button) {// 关闭菜单并设置金额
			activity.menuPopup.dismiss();
			activity.amountInput.setText("60");
		} else if (controllerId == ViewIds.amount70Button) {// 关闭菜单并设置金额
			activity.menuPopup.dismiss();
			activity.amountInput.setText("70");
		} else if (controllerId == ViewIds.amount80Button) {// 关闭菜单并设置金额
			activity.menuPopup.dismiss();
			activity.amountInput.setText("80");
		} else if (controllerId == ViewIds.amount90Button) {// 关闭菜单并设置金额
			activity.menuPopup.dismiss();
			activity.amountInput.setText("90");
		} else if (controllerId == ViewIds.amount100Button) {// 关闭菜单并设置金额
			activity.menuPopup.dismiss();
			activity.amountInput.setText("100");
		} else if (controllerId == ViewIds.amount200Button) {// 关闭菜单并设置金额
			activity.menuPopup.dismiss();
			activity.amountInput.setText("200");
		} else if (controllerId == ViewIds.amount300Button) {// 关闭菜单并设置金额
			activity.menuPopup.dismiss();
			activity.amountInput.setText("300");
		} else if (controllerId == ViewIds.amount400Button) {// 关闭菜单并设置金额
			activity.menuPopup.dismiss();
			activity.amountInput.setText("400");
		} else if (controllerId == ViewIds.amount500Button) {// 关闭菜单并设置金额
			activity.menuPopup.dismiss();
			activity.amountInput.setText("500");
		} else if (controllerId == ViewIds.amount800Button) {// 关闭菜单并设置金额
			activity.menuPopup.dismiss();
			activity.amountInput.setText("800");
		} else if (controllerId == ViewIds.amount1000Button) {// 关闭菜单并设置金额
			activity.menuPopup.dismiss();
			activity.amountInput.setText("1000");
		}
	}
}
