/*
 * Shows a recharge screen, builds an order and hands it to the wallet payment flow, reporting each
 * result with a toast. onCreate reads the order fields from intent extras; a positive "money"
 * extra fixes the amount, otherwise it is typed in or picked from a 4x4 popup of presets. visaPay
 * checks the amount and login, then runs pay on a worker thread behind a loading dialog. pay has
 * the server sign the order and passes it to the wallet, and walletHandler turns the outcome into
 * a code for the static mHandler. mProgress serves as the in-progress flag: it is set in visaPay
 * and cleared only in closeProgress.
 */
package com.garvivik.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.elmefen.pay.ResourceHelper;
import com.elmefen.pay.model.OrderInfo;
import com.elmefen.pay.util.AmountValidator;
import com.elmefen.pay.util.DialogUtil;
import com.elmefen.pay.util.PaymentNetwork;
import com.elmefen.pay.util.PaymentTask;

import java.math.BigDecimal;
import java.net.URLDecoder;

/**
 * 充值界面
 */
public class PayActivity extends Activity {
	private static final String TAG = "ZhiFuBaoActivity";
	/**
	 * Set to the newest instance in onCreate; the static mHandler reaches the screen only through
	 * this reference.
	 */
	private static PayActivity payactivity;

	private ImageView returnBtn;
	private ImageView ok;
	private TextView content;
	private EditText money_et;
	private ImageView moneyBtn;
	private ImageView ok2;
	private ImageView cancel;
	
	private PopupWindow popuWindow;
	 
	private TextView button_01_01;
	private TextView button_01_02;
	private TextView button_01_03;
	private TextView button_01_04;
	private TextView button_02_01;
	private TextView button_02_02;
	private TextView button_02_03;
	private TextView button_02_04;
	private TextView button_03_01;
	private TextView button_03_02;
	private TextView button_03_03;
	private TextView button_03_04;
	private TextView button_04_01;
	private TextView button_04_02;
	private TextView button_04_03;
	private TextView button_04_04;
	private View view;
	
	
	private ProgressDialog mProgress = null;
	private TextView charge_money;
	private TextView name;
	private TextView charge_count_tip;
    private ImageView zfbicon;
    private LinearLayout mm_linearlayout;
	private ProgressDialog progressDialog;
	private AlertDialog alertDialog;
    private String fromId = "";
    private String uid = "";
    private String areaId = "";
    private String areaName = "";
    private String roleId = "";
    private String callbackInfo = "";
    private String cpRechargeText = "";
    /**
     * A value of 0 means no fixed amount and leaves the field editable.
     */
    private Double money = 0.0;
	/**
	 * Returns null until the first onCreate has run.
	 */
	public static Activity getPaActivityActivity(){
		return payactivity;
	}
	
	public PayActivity() {
		super();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		payactivity = this;
		if (Y.getContext() == null) Y.setContext(this);
		// The payment SDK's calls find their resources through its own context.
		if (ResourceHelper.getContext() == null) ResourceHelper.setContext(this);
		setContentView(Y.layout.yeah_zfb); 
		

		returnBtn = (ImageView) findViewById(Y.id.yeah_zfb_return);
		ok = (ImageView) findViewById(Y.id.yeah_zfb_ok);
		content = (TextView) findViewById(Y.id.yeah_zfb_content);
		money_et = (EditText) findViewById(Y.id.yeah_zfb_money_et);
		moneyBtn = (ImageView) findViewById(Y.id.yeah_zfb_money_btn);
		ok2 = (ImageView) findViewById(Y.id.yeah_zfb_ok2);
		cancel = (ImageView) findViewById(Y.id.yeah_zfb_cancel);
		
		returnBtn.setOnClickListener(mOnClickListener);
		ok.setOnClickListener(mOnClickListener);
		moneyBtn.setOnClickListener(mOnClickListener);
		ok2.setOnClickListener(mOnClickListener);
		cancel.setOnClickListener(mOnClickListener);
		
		Intent intent = getIntent();
		if (intent != null) {
			// getStringExtra returns null for an absent extra, so these fields can become null
			// despite their "" defaults; visaPay checks uid for null.
			fromId = intent.getStringExtra("fromId");
			uid = intent.getStringExtra("uid");
			areaId = intent.getStringExtra("areaId");
			areaName = intent.getStringExtra("areaName");
			roleId = intent.getStringExtra("roleId");
			callbackInfo = intent.getStringExtra("callbackInfo");
			cpRechargeText = intent.getStringExtra("cpRechargeText");
			money = intent.getDoubleExtra("money", 0);
			
			String contentStr = getResources().getString(Y.string.yeah_zhi_fu_bao_content);
			content.setText(contentStr);
		}
		
		// A fixed amount such as 6.0 shows as "6.0". TYPE_NULL stops the keyboard editing it, and
		// hiding the preset button blocks any change.
		if (money > 0) {
			money_et.setText(""+money);
			money_et.setInputType(InputType.TYPE_NULL);
			moneyBtn.setVisibility(View.GONE);
		}
		
		initPopupWindow();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing open windows here keeps them from leaking past the activity.
		if (popuWindow != null) popuWindow.dismiss();
		if (mProgress != null) mProgress.dismiss();
	};
	
