/*
 * Lets a signed-in user change their password. onCreate wires the back, home and submit buttons to
 * one ModifyPwdClickListener and fills the account label from SessionStore. submitPassword
 * validates the three inputs on the UI thread and packs the session uid, account label, old and
 * new passwords and channel ID into a User. It then shows a progress dialog and hands the User,
 * with this activity, to a ModifyPwdThread. The handler and progressDialog fields are
 * package-private, so classes in this package that hold the activity can reach them.
 */
package com.elmefen;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elmefen.entity.User;
import com.elmefen.util.AppManager;
import com.elmefen.util.DialogUtils;
import com.elmefen.util.LogUtils;
import com.elmefen.util.SessionStore;

// 修改密码
public class ModifyPwdActivity extends Activity {

	private static final String TAG = "ModifyPwdActivity";

	TextView accountText;
	EditText oldPwdInput;
	EditText newPwdInput;
	EditText confirmPwdInput;

	private ImageView backButton;
	private ImageView homeButton;

	private ImageView submitButton;

	ProgressDialog progressDialog;

	/**
	 * The listener and the handler are both built during field initialisation with this activity,
	 * before onCreate runs. The listener is attached only once the views exist.
	 */
	private View.OnClickListener clickListener = new ModifyPwdClickListener(this);
	Handler handler = new ModifyPwdHandler(this);

	void submitPassword() {
		// 校验密码
		String oldPassword = "" + oldPwdInput.getText().toString();
		String firstNewPassword = "" + newPwdInput.getText().toString();
		String secondNewPassword = "" + confirmPwdInput.getText().toString();

		// 旧密码校验
		if ("".equals(oldPassword)) {
			Toast.makeText(getApplicationContext(), "旧密码不能为空！", Toast.LENGTH_SHORT).show();
			return;
		}
		// Accepted length is 6 to 20 characters inclusive, counted as Java String length. A
		// 5-character entry stops here, 20 passes, and 21 stops at the next check.
		if (oldPassword.length() < 6) {
			Toast.makeText(getApplicationContext(), "旧密码不能小于6位", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		if (oldPassword.length() > 20) {
			Toast.makeText(getApplicationContext(), "旧密码不能大于20位",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// 新密码校验
		if (!firstNewPassword.equals(secondNewPassword)) {
			Toast.makeText(getApplicationContext(), "两次新密码输入不一致！",
					Toast.LENGTH_SHORT).show();
			return;
		}

		if ("".equals(firstNewPassword) || "".equals(secondNewPassword)) {
			Toast.makeText(getApplicationContext(), "新密码不能为空！", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		// Only firstNewPassword is measured, because after the equality check the confirmation has
		// the same length.
		if (firstNewPassword.length() < 6) {
			Toast.makeText(getApplicationContext(), "新密码不能小于6位", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		if (firstNewPassword.length() > 20) {
			Toast.makeText(getApplicationContext(), "新密码不能大于20位",
					Toast.LENGTH_SHORT).show();
			return;
		}

		User user = new User();
		String userId = SessionStore.getInstance(getApplicationContext())
				.getUid();
		String initFromId = SessionStore.getInstance(getApplicationContext())
				.getInitFromId();
		LogUtils.info(TAG, "initFromid = " + initFromId);
		user.setUid(userId);// 用户ID
		// The account name is taken from the label filled in onCreate, not read from SessionStore
		// again. If the stored account was null or empty, the label keeps its layout text.
		user.setName(accountText.getText().toString());// 用户账号
		user.setPassword(oldPassword);// 旧密码
		user.setNewPassword(firstNewPassword);// 新密码
		user.setInitFromid(initFromId);// 起始渠道ID

		// The dialog is assigned to the field before the thread starts, so it is already set when
		// that thread, which receives this activity, runs.
		progressDialog = DialogUtils.createProgressDialog(this);
		progressDialog.show();

		// 启动线程提交修改
		Thread thread = new ModifyPwdThread(this, user);
		thread.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		if (ResourceHelper.getContext() == null) {
			ResourceHelper.setContext(this);
		}
		// The layout must be set before the findViewById calls below, which return null when the
		// view tree lacks the ID.
		setContentView(LayoutIdRegistry.layoutModifyPwdId);

		backButton = (ImageView) findViewById(ViewIdRegistry.modifyPwdReturnId);
		homeButton = (ImageView) findViewById(ViewIdRegistry.modifyPwdOkId);

		accountText = (TextView) findViewById(ViewIdRegistry.modifyPwdCurrentUserId);
		oldPwdInput = (EditText) findViewById(ViewIdRegistry.modifyPwdOldId);
		newPwdInput = (EditText) findViewById(ViewIdRegistry.modifyPwdNewId);
		confirmPwdInput = (EditText) findViewById(ViewIdRegistry.modifyPwdNewAgainId);

		submitButton = (ImageView) findViewById(ViewIdRegistry.modifyPwdOk2Id);

		backButton.setOnClickListener(clickListener);
		homeButton.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);

		// 设置account
		String account = SessionStore.getInstance(getApplicationContext())
				.getAccount();
		if (account != null && !"".equals(account)) {
			accountText.setText(account);
		}
	}
}
