/*
 * Shows the login screen and fills its account and password fields, either from the SessionStore
 * account and password or with a freshly generated account and six-digit password. submit runs
 * attemptLogin, which validates the fields in a fixed order and hands a User to LoginThread.
 * quickLogin skips validation and hands a User to QuickLoginThread. The static loginAttempts
 * counter limits attemptLogin to three validated tries and is reset on every onResume. Back
 * presses open a confirmation dialog whose buttons use LoginConfirmListener and
 * LoginCancelListener.
 */
package com.elmefen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.elmefen.entity.User;
import com.elmefen.util.AppManager;
import com.elmefen.util.DeviceUtil;
import com.elmefen.util.DialogUtils;
import com.elmefen.util.LogUtils;
import com.elmefen.util.SessionStore;

import java.security.SecureRandom;
import java.util.Random;

public class LoginActivity extends Activity {
	//定义一个常量LOG_TAG，用于打印LOG日志信息的标签
	private static final String LOG_TAG = "LoginActivity";
	/**
	 * Static, so every LoginActivity instance shares one count; onResume sets it back to zero, so
	 * the limit applies to each visit to the foreground.
	 */
	static int loginAttempts = 0;	//计数，点击登录的次数
	private View.OnClickListener clickListener = new LoginClickListener(this);
	EditText accountEdit;	//登录使用的帐号，该对象用于该编辑框的操作
	EditText passwordEdit;	//显示登录密码
	private ImageView enterImage;	//登录键
	private ImageView registerImage;	//注册键
	private ImageView foundPwdImage;	//找回密码键
	ProgressDialog progressDialog;
	Handler handler = new LoginHandler(this);

	/** 生成account */
	private String generateAccountNumber(){
		// Builds "k", then eight random digits, then one random letter or digit, for example
		// k04718236q. That is ten characters, all alphanumeric, so a generated account passes the
		// account length and pattern checks in attemptLogin.
		String account = "k";
		for (int i = 0; i < 8; i++) {
			account += (int) (Math.random() * 10);
		}
		account += randomAlphanumeric(1);
		LogUtils.info(LOG_TAG, "account = " + account);
		return account;
	}
	
	private static String randomAlphanumeric(int count) {
		String type = null;
		Random r = new Random();
		String result = "";
		// The loop body runs once, so the result is one character: typei 0 picks a lowercase
		// letter from a to z, and typei 1 picks a digit from 0 to 9, each with even odds.
		for (int i = 0; i <= 0 ; i++) {
		   int typei = r.nextInt(2) % 2;
		   if(typei==0){
		    type = "char";
		   }else{
		    type = "num";
		   }
		   if("char".equalsIgnoreCase(type)){
		    char c1 = (char) (r.nextInt(26)+'a');
		    result += c1;
		   }else if("num".equalsIgnoreCase(type)){
		    int c2 = r.nextInt(10);
		    result += String.valueOf(c2);
		   }
		}
		return result;
	}

	private static String generateRandomPassword(){
		// Digits are appended as text, so leading zeros are kept (for example 035912) and the
		// length is always six, exactly the minimum password length in attemptLogin.
		SecureRandom random = new SecureRandom();
		String pwd = "";
		for (int i = 0; i < 6; i++) {
			pwd += random.nextInt(10);
		}
		return pwd;
	}

