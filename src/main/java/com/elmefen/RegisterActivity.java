/*
 * Registers a new account. onCreate wires the back, home, agreement link and register button to
 * one RegisterClickListener. registerAccount validates the typed account and password, builds a
 * User with the channel ID, device ID and auto flag "1", shows a progress dialog and starts a
 * RegisterThread. syncAccount instead submits the account and token already held in SessionStore
 * through a RegisterResultThread, skipping validation and the dialog.
 */
package com.elmefen;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elmefen.entity.User;
import com.elmefen.util.AppManager;
import com.elmefen.util.DeviceUtil;
import com.elmefen.util.DialogUtils;
import com.elmefen.util.LogUtils;
import com.elmefen.util.SessionStore;

// 用户注册
public class RegisterActivity extends Activity {

	private static final String TAG = "RegisterActivity";

	EditText accountInput;
	EditText passwordInput;
	CheckBox agreementCheckBox;
	private TextView agreementLink;
	private ImageView registerButton;
	private ImageView backButton;
	private ImageView homeButton;

	ProgressDialog progressDialog;

	private View.OnClickListener clickListener = new RegisterClickListener(this);
	Handler handler = new RegisterHandler(this);

	/**
	 * Builds "k" plus nine digits, ten characters in all. Each Math.random() value in [0,1) times
	 * ten truncates to a digit from 0 to 9; for example 0.73 gives 7.
	 */
	private static String generateAccount() {
		String account = "k";
		for (int i = 0; i < 9; i++) {
			// [0-10)
			int random = (int) (Math.random() * 10);
			account += random;
		}
		LogUtils.info(TAG, "account = " + account);
		return account;
	}

	// 注册帐号
	void registerAccount() {
		// 校验账号、密码
		String account = "" + accountInput.getText().toString();
		String password = "" + passwordInput.getText().toString();

		// 必须勾选用户协议
		if (!agreementCheckBox.isChecked()) {
			Toast.makeText(getApplicationContext(), "请同意3K玩用户服务协议！",
					Toast.LENGTH_SHORT).show();
			return;
		}

		if ("".equals(account) || "".equals(password)) {
			Toast.makeText(getApplicationContext(), "账号和密码不能为空！",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// Both fields share each check, so a 6-character account with a 5-character password fails
		// as a whole.
		if (account.length() < 6 || password.length() < 6) {
			Toast.makeText(getApplicationContext(), "账号和密码不能小于6位",
					Toast.LENGTH_SHORT).show();
			return;
		}

		if (account.length() > 20 || password.length() > 20) {
			Toast.makeText(getApplicationContext(), "账号和密码不能大于20位",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// 校验账号标准
		if (!DeviceUtil.matchesPattern(account, "^[0-9a-zA-Z]+$")) {
			Toast.makeText(getApplicationContext(), "账号需要是字母或者数字",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// 校验密码标准
		if (!DeviceUtil.matchesPattern(password, "^[0-9a-zA-Z]+$")) {
			Toast.makeText(getApplicationContext(), "密码需要是字母或者数字",
					Toast.LENGTH_SHORT).show();
			return;
		}

		User user = new User();
		String initFromId = SessionStore.getInstance(getApplicationContext())
				.getInitFromId();

		LogUtils.info(TAG, "initFromid = " + initFromId);

		String deviceId = DeviceUtil.getImei(getApplicationContext());

		user.setName(account);// 用户账号
		user.setPassword(password);// 密码
		user.setInitFromid(initFromId);// 起始渠道ID
		user.setMobile(deviceId);
		// The auto flag is set only on this typed-account path; syncAccount leaves it unset.
		user.setIsAuto("1");

		progressDialog = DialogUtils.createProgressDialog(this);
		progressDialog.show();

		// 启动线程提交注册
		RegisterThread registerThread = new RegisterThread(this, user);
		registerThread.start();
	}

	// 用已保存的账号和密码提交
	void syncAccount() {
		User user = new User();
		String account = SessionStore.getInstance(getApplicationContext())
				.getAccount();
		String password = SessionStore.getInstance(getApplicationContext())
				.getToken();
		String initFromId = SessionStore.getInstance(getApplicationContext())
				.getInitFromId();

		LogUtils.info(TAG, "initFromid = " + initFromId);

		String deviceId = DeviceUtil.getImei(getApplicationContext());

		user.setName(account);// 用户账号
		user.setPassword(password);// 密码
		user.setInitFromid(initFromId);// 起始渠道ID
		user.setMobile(deviceId);

		// 启动线程提交
		RegisterResultThread registerResultThread = new RegisterResultThread(
				this, user);
		registerResultThread.start();
	}

	// 页面初始化调用
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		if (ResourceHelper.getContext() == null) {
			ResourceHelper.setContext(this);
		}
		// The layout is set before findViewById so the view lookups below resolve.
		setContentView(LayoutIdRegistry.layoutRegisterId);
		LogUtils.info(TAG, "onCreate...");

		backButton = (ImageView) findViewById(ViewIdRegistry.registerReturnId);
		homeButton = (ImageView) findViewById(ViewIdRegistry.registerOkId);
		accountInput = (EditText) findViewById(ViewIdRegistry.registerUserId);
		passwordInput = (EditText) findViewById(ViewIdRegistry.registerPwdId);
		agreementCheckBox = (CheckBox) findViewById(ViewIdRegistry.registerCheckboxId);
		// The agreement link's clicks go to the same shared listener as the buttons.
		agreementLink = (TextView) findViewById(ViewIdRegistry.registerAgreementId);
		registerButton = (ImageView) findViewById(ViewIdRegistry.registerRegisterBtnId);

		backButton.setOnClickListener(clickListener);
		homeButton.setOnClickListener(clickListener);
		agreementLink.setOnClickListener(clickListener);
		registerButton.setOnClickListener(clickListener);
	}
}
