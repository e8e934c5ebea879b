/*
 * Shows the account screen: back and close buttons plus five row layouts, all sending clicks to
 * one shared listener built with this activity. onCreate registers the activity with the app-wide
 * manager, sets the shared resource context if it is unset, inflates the layout, wires the views,
 * then shows the stored account name. The other lifecycle callbacks only print their own name to
 * standard output before delegating to the superclass.
 */
package com.elmefen;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmefen.util.SessionStore;

public class AccountActivity extends Activity {
	
    private static final String logTag = "AccountActivity";
	/**
	 * Created by the field initializer, so it exists before onCreate attaches it to the views; it
	 * keeps a reference to this activity.
	 */
	private View.OnClickListener clickListener = new AccountClickListener(this);//OK按钮监听器
	
    private ImageView backImage;			//返回按钮
    private ImageView closeImage;			//关闭按钮
    private TextView currentUserText;//当前用户名
	private RelativeLayout changeUserLayout;
	private RelativeLayout changePasswordLayout;
	private RelativeLayout secretLayout;
	private RelativeLayout contactLayout;
	private RelativeLayout aboutLayout;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {

    	System.out.println("AccountActivity onCreate");
        super.onCreate(savedInstanceState);
        com.elmefen.util.AppManager.getInstance().addActivity(this);
        if( ResourceHelper.getContext() == null ){
        	ResourceHelper.setContext(this);
        }
        setContentView(LayoutIdRegistry.layoutAccountId);  
        backImage = (ImageView) findViewById(ViewIdRegistry.accountReturnId);//返回按钮
        closeImage = (ImageView) findViewById(ViewIdRegistry.accountOkId);//关闭按钮
        currentUserText = (TextView) findViewById(ViewIdRegistry.accountCurrentUserId);//当前用户
        changeUserLayout = (RelativeLayout) findViewById(ViewIdRegistry.accountChangeUserId);//切换用户
        changePasswordLayout = (RelativeLayout) findViewById(ViewIdRegistry.accountModifyPwdId);//修改密码
        secretLayout = (RelativeLayout) findViewById(ViewIdRegistry.accountSecretId);//设置密保
        contactLayout = (RelativeLayout) findViewById(ViewIdRegistry.accountContactId);//联系客服
        aboutLayout = (RelativeLayout) findViewById(ViewIdRegistry.accountAboutId);//帮助
        backImage.setOnClickListener(clickListener);
        closeImage.setOnClickListener(clickListener);
        changeUserLayout.setOnClickListener(clickListener);
        changePasswordLayout.setOnClickListener(clickListener);
        secretLayout.setOnClickListener(clickListener);
        contactLayout.setOnClickListener(clickListener);
        aboutLayout.setOnClickListener(clickListener);
        // The account comes from the app-wide session store; a null or empty name skips setText,
        // so with no stored account the layout's default text stays.
        String currentUserName = SessionStore.getInstance(getApplicationContext()).getAccount();
        if( currentUserName != null && !"".equals(currentUserName) ){
        	currentUserText.setText(currentUserName);
        }
    }

	/**
	 * Each of these lifecycle overrides only prints to standard output and calls super, which
	 * Activity requires of these callbacks.
	 */
	@Override
	protected void onDestroy() {
		System.out.println("AccountActivity onDestroy");
		super.onDestroy();
		
	}

	@Override
	protected void onPause() {
		System.out.println("AccountActivity onPause");
		super.onPause();
	}

	@Override
	protected void onResume() {
		System.out.println("AccountActivity onResume");
		super.onResume();
	}

	@Override
	protected void onStart() {
		System.out.println("AccountActivity onStart");
		super.onStart();
	}

	@Override
	protected void onStop() {
		System.out.println("AccountActivity onStop");
		super.onStop();
	}







}
