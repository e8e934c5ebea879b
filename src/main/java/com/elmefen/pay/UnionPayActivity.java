/*
 * Runs a payment-amount screen. onCreate binds the views, copies order context from the launching
 * Intent and builds a popup of sixteen preset amounts, and showPopupMenu drops that popup below a
 * tapped view. submitRecharge checks the typed amount, converts it to cents and fills an
 * OrderInfo. It then starts a UnionPayQueryThread behind a loading dialog that cannot be
 * cancelled. Every click goes through one UnionPayClickListener, and the Handler is a
 * UnionPayHandler; both are built around this activity. The popup fields must be set in onCreate
 * before showPopupMenu runs, because it dereferences them without checks.
 */
package com.elmefen.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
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

public class UnionPayActivity extends Activity {
	/**
	 * Default for the payType extra, so an Intent without that extra never matches the value 4
	 * that onCreate looks for.
	 */
	private static final int NO_PAY_TYPE = -1;
	private static final int UNION_PAY_TYPE = 2;
	private static final String TAG = "UnionPayActivity";
	private ImageView backButton;
	private TextView payTypeTitle;
	private TextView payTypeHint;
	EditText amountInput;
	private ImageView amountMenuButton;
	private ImageView confirmButton;
	private ImageView cancelButton;
	PopupWindow popupWindow;
	private View popupView;
	TextView popupItem1;
	TextView popupItem2;
	TextView popupItem3;
	TextView popupItem4;
	TextView popupItem5;
	TextView popupItem6;
	TextView popupItem7;
	TextView popupItem8;
	TextView popupItem9;
	TextView popupItem10;
	TextView popupItem11;
	TextView popupItem12;
	TextView popupItem13;
	TextView popupItem14;
	TextView popupItem15;
	TextView popupItem16;
	private ImageView okButton;
	private static final String RECHARGE_URL = "http://203.0.113.10:8080/sim/gettn";
	ProgressDialog loadingDialog;
	/**
	 * onCreate overwrites these from Intent extras, and getStringExtra returns null for an absent
	 * key, so they can hold null rather than the empty string they start with.
	 */
	String fromId = "";//来源
	String uid = "";//帐号
	AlertDialog alertDialog;
	OrderInfo orderInfo;
	String areaId ="";//区服ID
	String areaName="";//区服名
	String roleId = "";//角色ID
	String callbackInfo = "";//透传字段
	private String cpRechargeText = "";
	/**
	 * Fixed amount passed in by the caller; any value above zero makes onCreate prefill and lock
	 * the amount field.
	 */
	private Double money = 0d;
	/**
	 * A single listener instance is attached to every button in the layout and to each popup
	 * entry; it is created with this activity during construction, before onCreate binds any view.
	 */
	View.OnClickListener clickListener = new  UnionPayClickListener(this);
	String payTypeCode = "00";
	Handler messageHandler = new  UnionPayHandler(this);
	/**
	 * Inflates the popup layout and binds the sixteen preset entries to the popupItem fields,
	 * which showPopupMenu then wires to the shared click listener.
	 */
	private void initPopupViews(){
		popupView = this.getLayoutInflater().inflate(LayoutIds.popupWindowLayoutId, null);
		popupWindow = new PopupWindow(popupView,android.view.ViewGroup.LayoutParams.MATCH_PARENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		// Lets the popup react to touches outside its bounds; the background drawable set in
		// showPopupMenu goes with this.
		popupWindow.setOutsideTouchable(true);
		 this.popupItem1 = (TextView) popupView.findViewById(ViewIds.amount10Button);
		 this.popupItem2 = (TextView) popupView.findViewById(ViewIds.amount20Button);
		 this.popupItem3 = (TextView) popupView.findViewById(ViewIds.amount30Button);
		 this.popupItem4 = (TextView) popupView.findViewById(ViewIds.amount40Button);
		 this.popupItem5 = (TextView) popupView.findViewById(ViewIds.amount50Button);
         this.popupItem6 = (TextView) popupView.findViewById(ViewIds.amount60Button);
         this.popupItem7 = (TextView) popupView.findViewById(ViewIds.amount70Button);
         this.popupItem8 = (TextView) popupView.findViewById(ViewIds.amount80Button);
         this.popupItem9 = (TextView) popupView.findViewById(ViewIds.amount90Button);
         this.popupItem10 = (TextView) popupView.findViewById(ViewIds.amount100Button);
         this.popupItem11 = (TextView) popupView.findViewById(ViewIds.amount200Button);
         this.popupItem12 = (TextView) popupView.findViewById(ViewIds.amount300Button);
         this.popupItem13 = (TextView) popupView.findViewById(ViewIds.amount400Button);
         this.popupItem14 = (TextView) popupView.findViewById(ViewIds.amount500Button);
         this.popupItem15 = (TextView) popupView.findViewById(ViewIds.amount800Button);
         this.popupItem16 = (TextView) popupView.findViewById(ViewIds.amount1000Button);
       
      }
	void showPopupMenu(View view){
		
		// The octal literal is zero, a fully transparent color, so the popup gets a non-null
		// background that draws nothing.
		ColorDrawable dw = new ColorDrawable(00000000);
		popupWindow.setBackgroundDrawable(dw);
        Drawable drawable = this.getResources().getDrawable(DrawableIds.moneyBtnBgOffId); 
        // Sizes come from the money button drawable: with a 100 px minimum width and 50 px height
        // the popup is 400 by 200 px and is shifted 300 px left, so its right edge sits 100 px
        // right of the anchor's left edge.
        int width = drawable.getMinimumWidth()<<2;
        int xoff = drawable.getMinimumWidth()*3;
        int height = drawable.getIntrinsicHeight()<<2;
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        // Offsets are in pixels, measured from the anchor's bottom-left corner: negative xoff
        // moves the popup left and 10 moves it down.
        popupWindow.showAsDropDown(view,-xoff , 10);
        
        // Listeners are attached again on each show; setting the same listener replaces the
        // previous one, so opening the popup repeatedly adds no extra callbacks.
        this.popupItem1.setOnClickListener(this.clickListener);
        this.popupItem2.setOnClickListener(this.clickListener);
        this.popupItem3.setOnClickListener(this.clickListener);
        this.popupItem4.setOnClickListener(this.clickListener);
        this.popupItem5.setOnClickListener(this.clickListener);
        this.popupItem6.setOnClickListener(this.clickListener);
        this.popupItem7.setOnClickListener(this.clickListener);
        this.popupItem8.setOnClickListener(this.clickListener);
        this.popupItem9.setOnClickListener(this.clickListener);
        this.popupItem10.setOnClickListener(this.clickListener);
        this.popupItem11.setOnClickListener(this.clickListener);
        this.popupItem12.setOnClickListener(this.clickListener);
        this.popupItem13.setOnClickListener(this.clickListener);
        this.popupItem14.setOnClickListener(this.clickListener);
        this.popupItem15.setOnClickListener(this.clickListener);
        this.popupItem16.setOnClickListener(this.clickListener);
	
	}
	
	/**
	 * Reads the amount text, rejects empty or invalid input with a toast, and stores an OrderInfo
	 * in the orderInfo field. The query thread receives this activity and can read that field from
	 * it.
	 */
	void submitRecharge() {
		String amount = UnionPayActivity.this.amountInput.getText()
				.toString();
		// Only an exactly empty string stops here; any other text, including spaces, is passed on
		// to AmountValidator.
		if("".equals(amount)){
			Toast.makeText(this.getApplicationContext(), "充值金额不能为空！",
					Toast.LENGTH_SHORT).show();
			return;
		}
		boolean isAmountVaild = AmountValidator.isValidAmount(amount);
		if (!isAmountVaild) {
			Toast.makeText(this.getApplicationContext(), "充值金额不能多于2为小数！",
					Toast.LENGTH_SHORT).show();
			return;
		}
		//生成订单数据
		orderInfo = new OrderInfo();
		// Worked example: "12.34" parses to about 12.34f, times 100 gives about 1233.9999, and
		// Math.round yields 1234 cents, where a plain int cast would give 1233.
		float am2 = Float.valueOf(amount);
			int  am2int = Math.round(am2*100);
			//以分为单位提交
			amount = String.valueOf(am2int);
		 orderInfo.setUid(uid);
		 orderInfo.setFromId(fromId);
		 orderInfo.setAmount(amount); 
		 orderInfo.setAreaId(areaId);
		 orderInfo.setAreaName(areaName);
		 orderInfo.setRoleId(roleId);
		 orderInfo.setCallbackInfo(callbackInfo);
		 
		 // The dialog ignores both outside touches and the back key, so it stays up until code
		 // elsewhere dismisses the loadingDialog field.
		 loadingDialog = DialogUtil.createLoadingDialog(this);
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.setCancelable(false);
			loadingDialog.show();
			new UnionPayQueryThread(this).start();
		 
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		// The shared context is stored only once; a later activity never replaces one that is
		// already set.
		if (ResourceHelper.getContext() == null) {
			ResourceHelper.setContext(this);
		}
		setContentView(LayoutIds.unionPayLayoutId);
		this.backButton = (ImageView) findViewById(ViewIds.unionPayReturnButton);
		this.okButton = (ImageView) findViewById(ViewIds.unionPayOkButton);	
		this.payTypeTitle = (TextView) findViewById(ViewIds.unionPayNameView);
        this.payTypeHint = (TextView) findViewById(ViewIds.unionPayContentView);
        this.amountInput = (EditText) findViewById(ViewIds.unionPayMoneyEditText);
        this.amountMenuButton =  (ImageView) findViewById(ViewIds.unionPayMoneyButton);
        this.confirmButton = (ImageView) findViewById(ViewIds.unionPayOkButton2);
        this.cancelButton = (ImageView) findViewById(ViewIds.unionPayCancelButton);
        backButton.setOnClickListener(this.clickListener);
		okButton.setOnClickListener(this.clickListener);
		this.amountMenuButton.setOnClickListener(this.clickListener);
		this.confirmButton.setOnClickListener(this.clickListener);
		this.cancelButton.setOnClickListener(this.clickListener);
		 // Extras arrive from the caller; if an extra is missing, its field becomes null, except
		 // money, which falls back to 0.
		 Intent intent = this.getIntent();
		 if(intent != null){
			 fromId = intent.getStringExtra("fromId");
			 uid = intent.getStringExtra("uid");
			 areaId = intent.getStringExtra("areaId");
			 areaName = intent.getStringExtra("areaName");
			 roleId = intent.getStringExtra("roleId");
			 callbackInfo = intent.getStringExtra("callbackInfo");
			 cpRechargeText = intent.getStringExtra("cpRechargeText");
			 money = intent.getDoubleExtra("money", 0);
			 // Only payType 4 replaces the title and hint; any other value, or a missing one,
			 // leaves the layout's own text.
			 int payType = intent.getIntExtra("payType",NO_PAY_TYPE);
			 if(4 == payType){
				 String firstTitle = this.getResources().getString(StringIds.unionPayNameTextId);
				 payTypeTitle.setText(firstTitle);
				 // Caller-supplied recharge text wins unless it is null or empty, in which case
				 // the string resource is shown.
				 String hintText = (cpRechargeText == null || "".equals(cpRechargeText))
						 ? this.getResources().getString(StringIds.unionPayContentTextId)
						 : cpRechargeText;
				 payTypeHint.setText(hintText);
			 }
		 }
		 // Example: money 6.0 gives the text "6.0"; TYPE_NULL keeps the soft keyboard from editing
		 // it, and hiding the menu button stops presets from replacing it.
		 if(this.money > 0){
			 amountInput.setText(""+money);
			 amountInput.setInputType(InputType.TYPE_NULL);
			 amountMenuButton.setVisibility(View.GONE);
		 }
		 // Built here, so popupWindow and all sixteen entries exist before any click can reach
		 // showPopupMenu.
		 popupView = this.getLayoutInflater().inflate(LayoutIds.popupWindowLayoutId, null);
		 popupWindow = new PopupWindow(popupView,android.view.ViewGroup.LayoutParams.MATCH_PARENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			popupWindow.setOutsideTouchable(true);
			 this.popupItem1 = (TextView) popupView.findViewById(ViewIds.amount10Button);
			 this.popupItem2 = (TextView) popupView.findViewById(ViewIds.amount20Button);
			 this.popupItem3 = (TextView) popupView.findViewById(ViewIds.amount30Button);
			 this.popupItem4 = (TextView) popupView.findViewById(ViewIds.amount40Button);
			 this.popupItem5 = (TextView) popupView.findViewById(ViewIds.amount50Button);
	         this.popupItem6 = (TextView) popupView.findViewById(ViewIds.amount60Button);
	         this.popupItem7 = (TextView) popupView.findViewById(ViewIds.amount70Button);
	         this.popupItem8 = (TextView) popupView.findViewById(ViewIds.amount80Button);
	         this.popupItem9 = (TextView) popupView.findViewById(ViewIds.amount90Button);
	         this.popupItem10 = (TextView) popupView.findViewById(ViewIds.amount100Button);
	         this.popupItem11 = (TextView) popupView.findViewById(ViewIds.amount200Button);
	         this.popupItem12 = (TextView) popupView.findViewById(ViewIds.amount300Button);
	         this.popupItem13 = (TextView) popupView.findViewById(ViewIds.amount400Button);
	         this.popupItem14 = (TextView) popupView.findViewById(ViewIds.amount500Button);
	         this.popupItem15 = (TextView) popupView.findViewById(ViewIds.amount800Button);
	         this.popupItem16 = (TextView) popupView.findViewById(ViewIds.amount1000Button);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A popup still on screen is dismissed, so it does not outlive the activity's window.
		if(this.popupWindow != null){
			this.popupWindow.dismiss();
		}
	}

	
}