	@Override
	protected void onCreate(Bundle arg0) {
		//系统程序在调用Activity的OnCreate()时同时向其传递了一个Bundle参数，
		//这个参数对象存储着前一次Activity被销毁时需要保存的各种状态数据。
		System.out.println("LoginActivity onCreate");
		super.onCreate(arg0);

		AppManager.getInstance().addActivity(this);
		// Runs before setContentView, whose argument is this method's first reference to
		// LayoutIdRegistry, so the context is already set when that class's static lookups run; a
		// context that is already set is left as it is.
		if ( ResourceHelper.getContext() == null ){
			ResourceHelper.setContext(this);
		}
		
		//定义了一个表示当前Activity层次结构的View对象。
		setContentView(LayoutIdRegistry.layoutLoginId);
		
		accountEdit = (EditText)findViewById(ViewIdRegistry.logginUserId);
		passwordEdit = (EditText)findViewById(ViewIdRegistry.logginPwdId);
		enterImage = (ImageView)findViewById(ViewIdRegistry.logginEnterId);
		registerImage = (ImageView)findViewById(ViewIdRegistry.logginRegisterId);
		foundPwdImage = (ImageView)findViewById(ViewIdRegistry.logginFoundPwdId);
		
		enterImage.setOnClickListener(clickListener);
		registerImage.setOnClickListener(clickListener);
		foundPwdImage.setOnClickListener(clickListener);

		// Reads the stored session. The code calls methods on session directly, so getInstance
		// must never return null.
		SessionStore session = SessionStore.getInstance(getApplicationContext());
		String account = session.getAccount();
		String pwd = session.getPassword();
		
		// The session is reused only when both values are present; if either is null, a new
		// account and password are generated, and nothing in this method saves them.
		if (account != null && pwd != null) {
			accountEdit.setText(account);
			passwordEdit.setText(pwd);
			// Only a restored password is masked; a generated password keeps whatever input type
			// the layout defines.
			passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			LogUtils.info(LOG_TAG, "隐藏密码");
		} else {
			account = generateAccountNumber();
			String pwd1 = generateRandomPassword();
			accountEdit.setText(account);
			passwordEdit.setText(pwd1);

			LogUtils.info(LOG_TAG, "显示密码 ");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Returning to the screen restores three fresh tries.
		loginAttempts = 0;
		SessionStore session = SessionStore.getInstance(getApplicationContext());
		String account = session.getAccount();
		String pwd = session.getPassword();
		
		// Values saved to the session while the screen was away replace what the fields show; if
		// the session is still empty, the generated values stay.
		if (account != null && pwd != null) {
			accountEdit.setText(account);
			passwordEdit.setText(pwd);
		}
	}

	private void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认退出吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new LoginConfirmListener(this));
		builder.setNegativeButton("取消", new LoginCancelListener(this));
		builder.create().show();
	}

	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认退出吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new LoginConfirmListener(this));
		builder.setNegativeButton("取消", new LoginCancelListener(this));
		builder.create().show();
	}

	// 供点击监听器调用的登录入口
	static void submit(LoginActivity activity) {
		activity.attemptLogin();
	}

	private void attemptLogin() {
		// The count rises before any check, so a click rejected for empty or malformed input still
		// uses up a try; the fourth click and every later click only show the alert.
		++loginAttempts;
		if (loginAttempts > 3) {
			DialogUtils dialogUtil = new DialogUtils();
			dialogUtil.showAlertDialog(this, -1, "提示",
			"点击已超过3次,请进入回密码框里，联系客服！", "确定", null);
		} else {
			// The checks run in this order and stop at the first failure. For example, account
			// "abc12" with an empty password reports the empty password, because the account is
			// not empty, and its short length is never reached.
			String account = accountEdit.getText().toString() + "";
			String pwd = passwordEdit.getText().toString() + "";
			if ("".equals(account)) {
				Toast.makeText(getApplicationContext(), "账号不能为空！", Toast.LENGTH_SHORT).show();
			} else if ("".equals(pwd)) {
				Toast.makeText(getApplicationContext(), "密码不能为空！", Toast.LENGTH_SHORT).show();
			} else if (account.length() < 6) {
				Toast.makeText(getApplicationContext(), "账号不能小于6位",Toast.LENGTH_SHORT).show();
			} else if (account.length() > 20) {
				Toast.makeText(getApplicationContext(), "账号不能大于20位",	Toast.LENGTH_SHORT).show();
			} else if (pwd.length() < 6) {
				Toast.makeText(getApplicationContext(), "密码不能小于6位", Toast.LENGTH_SHORT).show();
			} else if (pwd.length() > 20) {
				Toast.makeText(getApplicationContext(), "密码不能大于20位", Toast.LENGTH_SHORT).show();
			} else if (!DeviceUtil.matchesPattern(account, "^[0-9a-zA-Z]+$")) {
				Toast.makeText(getApplicationContext(), "账号需要是字母或者数字", Toast.LENGTH_SHORT).show();
			} else if (!DeviceUtil.matchesPattern(pwd, "^[0-9a-zA-Z]+$")) {
				Toast.makeText(getApplicationContext(), "密码需要是字母或者数字", Toast.LENGTH_SHORT).show();
			} else {
				User user = new User();
				// The User carries the typed account and password, the stored init-from id, and
				// the device IMEI in its mobile field.
				String initFromid = SessionStore.getInstance(getApplicationContext()).getInitFromId();
				LogUtils.info(LOG_TAG, "initFromid = " + initFromid);
				String deviceId = DeviceUtil.getImei(getApplicationContext());
				user.setName(account);
				user.setPassword(pwd);
				user.setInitFromid(initFromid);
				user.setMobile(deviceId);
				// The progress dialog is shown before the thread starts, and the method then
				// returns at once; nothing in this method dismisses the dialog.
				progressDialog = DialogUtils.createProgressDialog(this);
				progressDialog.show();
				new LoginThread(this, user).start();
			}
		}
	}

	/**
	 * Skips all the length and character checks in attemptLogin. It sends the fields as they are,
	 * with quick-login flag "1", to QuickLoginThread, and shows no progress dialog.
	 */
	void quickLogin() {
		String account = accountEdit.getText().toString() + "";
		String pwd = passwordEdit.getText().toString() + "";

		User user = new User();
		String initFromid = SessionStore.getInstance(getApplicationContext()).getInitFromId();
		LogUtils.info(LOG_TAG, "initFromid = " + initFromid);
		String deviceId = DeviceUtil.getImei(getApplicationContext());
		user.setName(account);
		user.setPassword(pwd);
		user.setInitFromid(initFromid);
		user.setMobile(deviceId);
		user.setIsAuto("1");
		new QuickLoginThread(this, user).start();
	}
}
