/*
 * Contact screen that inflates its layout, looks up four views by registry ids and hands the three
 * image buttons one shared click listener, and whose static callPhone dials a given number through
 * DeviceUtil.
 */
package com.elmefen;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.elmefen.util.AppManager;
import com.elmefen.util.DeviceUtil;

/**
 * Contact screen: return and confirm close it, the call button dials the number in phoneInput.
 */
public class ContactActivity extends Activity {

	/**
	 * A single listener instance, built with this activity, serves all three image buttons.
	 */
	private View.OnClickListener clickListener = new ContactClickListener(this);

	private ImageView backImage;
	private ImageView closeImage;
	private ImageView callImage;
	/**
	 * Package-private, unlike the other views, so other classes in com.elmefen can read the typed
	 * number.
	 */
	EditText phoneInput;

	// 供点击监听器调用的拨号入口
	static void callPhone(ContactActivity activity, String phoneNumber) {
		DeviceUtil.dialPhone(activity, phoneNumber);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		// Sets the shared resource context only when none is set yet, so a context stored by an
		// earlier screen is kept.
		if (ResourceHelper.getContext() == null) {
			ResourceHelper.setContext(this);
		}
		setContentView(LayoutIdRegistry.layoutContactId);

		// The findViewById results are cast without checks, so the layout must hold these ids with
		// these view types or onCreate throws.
		backImage = (ImageView) findViewById(ViewIdRegistry.contactReturnId);
		closeImage = (ImageView) findViewById(ViewIdRegistry.contactOkId);
		phoneInput = (EditText) findViewById(ViewIdRegistry.contactTel1Id);
		callImage = (ImageView) findViewById(ViewIdRegistry.contactTel3Id);
		backImage.setOnClickListener(clickListener);
		closeImage.setOnClickListener(clickListener);
		callImage.setOnClickListener(clickListener);
	}
}
