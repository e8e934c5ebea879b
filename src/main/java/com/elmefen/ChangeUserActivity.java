/*
 * Lists recently used accounts and lets the user switch to one. onCreate reads a count from the
 * private preferences file yeah_nearestUser and, by that count, fills up to five rows from stored
 * nearest-user records and hides the unused rows; the top text view shows the current account. The
 * static login method forwards to submitUser, which builds a User with the session's init id and
 * the device IMEI, shows a progress dialog and starts a background request thread given this
 * activity.
 */
package com.elmefen;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmefen.entity.User;
import com.elmefen.util.AppManager;
import com.elmefen.util.DeviceUtil;
import com.elmefen.util.DialogUtils;
import com.elmefen.util.LogUtils;
import com.elmefen.util.SessionStore;

public class ChangeUserActivity extends Activity {
	private static final String logTag = "ChangeUserActivity";
	/**
	 * Package-private so classes in this package can reach it; replaced by a new dialog on every
	 * submitUser call.
	 */
	ProgressDialog progressDialog;
	private static int requestCode = 2001;
	private View.OnClickListener clickListener = new ChangeUserClickListener(this);//OK按钮监听器,注销监听器,返回监听器
	/**
	 * Package-private and tied to this activity from construction, so it exists before any request
	 * thread is started.
	 */
	Handler handler = new ChangeUserHandler(this);

	private ImageView backImage;		//返回按钮
	private ImageView closeImage;		//关闭按钮
	private RelativeLayout layout1;
	private RelativeLayout layout2;
	private RelativeLayout layout3;
	private RelativeLayout layout4;
	private RelativeLayout layout5;
	private TextView nameText1;//账号
	TextView nameText2;//账号
	TextView nameText3;//账号
	TextView nameText4;//账号
	TextView nameText5;//账号
	private String fromId;
	/**
	 * Password values taken from nearest-user records 1 to 5, one per visible row; a field stays
	 * null when its record is not loaded for the stored count.
	 */
	String userToken1;
	String userToken2;
	String userToken3;
	String userToken4;
	String userToken5;
	TextView nameText6;//账号
	
	// 供点击监听器调用的切换账号入口
	static void login(ChangeUserActivity activity, String userName, String passWord) {
		// Static so a caller holding only the activity can reach the private submitUser.
		activity.submitUser(userName, passWord);
	}

	/**
	 * Must run on the UI thread, since it creates and shows a dialog. The IMEI goes into the
	 * request's mobile field. The dialog is assigned and shown before the thread starts, so it is
	 * in place before any result can arrive.
	 */
	private void submitUser(String userName,String passWord){
		User userParams = new User();
		String initFromid = SessionStore.getInstance(getApplicationContext()).getInitFromId();
		LogUtils.info(logTag, "initFromid = " + initFromid);
		String deviceId = DeviceUtil.getImei(getApplicationContext());
		userParams.setName(userName);
		userParams.setPassword(passWord);
		userParams.setInitFromid(initFromid);
		userParams.setMobile(deviceId);
		progressDialog = DialogUtils.createProgressDialog(this);
		progressDialog.show();
        ChangeUserRequestThread rt = new ChangeUserRequestThread(this,userParams);    	
        rt.start();		
	}
	  
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        if( ResourceHelper.getContext() == null ){
        	ResourceHelper.setContext(this);
        }
        setContentView(LayoutIdRegistry.layoutChangeUserId);  
        
		backImage = (ImageView) findViewById(ViewIdRegistry.changeUserReturnId);//返回按钮
		closeImage = (ImageView) findViewById(ViewIdRegistry.changeUserOkId);//关闭按钮
		layout1 = (RelativeLayout) findViewById(ViewIdRegistry.changeUser01RlId);
		layout2 = (RelativeLayout) findViewById(ViewIdRegistry.changeUser02RlId);
		layout3 = (RelativeLayout) findViewById(ViewIdRegistry.changeUser03RlId);
		layout4 = (RelativeLayout) findViewById(ViewIdRegistry.changeUser04RlId);
		layout5 = (RelativeLayout) findViewById(ViewIdRegistry.changeUser05RlId);
	    nameText1 = (TextView) findViewById(ViewIdRegistry.changeUserCurrentUserId);//账号
	    nameText2 = (TextView) findViewById(ViewIdRegistry.changeUser01TvId);//账号
	    nameText3 = (TextView) findViewById(ViewIdRegistry.changeUser02TvId);//账号
	    nameText4 = (TextView) findViewById(ViewIdRegistry.changeUser03TvId);//账号
	    nameText5 = (TextView) findViewById(ViewIdRegistry.changeUser04TvId);//账号
	    nameText6 = (TextView) findViewById(ViewIdRegistry.changeUser05TvId);//账号

	    backImage.setOnClickListener(clickListener);
 	    closeImage.setOnClickListener(clickListener);
 	    layout1.setOnClickListener(clickListener);
 	    layout2.setOnClickListener(clickListener);
 	    layout3.setOnClickListener(clickListener);
 	    layout4.setOnClickListener(clickListener);
 	    layout5.setOnClickListener(clickListener);
 	    
