/*
 * Collects an account name plus a phone number or email for password recovery, validates them, and
 * sends them on a background thread while a progress dialog shows. The shared listener reaches the
 * private submitRequest through the static submit method; a static click counter caps attempts and
 * is reset whenever an instance resumes. An optional userName extra from the starting intent
 * prefills the account field, and a returned result code of 4001 closes the screen.
 */
package com.elmefen;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.elmefen.entity.User;
import com.elmefen.util.DeviceUtil;
import com.elmefen.util.DialogUtils;
import com.elmefen.util.LogUtils;
import com.elmefen.util.SessionStore;

public class FoundPasswordActivity extends Activity {

    private static final String logTag = "FoundPasswordActivity";
    private static final int requestCode = 1001;
	private View.OnClickListener clickListener = new FoundPasswordClickListener(this);//OK按钮监听器
	Handler handler = new FoundPasswordHandler(this);
	/**
	 * Static, so the count is shared by every instance of this screen rather than kept per
	 * instance.
	 */
	static int clickCount = 0;
	
    private ImageView backImage;			//返回按钮
    private ImageView closeImage;			//关闭按钮
	private ImageView submitButton;		//提交按钮
	private ImageView helpImage;
	EditText accountInput;//账号
	EditText mobileInput;//手机号
	EditText emailInput;//邮箱
	
	ProgressDialog progressDialog;
	
	// 供点击监听器调用的找回密码入口
	static void submit(FoundPasswordActivity activity) {
		activity.submitRequest();
	}

	private void submitRequest(){
		// The counter rises before any validation, so rejected inputs count too: on the fourth
		// call since the last resume the toast shows and nothing is sent.
		clickCount++;
		if(clickCount>3){
			Toast.makeText(getApplicationContext(), "点击已超过3次，请联系客服！", Toast.LENGTH_SHORT).show();
    		return;
		}
		
		String userName = "";
		userName = userName + accountInput.getText().toString();

		LogUtils.info(logTag, "mobileNumber=" + mobileInput);
		String mobileNumber = "";
		mobileNumber = mobileNumber + mobileInput.getText().toString();
		String emailAddr = "";
		emailAddr = emailAddr + emailInput.getText().toString();
		
		// The account must be 6 to 20 characters; for example a 5-character name stops at the
		// second check.
		if("".equals(userName)){
			Toast.makeText(getApplicationContext(), "账号不能为空！", Toast.LENGTH_SHORT).show();
    		return;
		}else if( userName.length()<6 ){
			Toast.makeText(getApplicationContext(), "账号不能小于6位", Toast.LENGTH_SHORT).show();
    		return;
		}else if( userName.length()>20 ){
			Toast.makeText(getApplicationContext(), "账号不能大于20位", Toast.LENGTH_SHORT).show();
    		return;
		}

		// At least one contact is required, and each one given must pass its format check, so a
		// valid phone with a malformed email is still rejected.
		if("".equals(mobileNumber) && "".equals(emailAddr)){
			Toast.makeText(getApplicationContext(), "请输入手机号或邮箱！", Toast.LENGTH_SHORT).show();
    		return;
		}
		
		if( !"".equals(mobileNumber) && ! DeviceUtil.isMobileNumber(mobileNumber) ){
			Toast.makeText(getApplicationContext(), "输入手机号格式不正确", Toast.LENGTH_SHORT).show();
    		return;
		}
		
		if( !"".equals(emailAddr) && ! DeviceUtil.isEmail(emailAddr) ){
			Toast.makeText(getApplicationContext(), "输入邮箱格式不正确", Toast.LENGTH_SHORT).show();
    		return;
		}
		
    	// An empty phone or email is sent as the empty string, not null.
    	User userParams = new User();
		String initFromid = SessionStore.getInstance(getApplicationContext()).getInitFromId();
		LogUtils.info(logTag, "initFromid = " + initFromid);
    	userParams.setName(userName);
    	userParams.setInitFromid(initFromid);
    	userParams.setPhone(mobileNumber);
    	userParams.setEmail(emailAddr);
		// The dialog is assigned and shown before the thread starts, so it exists before any
		// result can come back.
		progressDialog = DialogUtils.createProgressDialog(this);
		progressDialog.show();
        FoundPasswordRequestThread frt = new FoundPasswordRequestThread(this,userParams);    	
        frt.start();
	}
	
	/**
	 * Switches on resultCode, not the request code, so any screen started from here that returns
	 * 4001 closes this one; other codes are ignored.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode){
		case 4001:
			finish();
			break;
		
		default:
			break;
		}
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        com.elmefen.util.AppManager.getInstance().addActivity(this);
        if( ResourceHelper.getContext() == null ){
        	ResourceHelper.setContext(this);
        }
        setContentView(LayoutIdRegistry.layoutFoundPasswordId);  
        backImage = (ImageView) findViewById(ViewIdRegistry.foundPasswordReturnId);//返回按钮
        closeImage = (ImageView) findViewById(ViewIdRegistry.foundPasswordOkId);//关闭按钮
        accountInput = (EditText) findViewById(ViewIdRegistry.foundPasswordUserId);
        mobileInput = (EditText) findViewById(ViewIdRegistry.foundPasswordMobileId);
        emailInput = (EditText) findViewById(ViewIdRegistry.foundPasswordEmailId);
        submitButton = (ImageView) findViewById(ViewIdRegistry.foundPasswordOk2Id);
        helpImage = (ImageView) findViewById(ViewIdRegistry.foundPasswordContactId);
        
        backImage.setOnClickListener(clickListener);
        closeImage.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
        helpImage.setOnClickListener(clickListener);
        

        //取出intent中的userName
        Intent intent = getIntent(); 
        if (intent!=null && intent.getStringExtra("userName")!=null) {  
        	// Prefills the account with the userName passed in by the caller, if there is one.
        	accountInput.setText(""+intent.getStringExtra("userName"));  
        }   
    }
    @Override
	protected void onResume() {
    	super.onResume();
    	// Resetting here gives three attempts each time the screen comes back to the foreground.
    	clickCount = 0;
    }
}
