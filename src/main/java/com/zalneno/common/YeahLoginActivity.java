package com.zalneno.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.garvivik.garvivik;
import com.zalneno.vertical.R;
import com.elmefen.entity.UserInfo;
import com.elmefen.util.AppConnect;
import com.elmefen.util.LoginCallbackListener;

/**
 * Login screen shown before the game: hands the SDK user id and source id to garvivik as
 * "YEAH_UID" and "YEAH_FROMID", then closes itself.
 */
public class YeahLoginActivity extends Activity {
    
	private String uid = "";
	private String fromId = "250";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        System.out.println("GameActivity onCreate");
        AppConnect.getInstance().showLoginView(this,fromId,true,new LoginCallbackListener() {
			
			@Override
			public void callback(int code, UserInfo userInfo) {
				// Only a successful login (101) with its user info launches the game.
				if (code != 101 || userInfo == null) {
					return;
				}
				uid = userInfo.getUid();
				System.out.println("code = " + code);
				System.out.println("userInfo.getUid() = " + userInfo.getUid());
				System.out.println("userInfo.getTimestamp() = " + userInfo.getTimestamp());
				System.out.println("userInfo.getSign() = " + userInfo.getSign());
				Intent intent = new Intent();
				intent.setClass(YeahLoginActivity.this, garvivik.class);
	        	Bundle bundle = new Bundle();
				bundle.putString("YEAH_UID", uid);
				bundle.putString("YEAH_FROMID", fromId);
				intent.putExtras(bundle);
				YeahLoginActivity.this.startActivity(intent);
				YeahLoginActivity.this.finish();
			}
		});
        
        setContentView(R.layout.yeah_test);
        
        // "CLOSE_HJ" equal to "1" finishes any running garvivik activity, so logging in again
        // starts a fresh game screen.
        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null){
        	String qrfl = bundle.getString("CLOSE_HJ");
        	if("1".equals(qrfl)){
        		Activity activity = garvivik.getGarvivikActivity();
        		if(activity != null){
        			activity.finish();
        		}
        	}
        }
        
    }
    
    @Override  
    public void onBackPressed(){
    	// Lets the SDK shut down before the activity finishes.
    	AppConnect.getInstance().exit(this);
    	super.onBackPressed();  
    }
}