 	    // The top text view first gets the session account; the count "1" branch below overwrites
 	    // it with record 0's name.
 	    nameText1.setText(SessionStore.getInstance(getApplicationContext()).getAccount());
 	    Context context  = getApplicationContext();
 	    SessionStore.loadNearestUser(context,0); 
 	   SharedPreferences preferences = context.getSharedPreferences("yeah_nearestUser", Context.MODE_PRIVATE);
 	   // noRepeatCount is stored as a string and a missing key yields "-1". Record i, loaded by
 	   // index, goes to row i, so record 0 never fills a row.
 	   String count = preferences.getString("noRepeatCount", "-1");
 	   System.out.println("count = "+count );
 	   // No count stored: all five rows are hidden.
 	   if("-1".equals(count)){
 		   layout1.setVisibility(View.INVISIBLE);
 		   layout2.setVisibility(View.INVISIBLE);
 		   layout3.setVisibility(View.INVISIBLE);
 		   layout4.setVisibility(View.INVISIBLE);
 		   layout5.setVisibility(View.INVISIBLE);
 	   }else if("1".equals(count)){
 		  nameText1.setText(SessionStore.loadNearestUser(getApplicationContext(),0).getName()); 
 		  SessionStore.loadNearestUser(getApplicationContext(),0).getPassword();

 		   layout1.setVisibility(View.INVISIBLE);
 		   layout2.setVisibility(View.INVISIBLE);
 		   layout3.setVisibility(View.INVISIBLE);
 		   layout4.setVisibility(View.INVISIBLE);
 		   layout5.setVisibility(View.INVISIBLE);
 	   }else if("2".equals(count)){
 		   nameText2.setText(SessionStore.loadNearestUser(getApplicationContext(),1).getName());
 		  userToken1 = SessionStore.loadNearestUser(getApplicationContext(),1).getPassword();

 		   layout2.setVisibility(View.INVISIBLE);
 		   layout3.setVisibility(View.INVISIBLE);
 		   layout4.setVisibility(View.INVISIBLE);
 		   layout5.setVisibility(View.INVISIBLE);
 	   }else if("3".equals(count)){
 		   nameText2.setText(SessionStore.loadNearestUser(getApplicationContext(),1).getName());
 		  userToken1 = SessionStore.loadNearestUser(getApplicationContext(),1).getPassword();
 		  nameText3.setText(SessionStore.loadNearestUser(getApplicationContext(),2).getName());
 		 userToken2 = SessionStore.loadNearestUser(getApplicationContext(),2).getPassword();
 		  
 		   layout3.setVisibility(View.INVISIBLE);
 		   layout4.setVisibility(View.INVISIBLE);
 		   layout5.setVisibility(View.INVISIBLE);
 	   }else if("4".equals(count)){
 		   nameText2.setText(SessionStore.loadNearestUser(getApplicationContext(),1).getName());
 		  userToken1 = SessionStore.loadNearestUser(getApplicationContext(),1).getPassword();
 		  nameText3.setText(SessionStore.loadNearestUser(getApplicationContext(),2).getName());
 		 userToken2 = SessionStore.loadNearestUser(getApplicationContext(),2).getPassword();
 		nameText4.setText(SessionStore.loadNearestUser(getApplicationContext(),3).getName());
 		userToken3 = SessionStore.loadNearestUser(getApplicationContext(),3).getPassword();

 		   layout4.setVisibility(View.INVISIBLE);
 		   layout5.setVisibility(View.INVISIBLE);
 	   }else if("5".equals(count)){
 		   nameText2.setText(SessionStore.loadNearestUser(getApplicationContext(),1).getName());
 		  userToken1 = SessionStore.loadNearestUser(getApplicationContext(),1).getPassword();
 		  nameText3.setText(SessionStore.loadNearestUser(getApplicationContext(),2).getName());
 		 userToken2 = SessionStore.loadNearestUser(getApplicationContext(),2).getPassword();
 		nameText4.setText(SessionStore.loadNearestUser(getApplicationContext(),3).getName());
 		userToken3 = SessionStore.loadNearestUser(getApplicationContext(),3).getPassword();
 		nameText5.setText(SessionStore.loadNearestUser(getApplicationContext(),4).getName());
 		userToken4 = SessionStore.loadNearestUser(getApplicationContext(),4).getPassword();

 		   layout5.setVisibility(View.INVISIBLE);
 	   }else if(Integer.valueOf(count)>5){
 		   nameText2.setText(SessionStore.loadNearestUser(getApplicationContext(),1).getName());
 		  userToken1 = SessionStore.loadNearestUser(getApplicationContext(),1).getPassword();
 		  nameText3.setText(SessionStore.loadNearestUser(getApplicationContext(),2).getName());
 		 userToken2 = SessionStore.loadNearestUser(getApplicationContext(),2).getPassword();
 		nameText4.setText(SessionStore.loadNearestUser(getApplicationContext(),3).getName());
 		userToken3 = SessionStore.loadNearestUser(getApplicationContext(),3).getPassword();
 		nameText5.setText(SessionStore.loadNearestUser(getApplicationContext(),4).getName());
 		userToken4 = SessionStore.loadNearestUser(getApplicationContext(),4).getPassword();
 		nameText6.setText(SessionStore.loadNearestUser(getApplicationContext(),5).getName());
 		userToken5 = SessionStore.loadNearestUser(getApplicationContext(),5).getPassword();
 	   }
 	   
    }
}
