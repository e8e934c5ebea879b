/*
 * Shows seven image buttons and sends every click to a single PayActivityClickListener that is
 * built with this activity. onCreate registers the activity with AppManager and sets the shared
 * ResourceHelper context when none is set yet. It then copies the caller's order extras into
 * package-visible fields and binds the buttons. The preset amount decides whether the fifth to
 * seventh buttons stay visible.
 */
package com.elmefen.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import com.elmefen.util.AppManager;

public class PayActivity extends Activity {
	private static final String TAG = "PayActivity";

	/**
	 * Has no initializer, so it takes the int default of 0, which keeps it in line with the other
	 * option numbers.
	 */
	private static int OPTION_0;
	private static int OPTION_1 = 1;
	private static int OPTION_2 = 2;
	private static int OPTION_3 = 3;
	private static int OPTION_4 = 4;
	private ImageView firstOptionView;
	private ImageView secondOptionView;
	private ImageView thirdOptionView;
	private ImageView fourthOptionView;
	private ImageView fifthOptionView;
	private ImageView sixthOptionView;
	private ImageView seventhOptionView;
	String fromId = "";
	String uid = "";
	String areaId = "";
	String areaName = "";
	String roleId = "";
	String callbackInfo = "";
	String cpRechargeText = "";
	Double money = Double.valueOf(0.0D);
	/**
	 * Built in a field initializer, so it already exists when onCreate attaches it to the buttons.
	 */
	private View.OnClickListener clickListener = new PayActivityClickListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppManager.getInstance().addActivity(this);

		// Only the first activity to find no context becomes the shared one; later activities
		// leave it alone.
		if (ResourceHelper.getContext() == null)
			ResourceHelper.setContext(this);
		super.setContentView(LayoutIds.payLayoutId);
		Intent intent = getIntent();
		// Without an intent, the fields keep their empty defaults and money stays 0, so all
		// options stay visible.
		if (intent != null) {
			this.fromId = intent.getStringExtra("fromId");
			this.uid = intent.getStringExtra("uid");
			this.areaId = intent.getStringExtra("areaId");
			this.areaName = intent.getStringExtra("areaName");
			this.roleId = intent.getStringExtra("roleId");
			this.callbackInfo = intent.getStringExtra("callbackInfo");
			this.cpRechargeText = intent.getStringExtra("cpRechargeText");
			// A missing money extra gives 0.0, which counts as no preset amount.
			this.money = Double.valueOf(intent.getDoubleExtra("money", 0));
		}
		this.firstOptionView = ((ImageView) findViewById(ViewIds.returnButton));
		this.secondOptionView = ((ImageView) findViewById(ViewIds.okButton));
		this.thirdOptionView = ((ImageView) findViewById(ViewIds.unionPayOption));
		this.fourthOptionView = ((ImageView) findViewById(ViewIds.zfbPayOption));
		this.fifthOptionView = ((ImageView) findViewById(ViewIds.shenZhouPayOption));
		this.sixthOptionView = ((ImageView) findViewById(ViewIds.lianTongPayOption));
		this.seventhOptionView = ((ImageView) findViewById(ViewIds.dianXinPayOption));
		this.firstOptionView.setOnClickListener(this.clickListener);
		this.secondOptionView.setOnClickListener(this.clickListener);
		this.thirdOptionView.setOnClickListener(this.clickListener);
		this.fourthOptionView.setOnClickListener(this.clickListener);
		this.fifthOptionView.setOnClickListener(this.clickListener);
		this.sixthOptionView.setOnClickListener(this.clickListener);
		// All listeners are attached before the amount check, because that check can return early
		// and would otherwise skip them. For example, money 30 goes on to hide three options,
		// while 50, or 0 from a missing extra, returns here.
		this.seventhOptionView.setOnClickListener(this.clickListener);
		// A preset amount other than the fixed values hides the last three options
		if ((!(this.money.doubleValue() > 0.0D))
				|| (this.money.doubleValue() == 10.0D)
				|| (this.money.doubleValue() == 20.0D)
				|| (this.money.doubleValue() == 50.0D)
				|| (this.money.doubleValue() == 100.0D)
				|| (this.money.doubleValue() == 200.0D)
				|| (this.money.doubleValue() == 300.0D))
			return;
		// Gone, so these options also take no layout space.
		this.fifthOptionView.setVisibility(View.GONE);
		this.sixthOptionView.setVisibility(View.GONE);
		this.seventhOptionView.setVisibility(View.GONE);
	}
}
