/*
 * Sets a new password without asking for the old one. onCreate wires the back, home and submit
 * buttons to one NewPwdClickListener. submitNewPassword checks the two new-password entries, then
 * builds a User from SessionStore's uid, account, token and channel ID plus the new password. It
 * shows a progress dialog and passes the User, with this activity, to a NewPwdThread.
 */
package com.elmefen;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.elmefen.entity.User;
import com.elmefen.util.AppManager;
import com.elmefen.util.DialogUtils;
import com.elmefen.util.LogUtils;
import com.elmefen.util.SessionStore;

// 找回密码
public class NewPwdActivity extends Activity {

	private static final String TAG = "FoundPasswordActivity";
	private static int REQUEST_CODE = 4001;

	EditText newPwdInput;
	EditText confirmPwdInput;

	private ImageView backButton;
	private ImageView homeButton;

	private ImageView submitButton;

	ProgressDialog progressDialog;

	private View.OnClickListener clickListener = new NewPwdClickListener(this);
	Handler handler = new NewPwdHandler(this);

	void submitNewPassword() {
		// 校验密码
		String firstNewPassword = "" + newPwdInput.getText().toString();
		String secondNewPassword = "" + confirmPwdInput.getText().toString();

		// 新密码校验
		if (!firstNewPassword.equals(secondNewPassword)) {
			Toast.makeText(getApplicationContext(), "两次新密码输入不一致！",
					Toast.LENGTH_SHORT).show();
			return;
		}

		if ("".equals(firstNewPassword) || "".equals(secondNewPassword)) {
			Toast.makeText(getApplicationContext(), "密码不能为空！", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		// Length must be 6 to 20 characters inclusive; for example "abc12" (5) is rejected and
		// "abc123" (6) is accepted.
		if (firstNewPassword.length() < 6) {
			Toast.makeText(getApplicationContext(), "密码不能小于6位", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		if (firstNewPassword.length() > 20) {
			Toast.makeText(getApplicationContext(), "密码不能大于20位",
					Toast.LENGTH_SHORT).show();
			return;
		}

		User user = new User();
		String initFromId = SessionStore.getInstance(getApplicationContext())
				.getInitFromId();
		// Log lines from this class appear under the tag FoundPasswordActivity, not the class
		// name.
		LogUtils.info(TAG, "initFromid = " + initFromId);
		String userId = SessionStore.getInstance(getApplicationContext())
				.getUid();
		String account = SessionStore.getInstance(getApplicationContext())
				.getAccount();
		// This screen has no old-password field, so the session token held in qaa fills the User's
		// password slot beside the new password.
		String qaa = SessionStore.getInstance(getApplicationContext()).getToken();

		user.setUid(userId);// 用户ID
		user.setName(account);// 用户账号
		user.setPassword(qaa);
		user.setNewPassword(firstNewPassword);// 新密码

		user.setInitFromid(initFromId);// 起始渠道ID

		progressDialog = DialogUtils.createProgressDialog(this);
		progressDialog.show();

		// 启动线程提交新密码
		Thread thread = new NewPwdThread(this, user);
		thread.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		if (ResourceHelper.getContext() == null) {
			ResourceHelper.setContext(this);
		}
		// The layout is set before findViewById so the view IDs below resolve.
		setContentView(LayoutIdRegistry.layoutNewPwdId);

		backButton = (ImageView) findViewById(ViewIdRegistry.newPwdReturnId);
		homeButton = (ImageView) findViewById(ViewIdRegistry.newPwdOkId);

		newPwdInput = (EditText) findViewById(ViewIdRegistry.newPwdId);
		confirmPwdInput = (EditText) findViewById(ViewIdRegistry.newPwdIsOkId);

		submitButton = (ImageView) findViewById(ViewIdRegistry.newPwdOk2Id);

		backButton.setOnClickListener(clickListener);
		homeButton.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
	}
}
