/*
 * Collects a prepaid card number, password and amount for one of three card kinds, which the
 * payType extra selects. It checks the inputs and then starts an order query. onCreate reads the
 * caller's extras, fills the header for the card kind, locks the amount when a positive preset is
 * passed, and builds the amount popup. submitPayment fills payRequest and shows progressDialog
 * before it starts ShenZhouFuQueryThread. The click listener, the handler and the query thread are
 * each given this activity, and the fields they may touch, such as the inputs, the dialogs and
 * payRequest, are package-visible. onDestroy dismisses any popup or dialog that is still open.
 */
package com.elmefen.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import com.elmefen.pay.model.OrderInfo;
import com.elmefen.util.AppManager;
import com.elmefen.pay.util.AmountValidator;
import com.elmefen.pay.util.DialogUtil;

public class ShenZhouFuActivity extends Activity {
	private static final String TAG = "ShenZhouFuActivity";
	/**
	 * Created on each accepted submit, cannot be cancelled by the user, and is dismissed in
	 * onDestroy if it still exists.
	 */
	ProgressDialog progressDialog;
	AlertDialog alertDialog;
	/**
	 * Stays null until a submit passes every check; each accepted submit replaces it with a new
	 * OrderInfo.
	 */
	OrderInfo payRequest;
	private ImageView backIcon;
	private ImageView okIcon;
	private ImageView logoIcon;
	private TextView payTypeLabel;
	private TextView payTipLabel;
	EditText cardNumberInput;
	EditText cardPasswordInput;
	EditText amountInput;
	private ImageView amountMenuIcon;
	private ImageView confirmIcon;
	private ImageView closeIcon;
	/**
	 * Must be built, in onCreate or initMenuViews, before showMenu is called, because showMenu
	 * uses it without a null check.
	 */
	PopupWindow menuPopup;
	private View menuView;
	TextView menuItem1;
	TextView menuItem2;
	TextView menuItem3;
	TextView menuItem4;
	TextView menuItem5;
	TextView menuItem6;
	TextView menuItem7;
	TextView menuItem8;
	TextView menuItem9;
	TextView menuItem10;
	TextView menuItem11;
	TextView menuItem12;
	TextView menuItem13;
	TextView menuItem14;
	TextView menuItem15;
	TextView menuItem16;
	/**
	 * Stays -1 until onCreate reads the extra. The values 0, 1 and 2 choose the header and the
	 * card format rules. Any other value leaves only the emptiness and amount checks in
	 * submitPayment.
	 */
	int payType = -1;
	String fromId = "";
	String uid = "";
	String areaId = "";
	String areaName = "";
	String roleId = "";
	String callbackInfo = "";
	private String cpRechargeText = "";
	/**
	 * A positive value is a preset amount that the user cannot change; 0 means the user enters the
	 * amount.
	 */
	private Double money = Double.valueOf(0.0D);
	/**
	 * One shared listener for the buttons and all sixteen amount items, built at field
	 * initialization with this activity.
	 */
	View.OnClickListener clickListener = new ShenZhouFuClickListener(this);
	Handler resultHandler = new ShenZhouFuHandler(this);

	/**
	 * Repeats the popup setup that onCreate performs inline, so calling it replaces the popup and
	 * all sixteen item references with new ones.
	 */
	private void initMenuViews() {
		this.menuView = getLayoutInflater().inflate(
				LayoutIds.popupWindowLayoutId, null);

		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT; showMenu overwrites both sizes before it
		// shows the popup.
		this.menuPopup = new PopupWindow(this.menuView, -1, -2);
		this.menuPopup.setOutsideTouchable(true);
		this.menuItem1 = ((TextView) this.menuView
				.findViewById(ViewIds.amount10Button));
		this.menuItem2 = ((TextView) this.menuView
				.findViewById(ViewIds.amount20Button));
		this.menuItem3 = ((TextView) this.menuView
				.findViewById(ViewIds.amount30Button));
		this.menuItem4 = ((TextView) this.menuView
				.findViewById(ViewIds.amount40Button));
		this.menuItem5 = ((TextView) this.menuView
				.findViewById(ViewIds.amount50Button));
		this.menuItem6 = ((TextView) this.menuView
				.findViewById(ViewIds.amount60Button));
		this.menuItem7 = ((TextView) this.menuView
				.findViewById(ViewIds.amount70Button));
		this.menuItem8 = ((TextView) this.menuView
				.findViewById(ViewIds.amount80Button));
		this.menuItem9 = ((TextView) this.menuView
				.findViewById(ViewIds.amount90Button));
		this.menuItem10 = ((TextView) this.menuView
				.findViewById(ViewIds.amount100Button));
		this.menuItem11 = ((TextView) this.menuView
				.findViewById(ViewIds.amount200Button));
		this.menuItem12 = ((TextView) this.menuView
				.findViewById(ViewIds.amount300Button));
		this.menuItem13 = ((TextView) this.menuView
				.findViewById(ViewIds.amount400Button));
		this.menuItem14 = ((TextView) this.menuView
				.findViewById(ViewIds.amount500Button));
		this.menuItem15 = ((TextView) this.menuView
				.findViewById(ViewIds.amount800Button));
		this.menuItem16 = ((TextView) this.menuView
				.findViewById(ViewIds.amount1000Button));
	}