	private void showPopuWindow(View v){
		// A color value of 0x000000 has alpha 0, so the popup background is fully transparent.
		ColorDrawable cd = new ColorDrawable(0x000000);
        popuWindow.setBackgroundDrawable(cd);

		Drawable drawable1 = 
			getResources().getDrawable(Y.drawable.yeah_money_btn_bg_off);
		// Sizes the popup to a 4x4 grid of preset buttons and shifts it left by three button
		// widths. With a 60-pixel button it is 240 wide, runs from 180 left of the anchor to 60
		// right of it, and sits 10 pixels below.
		int width 	= drawable1.getMinimumWidth() * 4;
		int xoff 	= drawable1.getMinimumWidth() * 3;
		int height 	= drawable1.getIntrinsicHeight() * 4;
		
		popuWindow.setWidth(width);
		popuWindow.setHeight(height);
		popuWindow.showAsDropDown(v,-xoff,10);
		
		// Listeners are attached again on each show; they are always the same object, so repeating
		// this does no harm.
		button_01_01.setOnClickListener(mOnClickListener);
		button_01_02.setOnClickListener(mOnClickListener);
		button_01_03.setOnClickListener(mOnClickListener);
		button_01_04.setOnClickListener(mOnClickListener);
		button_02_01.setOnClickListener(mOnClickListener);
		button_02_02.setOnClickListener(mOnClickListener);
		button_02_03.setOnClickListener(mOnClickListener);
		button_02_04.setOnClickListener(mOnClickListener);
		button_03_01.setOnClickListener(mOnClickListener);
		button_03_02.setOnClickListener(mOnClickListener);
		button_03_03.setOnClickListener(mOnClickListener);
		button_03_04.setOnClickListener(mOnClickListener);
		button_04_01.setOnClickListener(mOnClickListener);
		button_04_02.setOnClickListener(mOnClickListener);
		button_04_03.setOnClickListener(mOnClickListener);
		button_04_04.setOnClickListener(mOnClickListener);
	}
	
