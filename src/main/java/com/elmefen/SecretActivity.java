/*
 * Lets the user bind a phone number and an email for password recovery. onCreate shows the masked
 * values held in SessionStore and locks each field that already holds one. submit checks the input
 * against what is stored, builds a User request from session values and the input, shows a
 * progress dialog and starts SecretStatusThread. Results come back through handler, a
 * SecretStatusHandler.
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
import com.elmefen.util.DeviceUtil;
import com.elmefen.util.DialogUtils;
import com.elmefen.util.LogUtils;
import com.elmefen.util.SessionStore;

//绑定手机和邮箱的界面
public class SecretActivity extends Activity {
    private static final String TAG = "SecretActivity";
    private ImageView backButton, cancelButton,closeButton;//返回按钮、取消按钮、关闭按钮
	private TextView userNameText;//当前用户名
    EditText phoneEdit,emailEdit;//手机号和邮箱
    private View.OnClickListener clickListener = new SecretClickListener(this);//点击监听器
    ProgressDialog progressDialog;//进度条
    /**
     * Created during field initialisation on the main thread, so the no-argument Handler
     * constructor binds it to the main looper and handleMessage runs there.
     */
    Handler handler = new SecretStatusHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        // The context is set only when none is stored yet, so an earlier one is kept.
        if (ResourceHelper.getContext() == null) {
            ResourceHelper.setContext(this);
        }
        setContentView(LayoutIdRegistry.layoutSecretId);//加载Secret布局文件
        backButton = (ImageView) findViewById(ViewIdRegistry.secretReturnId);//绑定返回按钮控件
        cancelButton = (ImageView) findViewById(ViewIdRegistry.secretOkId);//绑定取消按钮控件
        userNameText = (TextView) findViewById(ViewIdRegistry.secretCurrentUserId);//绑定当前用户名控件
        phoneEdit = (EditText) findViewById(ViewIdRegistry.secretMobileNumberId);//绑定手机号控件
        emailEdit = (EditText) findViewById(ViewIdRegistry.secretEmailAddressId);//绑定邮箱控件
        closeButton=(ImageView) findViewById(ViewIdRegistry.secretOk2Id);
        backButton.setOnClickListener(clickListener);//为返回按钮绑定监听器
        cancelButton.setOnClickListener(clickListener);//为取消按钮绑定监听器
        closeButton.setOnClickListener(clickListener);
        String phone = DeviceUtil.maskPhone(SessionStore.getInstance(getApplicationContext()).getPhone());//获取设置的手机号，并按格式处理
        String email = DeviceUtil.maskEmail(SessionStore.getInstance(getApplicationContext()).getEmail());//获取设置的邮箱
        phoneEdit.setText(phone);//设置phoneTxt内容
        emailEdit.setText(email);//设置emailTxt内容
        // A field is locked whenever its masked value is non-empty, so the user cannot overwrite a
        // bound value here.
        if(!"".equals(phone)){//如果phone不为空，设置为不可编辑
        	phoneEdit.setEnabled(false);
		}
        if(!"".equals(email)){//如果email不为空，设置为不可编辑
        	emailEdit.setEnabled(false);
		}
        // The label shows the session token, and keeps its layout text when the token is null or
        // empty.
        String userName=SessionStore.getInstance(getApplicationContext()).getToken();
		if((userName!=null)&&!("".equals(userName))){
			userNameText.setText(userName);
		}
    }

    // 供点击监听器调用的提交入口
    static void submit(SecretActivity activity) {
        activity.submit();
    }
    
    //处理数据
    private void submit() {
        // Changes are blocked only when both stored values are non-empty. Because "".equals(null)
        // is false, a null stored value also counts as set.
        if (!"".equals(SessionStore.getInstance(getApplicationContext()).getPhone())&&!"".equals(SessionStore.getInstance(getApplicationContext()).getEmail())) {//如果手机和邮箱同时存在，说明已经设置
        	Toast.makeText(getApplicationContext(), "手机和邮箱已设置，不能修改！",Toast.LENGTH_SHORT).show();
        }else{
	        String phoneNumber = "" + phoneEdit.getText().toString();//获取输入手机号
	        String email = "" + emailEdit.getText().toString();//获取输入邮箱
        	
			// Example: the phone "1380013" has 7 characters and fails the length check, while an
			// empty phone with a non-empty email skips that check.
			if ("".equals(phoneNumber)&&"".equals(email)) {//手机号和邮箱均为空，提示用户得填写一个
				Toast.makeText(getApplicationContext(), "手机号码或邮箱是找回密码唯一凭证，请填写",Toast.LENGTH_SHORT).show();
			}else if((!"".equals(phoneNumber))&&phoneNumber.length()!= 11){//如果输入的手机号不为空，但确不是11位，提示
				Toast.makeText(getApplicationContext(), "机号码不是11位!",Toast.LENGTH_SHORT).show();
			}else{
				// When a phone is stored, phoneEdit is disabled and holds the masked text from
				// onCreate, so that text is what gets length-checked and sent, and an email is
				// then required. When none is stored, a typed phone must pass isMobileNumber.
				if ("".equals(SessionStore.getInstance(getApplicationContext()).getPhone())) {//如果已设置的手机号为空
					if((!"".equals(phoneNumber))&&(!DeviceUtil.isMobileNumber(phoneNumber))){//如果填写的手机号不是有效格式，提示
						Toast.makeText(getApplicationContext(), "手机号码格式不正确!",Toast.LENGTH_SHORT).show();
						return;
					}
				}else{//手机号已设置，则必须输入邮箱
					if("".equals(email)){//如果邮箱为空
						Toast.makeText(getApplicationContext(), "手机号已设置，请输入邮箱!",Toast.LENGTH_SHORT).show();
						return;
					}
				}
			
				// Mirror of the phone rules: with no stored email, a typed email must pass
				// isEmail, and with one stored, a phone is required.
				if ("".equals(SessionStore.getInstance(getApplicationContext()).getEmail())) {//如果已设置的邮箱为空
					if((!"".equals(email))&&(!DeviceUtil.isEmail(email))){//如果填写的邮箱不是有效格式，提示
						Toast.makeText(getApplicationContext(), "邮箱格式不正确!",Toast.LENGTH_SHORT).show();
						return;
					}
				}else{
					if ("".equals(phoneNumber)) {//手机号为空，提示用户得填写
						Toast.makeText(getApplicationContext(), "邮箱已设置，请输入手机号!",Toast.LENGTH_SHORT).show();
						return;
					}
				}
				
				// 创建请求参数(uid,token,key,fromid,phone,email)
				User bean = new User();
				String initUid = SessionStore.getInstance(getApplicationContext()).getUid();//uid
				String initUserToken = SessionStore.getInstance(getApplicationContext()).getToken();//U2
				String initKey = SessionStore.getInstance(getApplicationContext()).getKey();//U3
				String initFromid = SessionStore.getInstance(getApplicationContext()).getInitFromId();//Fromid
				LogUtils.info(TAG, "initFromid = "+initFromid);
				bean.setUid(initUid);// 设置uid参数
				bean.setToken(initUserToken);// 设置U2（用户帐号通行证token）参数
				// The stored key goes into the mobile field, while the typed phone goes into the
				// phone field.
				bean.setMobile(initKey);// 设置U3（设备唯一标识token）参数
				bean.setInitFromid(initFromid);// 设置Fromid参数
				bean.setPhone(phoneNumber);// 设置手机号参数
			    bean.setEmail(email);// 设置邮箱参数
				// 检测网络连接并发送请求
			    //启动进度条
				progressDialog = DialogUtils.createProgressDialog(SecretActivity.this);
				progressDialog.show();
				new SecretStatusThread(this,bean).start();
			}
        }
	}
}