	void showMenu(View anchor) {
		// Uses a fully transparent background, so only the inflated layout is drawn.
		ColorDrawable background = new ColorDrawable(0);
		this.menuPopup.setBackgroundDrawable(background);
		Resources resources = getResources();
		Drawable buttonDrawable = resources
				.getDrawable(DrawableIds.moneyBtnBgOffId);
		// Popup is sized from the amount button background, four buttons across and down
		int popupWidth = buttonDrawable.getMinimumWidth() << 2;
		// For example, a minimum width of 60 px and a height of 40 px give a 240 by 160 popup that
		// is placed 180 px left of the anchor's left edge and 10 px below it.
		int xOffset = buttonDrawable.getMinimumWidth() * 3;
		int popupHeight = buttonDrawable.getIntrinsicHeight() << 2;
		this.menuPopup.setWidth(popupWidth);
		this.menuPopup.setHeight(popupHeight);
		this.menuPopup.showAsDropDown(anchor, -xOffset, 10);
		// The listeners are set again on every show; each item just gets the same listener back,
		// so repeated opening is harmless.
		this.menuItem1.setOnClickListener(this.clickListener);
		this.menuItem2.setOnClickListener(this.clickListener);
		this.menuItem3.setOnClickListener(this.clickListener);
		this.menuItem4.setOnClickListener(this.clickListener);
		this.menuItem5.setOnClickListener(this.clickListener);
		this.menuItem6.setOnClickListener(this.clickListener);
		this.menuItem7.setOnClickListener(this.clickListener);
		this.menuItem8.setOnClickListener(this.clickListener);
		this.menuItem9.setOnClickListener(this.clickListener);
		this.menuItem10.setOnClickListener(this.clickListener);
		this.menuItem11.setOnClickListener(this.clickListener);
		this.menuItem12.setOnClickListener(this.clickListener);
		this.menuItem13.setOnClickListener(this.clickListener);
		this.menuItem14.setOnClickListener(this.clickListener);
		this.menuItem15.setOnClickListener(this.clickListener);
		this.menuItem16.setOnClickListener(this.clickListener);
	}