	/**
	 * Called once from onCreate, so the sixteen button fields are set before showPopuWindow can
	 * run.
	 */
	private void initPopupWindow(){
		view 	= getLayoutInflater().inflate(Y.layout.yeah_popuwindow,null);//初始化弹出窗口
		popuWindow = new PopupWindow(view,LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		popuWindow.setOutsideTouchable(true);
		
		button_01_01 = (TextView) view.findViewById(Y.id.yeah_button_01_01);
		button_01_02 = (TextView) view.findViewById(Y.id.yeah_button_01_02);
		button_01_03 = (TextView) view.findViewById(Y.id.yeah_button_01_03);
		button_01_04 = (TextView) view.findViewById(Y.id.yeah_button_01_04);
		button_02_01 = (TextView) view.findViewById(Y.id.yeah_button_02_01);
		button_02_02 = (TextView) view.findViewById(Y.id.yeah_button_02_02);
		button_02_03 = (TextView) view.findViewById(Y.id.yeah_button_02_03);
		button_02_04 = (TextView) view.findViewById(Y.id.yeah_button_02_04);
		button_03_01 = (TextView) view.findViewById(Y.id.yeah_button_03_01);
		button_03_02 = (TextView) view.findViewById(Y.id.yeah_button_03_02);
		button_03_03 = (TextView) view.findViewById(Y.id.yeah_button_03_03);
		button_03_04 = (TextView) view.findViewById(Y.id.yeah_button_03_04);
		button_04_01 = (TextView) view.findViewById(Y.id.yeah_button_04_01);
		button_04_02 = (TextView) view.findViewById(Y.id.yeah_button_04_02);
		button_04_03 = (TextView) view.findViewById(Y.id.yeah_button_04_03);
		button_04_04 = (TextView) view.findViewById(Y.id.yeah_button_04_04);
	}

	private OnClickListener mOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Dispatches on view id: both confirm buttons pay, and return and cancel close the
			// screen. Each preset closes the popup, then writes its amount into the field.
			int id = v.getId();
			if (id == Y.id.yeah_zfb_return) {
				finish();
			} else if (id == Y.id.yeah_zfb_ok ||id == Y.id.yeah_zfb_ok2) {
				visaPay();
			} else if (id == Y.id.yeah_zfb_money_btn) {
				showPopuWindow(v);
			} else if (id == Y.id.yeah_zfb_cancel) {
				finish();
			} else if (id == Y.id.yeah_button_01_01) {
				popuWindow.dismiss();
				money_et.setText("10");
			} else if (id == Y.id.yeah_button_01_02) {
				popuWindow.dismiss();
				money_et.setText("20");
			} else if (id == Y.id.yeah_button_01_03) {
				popuWindow.dismiss();
				money_et.setText("30");
			} else if (id == Y.id.yeah_button_01_04) {
				popuWindow.dismiss();
				money_et.setText("40");
			} else if (id == Y.id.yeah_button_02_01) {
				popuWindow.dismiss();
				money_et.setText("50");
			} else if (id == Y.id.yeah_button_02_02) {
				popuWindow.dismiss();
				money_et.setText("60");
			} else if (id == Y.id.yeah_button_02_03) {
				popuWindow.dismiss();
				money_et.setText("70");
			} else if (id == Y.id.yeah_button_02_04) {
				popuWindow.dismiss();
				money_et.setText("80");
			} else if (id == Y.id.yeah_button_03_01) {
				popuWindow.dismiss();
				money_et.setText("90");
			} else if (id == Y.id.yeah_button_03_02) {
				popuWindow.dismiss();
				money_et.setText("100");
			} else if (id == Y.id.yeah_button_03_03) {
				popuWindow.dismiss();
				money_et.setText("200");
			} else if (id == Y.id.yeah_button_03_04) {
				popuWindow.dismiss();
				money_et.setText("300");
			} else if (id == Y.id.yeah_button_04_01) {
				popuWindow.dismiss();
				money_et.setText("400");
			} else if (id == Y.id.yeah_button_04_02) {
				popuWindow.dismiss();
				money_et.setText("500");
			} else if (id == Y.id.yeah_button_04_03) {
				popuWindow.dismiss();
				money_et.setText("800");
			} else if (id == Y.id.yeah_button_04_04) {
				popuWindow.dismiss();
				money_et.setText("1000");
			} 
		}
	};

	private void visaPay() {
		String moneyStr = money_et.getText().toString();
		if ("".equals(moneyStr)) {
			Toast.makeText(getApplicationContext(), "充值金额不能为空！", Toast.LENGTH_SHORT).show();
		} else {
			// BigDecimal throws NumberFormatException for text that is not a plain number, such as
			// ".", which only gets a toast.
			BigDecimal decimal1;
			try {
				decimal1 = new BigDecimal(String.valueOf(moneyStr));
			} catch (NumberFormatException e) {
				Toast.makeText(getApplicationContext(), "充值金额格式不正确！", Toast.LENGTH_SHORT).show();
				return;
			}
			// The decimal is narrowed to float before the range check and the conversion to cents.
			float money = decimal1.floatValue();
			
			// Amounts below 1 only trigger a toast. Values of 1 or more are paid through the
			// wallet, in cents, unless nobody is logged in or a payment is already running.
			if (money < 1) {
				Toast.makeText(getApplicationContext(), "充值金额至少1元！", Toast.LENGTH_SHORT).show();
			} else if (uid == null || "".equals(uid)) {
				mHandler.sendEmptyMessage(50000);
			} else if (mProgress != null) {
				mHandler.sendEmptyMessage(40000);
			} else {
				final OrderInfo order = new OrderInfo();
				order.setUid(uid);
				order.setFromId(fromId);
				order.setMobile(AmountValidator.getMobile(getApplicationContext()));
				// Converts yuan to whole cents: "19.99" becomes 19.99f * 100 = 1998.9999, which
				// rounds to "1999".
				order.setAmount(String.valueOf(Math.round(money * 100)));
				order.setAreaId(areaId);
				order.setAreaName(areaName);
				order.setRoleId(roleId);
				order.setCallbackInfo(callbackInfo);
				mProgress = DialogUtil.createLoadingDialog(this);
				// The dialog cannot be cancelled by the user, so it stays until closeProgress runs
				// from walletHandler.
				mProgress.setCancelable(false);
				mProgress.show();
				// The network request runs off the main thread, since Android refuses network
				// calls on the UI thread.
				new Thread() {
					public void run() {
						pay(order);
					}
				}.start();
			}
		}
	}

	/**
	 * Sends the order to the payment server, then the signed order to the wallet. Any other end,
	 * a refusal or a failed request, reaches walletHandler without a wallet answer.
	 */
	private void pay(OrderInfo order) {
		try {
			OrderInfo signed = PaymentNetwork.requestMobileRecharge(order, getApplicationContext());
			// Only status "5000" continues to the wallet; any other status, like an exception,
			// falls through to the failure message at the end.
			if ("5000".equals(signed.getStatusCode())) {
				// The decoded content gets quoted signature fields appended, e.g. content "a%3D1"
				// with sign S becomes a=1&sign="S"&sign_type="RSA".
				String info = URLDecoder.decode(signed.getContent(), "UTF-8") + "&sign=\"" + signed.getSign() + "\"&sign_type=\"RSA\"";
				new PaymentTask().pay(info, walletHandler, 1, this);
				// Returning here keeps the fallback message below from also reaching
				// walletHandler.
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This message has no obj, so walletHandler sees "null" and reports failure.
		walletHandler.sendEmptyMessage(1);
	}

	/** Ends the payment on the main thread: 10000 when the wallet answers paid, 30000 otherwise. */
	private final Handler walletHandler = new Handler() {
		public void handleMessage(Message msg) {
			closeProgress();
			// Success needs "resultStatus={9000}" somewhere in the text of msg.obj, e.g.
			// "resultStatus={9000};memo={}" gives 10000, while a null obj gives 30000.
			mHandler.sendEmptyMessage(String.valueOf(msg.obj).contains("resultStatus={9000}") ? 10000 : 30000);
		}
	};

	/**
	 * Static, so it is created once per process and outlives any one screen; the toasts use the
	 * newest instance stored by onCreate.
	 */
	private static Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 10000:
				Toast.makeText(PayActivity.getPaActivityActivity(),
						"购买成功", Toast.LENGTH_SHORT).show();// 支付成功
				break;
			case 20000:
				Toast.makeText(PayActivity.getPaActivityActivity(),
						"取消购买", Toast.LENGTH_LONG).show();// 支付取消
				break;
			case 30000:
				Toast.makeText(PayActivity.getPaActivityActivity(),
						"购买失败", Toast.LENGTH_LONG).show();// 支付失败
				break;
			case 40000:
				Toast.makeText(PayActivity.getPaActivityActivity(),
						"正在执行，不要重复操作", Toast.LENGTH_LONG).show();// 支付中
				break;
			case 50000:
				Toast.makeText(PayActivity.getPaActivityActivity(),
						"您还没有登陆，请先登陆", Toast.LENGTH_LONG).show();// 没有登陆
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Turns a dialog cancel into a back-key press on the stored activity.
	 */
	public static class AlixOnCancelListener implements
			DialogInterface.OnCancelListener {
		Activity mcontext;

		public AlixOnCancelListener(Activity context) {
			mcontext = context;
		}

		public void onCancel(DialogInterface dialog) {
			mcontext.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		}
	}
	
	/**
	 * Clearing mProgress is what lets visaPay start another payment; an exception thrown while
	 * dismissing is only printed.
	 */
	void closeProgress() {
		try {
			if (mProgress != null) {
				mProgress.dismiss();
				mProgress = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
