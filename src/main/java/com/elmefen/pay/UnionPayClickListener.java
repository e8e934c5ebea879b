/*
 * Routes clicks on the union payment screen and its amount popup. Back and cancel close the
 * screen, both OK buttons call submitRecharge, and the money button opens the popup. Each amount
 * button closes the popup and writes its value into the amount field. The amount ids are the same
 * ViewIds entries the ShenZhouFu listener checks, so both listeners answer to the same amount
 * buttons.
 */
package com.elmefen.pay;

import android.view.View;

final class UnionPayClickListener implements View.OnClickListener
{
	private UnionPayActivity activity;
	
	UnionPayClickListener(UnionPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View controller)
	{
		// An id matching none of the branches is ignored, even for a view that has this listener
		// attached.
		int controllerId = controller.getId();
		if (controllerId == ViewIds.unionPayReturnButton) {// 返回
			activity.finish();
		} else if (controllerId == ViewIds.unionPayOkButton) {// 提交支付
			// Both submit ids call submitRecharge, and both back ids call finish.
			activity.submitRecharge();
		} else if (controllerId == ViewIds.unionPayMoneyButton) {// 充值金额菜单
			activity.showPopupMenu(controller);
		} else if (controllerId == ViewIds.unionPayOkButton2) {// 提交支付
			activity.submitRecharge();
		} else if (controllerId == ViewIds.unionPayCancelButton) {// 返回
			activity.finish();
		} else if (controllerId == ViewIds.amount10Button) {// 关闭菜单并设置金额
			// popupWindow must be non-null here, since dismiss is called before the amount is
			// written.
			activity.popupWindow.dismiss();
			// The amount is written as text: 16 buttons cover 10 to 1000, with no button for 600,
			// 700 or 900.
			activity.amountInput.setText("10");
		} else if (controllerId == ViewIds.amount20Button) {// 关闭菜单并设置金额
			activity.popupWindow.dismiss();
			activity.amountInput.setText("20");
		} else if (controllerId == ViewIds.amount30Button) {// 关闭菜单并设置金额
			activity.popupWindow.dismiss();
			activity.amountInput.setText("30");
		} else if (controllerId == ViewIds.amount40Button) {// 关闭菜单并设置金额
			activity.popupWindow.dismiss();
			activity.amountInput.setText("40");
		} else if (controllerId == ViewIds.amount50Button) {// 关闭菜单并设置金额
			activity.popupWindow.dismiss();
			activity.amountInput.setText("50");
		} else if (controllerId == ViewIds.amount60Button) {// 关闭菜单并设置金额
			activity.popupWindow.dismiss();
			activity.amountInput.setText("60");
		} else if (controllerId == ViewIds.amount70Button) {// 关闭菜单并设置金额
			activity.popupWindow.dismiss();
			activity.amountInput.setText("70");
		} else if (controllerId == ViewIds.amount80Button) {// 关闭菜单并设置金额
			activity.popupWindow.dismiss();
			activity.amountInput.setText("80");
		} else if (controllerId == ViewIds.amount90Button) {// 关闭菜单并设置金额
			activity.popupWindow.dismiss();
			activity.amountInput.setText("90");
		} else if (controllerId == ViewIds.amount100Button) {// 关闭菜单并设置金额
			activity.popupWindow.dismiss();
			activity.amountInput.setText("100");
		} else if (controllerId == ViewIds.amount200Button) {// 关闭菜单并设置金额
			activity.popupWindow.dismiss();
			activity.amountInput.setText("200");
		} else if (controllerId == ViewIds.amount300Button) {// 关闭菜单并设置金额
			activity.popupWindow.dismiss();
			activity.amountInput.setText("300");
		} else if (controllerId == ViewIds.amount400Button) {// 关闭菜单并设置金额
			activity.popupWindow.dismiss();
			activity.amountInput.setText("400");
		} else if (controllerId == ViewIds.amount500Button) {// 关闭菜单并设置金额
			activity.popupWindow.dismiss();
			activity.amountInput.setText("500");
		} else if (controllerId == ViewIds.amount800Button) {// 关闭菜单并设置金额
			activity.popupWindow.dismiss();
			activity.amountInput.setText("800");
		} else if (controllerId == ViewIds.amount1000Button) {// 关闭菜单并设置金额
			activity.popupWindow.dismiss();
			activity.amountInput.setText("1000");
		}
	}
}