	/**
	 * Runs the checks in a fixed order: number empty, number format, password empty, password
	 * format, amount empty, amount format. The first failure shows a short toast and nothing else
	 * happens. For example, with payType 0, a 16-digit number stops at the number format check, so
	 * the password is never examined.
	 */
	void submitPayment() {
		String cardNumber = this.cardNumberInput.getText().toString();
		String cardPassword = this.cardPasswordInput.getText().toString();
		String amount = this.amountInput.getText().toString();
		String message = "";
		if ("".equals(cardNumber)) {
			message = "充值卡号不能为空！";
			// A duration of 0 is Toast.LENGTH_SHORT.
			Toast.makeText(getApplicationContext(), message, 0).show();
		} else if ((this.payType == 0)
				&& (!AmountValidator.matches("[0-9]{17}", cardNumber))) {
			message = "移动充值卡号为17位！";
			Toast.makeText(getApplicationContext(), message, 0).show();
		} else if ((1 == this.payType)
				&& (!AmountValidator.matches("[0-9]{6,}", cardNumber))) {
			message = "联通充值卡号为6位以上！";
			Toast.makeText(getApplicationContext(), message, 0).show();
		} else if ((2 == this.payType)
				&& (!AmountValidator.matches("[0-9]{6,}", cardNumber))) {
			message = "电信充值卡号为6位以上！";
			Toast.makeText(getApplicationContext(), message, 0).show();
		} else if ("".equals(cardPassword)) {
			message = "充值密码不能为空！";
			Toast.makeText(getApplicationContext(), message, 0).show();
		} else if ((this.payType == 0)
				&& (!AmountValidator.matches("[0-9]{18}", cardPassword))) {
			message = "移动充值密码为18位！";
			Toast.makeText(getApplicationContext(), message, 0).show();
		} else if ((1 == this.payType)
				&& (!AmountValidator.matches("[0-9]{6,}", cardPassword))) {
			message = "联通充值密码为6位以上！";
			Toast.makeText(getApplicationContext(), message, 0).show();
		} else if ((2 == this.payType)
				&& (!AmountValidator.matches("[0-9]{6,}", cardPassword))) {
			message = "电信充值密码为6位以上！";
			Toast.makeText(getApplicationContext(), message, 0).show();
		} else if ("".equals(amount)) {
			message = "充值金额不能为空！";
			Toast.makeText(getApplicationContext(), message, 0).show();
		} else if (!AmountValidator.isValidAmount(amount)) {
			message = "充值金额不能多于2为小数！";
			Toast.makeText(getApplicationContext(), message, 0).show();
		} else {
			// Reached only after every check passes, and a fresh order object is built for each
			// submit.
			this.payRequest = new OrderInfo();
			// The card kind is sent as its decimal text, so 1 becomes "1". The amount "12.5" is
			// multiplied by 100 as a float and rounded to the int 1250.
			String payTypeText = String.valueOf(this.payType);
			// Amount is sent in cents
			String amountInCents = String.valueOf(Math.round(100.0F * Float.valueOf(amount)
					.floatValue()));
			// The id from AmountValidator.getDeviceId is stored in the order's mobile field.
			String deviceId = AmountValidator.getDeviceId(getApplicationContext());
			this.payRequest.setUid(this.uid);
			this.payRequest.setFromId(this.fromId);
			this.payRequest.setPayType(payTypeText);
			this.payRequest.setCardNumber(cardNumber);
			this.payRequest.setAmount(amountInCents);
			this.payRequest.setCardPassword(cardPassword);
			this.payRequest.setMobile(deviceId);
			this.payRequest.setAreaId(this.areaId);
			this.payRequest.setAreaName(this.areaName);
			this.payRequest.setRoleId(this.roleId);
			this.payRequest.setCallbackInfo(this.callbackInfo);
			this.progressDialog = DialogUtil.createLoadingDialog(this);
			// Neither an outside touch nor the back key closes the dialog, so it stays until code
			// dismisses it.
			this.progressDialog.setCanceledOnTouchOutside(false);
			this.progressDialog.setCancelable(false);
			this.progressDialog.show();
			// Started last, so payRequest is complete and the dialog is on screen before the
			// thread runs.
			new ShenZhouFuQueryThread(this).start();
		}
	}

	/**
	 * Besides the layout, reads the caller's extras, chooses the header text and logo for the card
	 * kind, locks a preset amount, and builds the amount popup so that showMenu can use it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppManager.getInstance().addActivity(this);

		// Only the first activity to find no context becomes the shared one.
		if (ResourceHelper.getContext() == null)
			ResourceHelper.setContext(this);
		super.setContentView(LayoutIds.szfLayoutId);
		this.backIcon = ((ImageView) findViewById(ViewIds.szfReturnButton));
		this.okIcon = ((ImageView) findViewById(ViewIds.szfOkButton));
		this.logoIcon = ((ImageView) findViewById(ViewIds.szfIconView));
		this.payTypeLabel = ((TextView) findViewById(ViewIds.szfNameView));
		this.payTipLabel = ((TextView) findViewById(ViewIds.szfContentView));
		this.cardNumberInput = ((EditText) findViewById(ViewIds.szfNumberView));
		this.cardPasswordInput = ((EditText) findViewById(ViewIds.szfPasswordView));
		this.amountInput = ((EditText) findViewById(ViewIds.szfMoneyEditText));
		this.amountMenuIcon = ((ImageView) findViewById(ViewIds.szfMoneyButton));
		this.confirmIcon = ((ImageView) findViewById(ViewIds.szfOkButton2));
		this.closeIcon = ((ImageView) findViewById(ViewIds.szfCancelButton));
		this.backIcon.setOnClickListener(this.clickListener);
		this.okIcon.setOnClickListener(this.clickListener);
		this.amountMenuIcon.setOnClickListener(this.clickListener);
		this.confirmIcon.setOnClickListener(this.clickListener);
		this.closeIcon.setOnClickListener(this.clickListener);
		// getStringExtra returns null for absent keys, so these fields can end up null rather than
		// empty.
		Intent intent = getIntent();
		Drawable logo = null;
		String title = "";
		String content = "";
		if (intent != null) {
			this.fromId = intent.getStringExtra("fromId");
			this.uid = intent.getStringExtra("uid");
			this.areaId = intent.getStringExtra("areaId");
			this.areaName = intent.getStringExtra("areaName");
			this.roleId = intent.getStringExtra("roleId");
			this.callbackInfo = intent.getStringExtra("callbackInfo");
			this.cpRechargeText = intent.getStringExtra("cpRechargeText");
			// A missing money extra gives 0, which leaves the amount editable.
			this.money = Double.valueOf(intent.getDoubleExtra("money", 0));
			// Each card kind uses the caller's cpRechargeText when it is given. An empty or missing
			// one falls back to the built-in hint.
			this.payType = intent.getIntExtra("payType", -1);
			// A missing payType gives -1. Any value other than 0, 1 or 2 matches no branch, so the
			// title and content stay empty and the logo becomes null, which clears the image.
			if (1 == this.payType) {
				title = getResources().getString(StringIds.lianTongNameId);
				content = (this.cpRechargeText == null || "".equals(this.cpRechargeText)) ? getResources()
						.getString(StringIds.lianTongContentId)
						: this.cpRechargeText;
				logo = getResources().getDrawable(
						DrawableIds.liantongIconId);
			} else if (this.payType == 0) {
				title = getResources().getString(StringIds.shenZhouNameId);
				content = (this.cpRechargeText == null || "".equals(this.cpRechargeText)) ? getResources()
						.getString(StringIds.shenZhouContentId)
						: this.cpRechargeText;
				logo = getResources().getDrawable(
						DrawableIds.shenzhouIconId);
			} else if (2 == this.payType) {
				title = getResources().getString(StringIds.dianXinNameId);
				content = (this.cpRechargeText == null || "".equals(this.cpRechargeText)) ? getResources()
						.getString(StringIds.dianXinContentId)
						: this.cpRechargeText;
				logo = getResources().getDrawable(
						DrawableIds.dainxinIconId);
			}
			// The header is set only when an intent exists; otherwise the layout's own text
			// remains.
			this.payTypeLabel.setText(title);
			this.payTipLabel.setText(content);
			this.logoIcon.setImageDrawable(logo);
		}
		// A preset amount is shown read-only
		if (this.money.doubleValue() > 0.0D) {
			// Double's text form always has a decimal part, so 10 shows as "10.0" and 12.5 shows
			// as "12.5".
			this.amountInput.setText(this.money + "");
			// The null input type stops the keyboard from opening, so the preset amount cannot be edited.
			// The amount menu button is hidden for the same reason.
			this.amountInput.setInputType(InputType.TYPE_NULL);
			this.amountMenuIcon.setVisibility(View.GONE);
		}
		// The popup is built even when a preset amount has hidden the menu button.
		this.menuView = getLayoutInflater().inflate(
				LayoutIds.popupWindowLayoutId, null);

		this.menuPopup = new PopupWindow(this.menuView, -1, -2);
		this.menuPopup.setOutsideTouchable(true);
		this.menuItem1 = ((TextView) this.menuView
				.findViewById(ViewIds.amount10Button));
		this.menuItem2 = ((TextView) this.menuView
				.findViewById(ViewIds.amount20Button));
		this.menuItem3 = ((TextView) this.menuView
				.findViewById(ViewIds.amount30Button));
		this.menuItem4 = ((TextView) this.menuView
				.findViewById(ViewIds.amount40Button));
		this.menuItem5 = ((TextView) this.menuView
				.findViewById(ViewIds.amount50Button));
		this.menuItem6 = ((TextView) this.menuView
				.findViewById(ViewIds.amount60Button));
		this.menuItem7 = ((TextView) this.menuView
				.findViewById(ViewIds.amount70Button));
		this.menuItem8 = ((TextView) this.menuView
				.findViewById(ViewIds.amount80Button));
		this.menuItem9 = ((TextView) this.menuView
				.findViewById(ViewIds.amount90Button));
		this.menuItem10 = ((TextView) this.menuView
				.findViewById(ViewIds.amount100Button));
		this.menuItem11 = ((TextView) this.menuView
				.findViewById(ViewIds.amount200Button));
		this.menuItem12 = ((TextView) this.menuView
				.findViewById(ViewIds.amount300Button));
		this.menuItem13 = ((TextView) this.menuView
				.findViewById(ViewIds.amount400Button));
		this.menuItem14 = ((TextView) this.menuView
				.findViewById(ViewIds.amount500Button));
		this.menuItem15 = ((TextView) this.menuView
				.findViewById(ViewIds.amount800Button));
		this.menuItem16 = ((TextView) this.menuView
				.findViewById(ViewIds.amount1000Button));
	}

	/**
	 * Dismisses any popup or dialog that is still shown so that no window outlives the activity.
	 * The null checks cover windows that were never created, such as progressDialog before any
	 * submit.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.menuPopup != null)
			this.menuPopup.dismiss();
		if (this.progressDialog != null)
			this.progressDialog.dismiss();
		if (this.alertDialog != null)
			this.alertDialog.dismiss();
	}
}
