/*
 * Hosts the native game library, loaded when the class initializes, and connects game code to
 * Android UI, login and payment. Static entry methods build a Message carrying a command code in
 * what and post it to mCommandHandler, or to mThirdStartPayHandler for third-party pay. Each
 * handler's handleMessage then acts on the single live instance kept in g_Appactivity. That field
 * is set in onCreate and cleared in onDestroy, so most commands do nothing while no activity
 * exists. Exit works in steps: a confirmation dialog sets isExitApp and finishes, then onStop runs
 * the teardown in onDestroy, which ends the process. A screen wake lock is held from creation
 * until teardown, and the game can toggle it by command.
 */
package com.android.garvivik;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.hjsanguo15.R;
import com.garvivik.pay.ChanelConfig;
import com.garvivik.pay.GetClientInfo;
import com.garvivik.pay.HjHttpTask;
import com.garvivik.pay.PayActivity;
import com.garvivik.pay.hjPay;
import com.garvivik.pay.inputActivity;
import com.garvivik.pay.input_dbg;
import com.garvivik.push.PushActivity;
import com.garvivik.sdk.kkk.KKK5;
import com.garvivik.web.WebBaseActivity;
import com.elmefen.ChangeUserActivity;
import com.elmefen.entity.UserInfo;
import com.elmefen.util.AppConnect;
import com.elmefen.util.LoginCallbackListener;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * One instance is expected at a time. Static state such as g_Appactivity, isExitApp and
 * isNeedHideLogin is shared with the static entry methods and is reset in onCreate.
 */
public class garvivik extends Cocos2dxActivity {
    public static boolean isExitApp;
    public static garvivik g_Appactivity = null;
    PowerManager.WakeLock wakeLock;
    
    public static final int CMD_SHOW_LOGIN = 1000;
    public static final int CMD_LOGIN_SUCCESS = 1001;
    public static final int CMD_LOGOFF = 2000;
    public static final int CMD_PAY_FAIL = 4000;
    public static final int CMD_PAY_SUCCESS = 9000;
    public static final int CMD_ENTRYGAME_MODE_NOTIRY = 6001;
    public static final int CMD_EXITYGAME_MODE_NOTIRY = 6002;
    public static final int CMD_SET_LIGHT_ON = 5101;
    public static final int CMD_UNSET_LIGHT_ON = 5102;
    public static final int CMD_JUMP_URL = 6001;
    public static final int CMD_ACCOUNT_MANGER = 3100;
    public static final int CMD_SELECT_SERVER_NOTIRY = 7001;
    public static final int CMD_LOGIN_SUCCESS_NOTIRY = 7002;
    public static final int CMD_SHOW_LUNTAN = 3103;
    /**
     * Any value above zero makes garvivikShowLogin and garvivikShowLoginAgain post nothing.
     * onCreate resets it to 0.
     */
    public  static int isNeedHideLogin = 0;
    /**
     * Set only when the CMD_SHOW_LOGIN command runs. onDestroy uses it to call KKK5.kkkDestory
     * only after the login view was requested.
     */
    public boolean is3KSdkInit;
    
    public static final int CMD_SHOW_INPUT_DBG = 3000;
    public static final int CMD_INPUT_DBG_FINISH = 3001;
    public static final int CMD_SHOW_INPUT = 3002;
    public static final int CMD_SHOW_GAMEVIEW = 100;
    public static final int CMD_SHOW_PAY = 1024;
    public static final int CMD_SHOW_SHEQU = 3102;

    public static final int CMD_SHOW_ACCOUNT_SWITCH = 1100;

    private static HjHttpTask sHjHttpTask;
    
    /**
     * Central dispatcher for commands posted by the static entry methods. The whole switch sits
     * inside a try/catch, so a command that throws prints its stack trace and the message loop
     * keeps going. super.handleMessage runs after every handled command.
     */
    private static Handler mCommandHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
        	try{
        		switch (msg.what)
        		{	
	                case CMD_SHOW_GAMEVIEW:
	                    if (garvivik.g_Appactivity != null) {
	                    	garvivik.g_Appactivity.showGameView();
	                    }
	                break;
	                case CMD_SHOW_LOGIN:
                     {
                    	 Log.v("TEST_PID", "Hjsnguo CMD_SHOW_LOGIN PPID = " + Thread.currentThread().getId());
                    	 if(garvivik.g_Appactivity != null)
                    	 {
                    		 // The flag is set before kkkLogin runs, so a later onDestroy tears
                    		 // the SDK down even if the login view fails.
                    		 garvivik.g_Appactivity.is3KSdkInit = true;
                    		 garvivik.kkkLogin();
                    	 }
                     }
                	 break;
                    case CMD_LOGIN_SUCCESS:
                        {	Log.v("TEST_PID", "Hjsnguo CMD_LOGIN_SUCCESS PPID = " + Thread.currentThread().getId());
                        if(garvivik.g_Appactivity != null)
                        {
                        	// Reports result code 0 to the game with the open ID stored by the
                        	// kkkLogin callback, plus the channel and sub-channel IDs.
                        	hjPay.notifyLoginResult(0,ChanelConfig.getOpenID(), ChanelConfig.getChanelId(), ChanelConfig.getSubChanelId());
                        }
                        }
                    	break;
                    case CMD_LOGOFF:
                        {
                        	if(garvivik.g_Appactivity != null)
                            {
                        		garvivik.g_Appactivity.logoffTo3kw();
                            }
                        }
                	break;
                case CMD_SHOW_INPUT_DBG:
                	if(garvivik.g_Appactivity != null)
                    {
                		garvivik.g_Appactivity.showDebugView();
                    }
                	break;
                case CMD_INPUT_DBG_FINISH:{
                    // The text is whatever sendDugMsg placed in msg.obj.
                    String strbug = (String)msg.obj;
                    hjPay.notifyBugInfo(strbug);
                }break;
                case CMD_SHOW_INPUT:{
                	if(garvivik.g_Appactivity != null)
                    {
                		// These keys must match the ones written in garvivikInput. A missing int
                		// key reads as 0, and a missing string key reads as null.
                		int id = msg.getData().getInt("id");
                		int type = msg.getData().getInt("type");
                		int limitMax = msg.getData().getInt("limitMax");
                		int maxChar = msg.getData().getInt("maxChar");
                		int isSingle = msg.getData().getInt("isSingle");
                	    String dftstr = msg.getData().getString("dftStr");
                	    // Arguments go into the inputActivity constructor in the same order as
                	    // garvivikInput's parameters.
                	    new inputActivity(garvivik.g_Appactivity,id,type,limitMax,maxChar,isSingle,dftstr).show();
                    }
                }break;
                case CMD_ACCOUNT_MANGER:{
                	if(garvivik.g_Appactivity != null)
                    {	                		
                		garvivik.accountManger();
                    }
                }break;
                case CMD_SET_LIGHT_ON:{
                	if(garvivik.g_Appactivity != null)
                    {
                		garvivik.g_Appactivity.setLight();
                    }
                }break;
                case CMD_UNSET_LIGHT_ON:{
                	if(garvivik.g_Appactivity != null)
                    {
                		garvivik.g_Appactivity.setUnlight();
                    }
                }break;
                case CMD_EXITYGAME_MODE_NOTIRY:
                break;
                case CMD_JUMP_URL:{
                	String JumpUrlStr = (String)msg.obj;
            	    jumpAppointUrl(JumpUrlStr);
                }break;
                case CMD_SHOW_PAY:{
                	if(garvivik.g_Appactivity != null)
                    {
                		// Opens PayActivity through an intent built by KKK5.payIntent. Callers
                		// such as gotoHjPay have already stored the role ID in ChanelConfig.
                		garvivik.g_Appactivity.startActivity(KKK5.payIntent(PayActivity.class));
                    }
                }break;
                case CMD_SHOW_ACCOUNT_SWITCH:{
                	if(garvivik.g_Appactivity != null)
                    {
                		garvivik.g_Appactivity.startActivity(new Intent(garvivik.g_Appactivity, ChangeUserActivity.class));
                    }
                }break;
                default:
                break;
        		}
        		super.handleMessage(msg);
        	}catch(Exception e){
        		e.printStackTrace();
        	}
        }


    };
    
    /**
     * Separate dispatcher for gotoThirdPay. It starts KKK5.kkkPayment while an activity exists.
     * After that, whether or not an activity exists, it checks the channel config and shows a long
     * toast with the check message when the check fails.
     */
    private static Handler mThirdStartPayHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
	       try{
	    	   switch (msg.what)
	           {
	               case CMD_SHOW_PAY: {
	            	   if(garvivik.g_Appactivity != null)
	                   {
	            		   KKK5.kkkPayment();
	                   }
	            	   if(!ChanelConfig.checkConfigDataForPay())
	                   {
	            		   if(garvivik.g_Appactivity != null)
	            		   {
	            			   Toast.makeText(garvivik.g_Appactivity, ChanelConfig.getCheckConfigDataMsg(), Toast.LENGTH_LONG).show();
	            		   }
	                   }
	               }break;
	               default:
	               break;
	           }
	    	   super.handleMessage(msg);
	       }
	       catch (Exception e) {
	    	   e.printStackTrace();
	       }
        }
      };
    
    /**
     * Returns null before onCreate and after onDestroy, so callers that use the result directly
     * need a live activity.
     */
    public static Activity getGarvivikActivity() {
		return g_Appactivity;
    }

    public static final void show(Activity context, boolean checkUpdate) {
        Intent intent = new Intent(context, garvivik.class);
        // The flag travels as an intent extra under "checkUpdate".
        intent.putExtra("checkUpdate", checkUpdate);
        context.startActivity(intent);
    }
    
    static 
    {
    	Log.v("TEST_PID", "Hjsnguo loadLibrary PPID = " + Thread.currentThread().getId());
		// Loads the native "game" library once, when the class is first initialized, before any
		// instance can be created.
		System.loadLibrary("game"); 
    }
    
    @Override  
    protected void onCreate(Bundle savedInstanceState) {  	
    	
        super.onCreate(savedInstanceState);
        GetClientInfo.setContext(this);
        Log.v("TEST_PID", "Hjsnguo onCreate PPID = " + Thread.currentThread().getId());
        // The instance is registered before the push service and the wake lock start. Commands
        // posted from then on find a live activity.
        garvivik.g_Appactivity = this;
        // Static fields outlive an activity instance within the process, so they are reset here to
        // clear any stale exit or hide-login state.
        garvivik.isExitApp = false;
        garvivik.isNeedHideLogin = 0;
        is3KSdkInit = false;
        // push initial
        PushActivity.startPushService(this);
        
        // Keeps the screen bright from start-up. The game can switch this off and on again through
        // garvivikSetUnLight and garvivikSetLight.
        setLight();
    }

    private void setUnlight() {
    	// wakeLock stays null until setLight first runs. Releasing before that does nothing.
    	if(wakeLock != null)
    	{
    		wakeLock.release();
    	}
    }
    
    private void setLight() {
    	// A lock already held is released first, so that it is not lost when replaced below.
    	setUnlight();
    	PowerManager pm = (PowerManager) this.getSystemService(POWER_SERVICE);

    	// SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness. ON_AFTER_RELEASE makes
    	// the screen stay on a little longer after release.
    	wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK|
    		PowerManager.ON_AFTER_RELEASE, "com.android.garvivik.garvivik");

    	// With reference counting off, one release undoes any number of acquires, so the
    	// setUnlight and setLight pair never needs matched counts.
    	wakeLock.setReferenceCounted(false);
    	wakeLock.acquire();
    }

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {		
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// The wake lock is released before the process is killed at the end of this method.
		setUnlight();
		Log.d("Cocos2dxGLSurfaceView", "garvivik onDestroy" );
	    super.onDestroy();
	    if(is3KSdkInit)
		{
		    KKK5.kkkDestory();
		}
		// Clearing the instance makes every command that checks g_Appactivity a no-op from here
		// on.
		garvivik.g_Appactivity = null;
		this.resetMainView();
		
		hjsgwelcom.closeWelcomActivity();
		Log.d("Cocos2dxGLSurfaceView", "kill main process" );
        // Ending the process also discards the static state, so the next launch starts from the
        // class initializer again.
        android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	protected void onStop() {
		Log.d("Cocos2dxGLSurfaceView", "onStop" );
		super.onStop();
		  // Set by a confirmed exit or by logoffTo3kw just before finish(). The flag is cleared
		  // before teardown so a later stop does not repeat it.
		  if (garvivik.isExitApp) {
	    		garvivik.isExitApp = false;
		        onDestroy();
		  }
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		switch(keyCode){
		// Back and Home are consumed on key down, so the default Back handling never finishes the
		// activity. The key-up handler shows the exit dialog instead.
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_HOME:    
		    ret = true;
		    break;
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		
		return ret;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean ret = false;
		switch(keyCode){
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_HOME:
		    Log.d("Cocos2dxGLSurfaceView", "key up home or back" );
		    exitConfirm();
		    ret = true;
			break;
		default:
			ret = super.onKeyUp(keyCode, event);
			break;
		}
			
		return ret;
	}
	
	
    /**
     * Builds the dialog on getGarvivikActivity(), so it needs a live activity. The dialog cannot
     * be dismissed without choosing. OK sets isExitApp and finishes, which leads to onStop and
     * teardown. Cancel only clears the flag. The method always returns true.
     */
    public static boolean exitConfirm(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(getGarvivikActivity());
    	builder.setMessage(R.string.exittip);
    	builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
	    	@Override
	    	public void onClick(DialogInterface dialog, int which) {
	    		garvivik.isExitApp = true;
	    		getGarvivikActivity().finish();
	    	}
    	   });
    	builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
	    	@Override
	    	public void onClick(DialogInterface dialog, int which) {
	    		garvivik.isExitApp = false;
	    	}
    	});
    	builder.setCancelable(false);
    	builder.create();
    	builder.show();
    	return true;
    }
	

	
	public void    setFullscreen() {
		// requestWindowFeature has to be called before content is set on the window, so this
		// method is meant for early setup.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
		    WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		    WindowManager.LayoutParams.FLAG_FULLSCREEN
		);
	}
	
	private static int  payUserId;
	private static int  payFee;
	private static int  payGold;
	
	/**
	 * Does nothing while no activity exists. Otherwise it stores the role ID in ChanelConfig
	 * before posting CMD_SHOW_PAY to mCommandHandler, which opens PayActivity.
	 */
	public static void gotoHjPay(final int userid,final int fee,final int gold) {
		if (garvivik.g_Appactivity != null) {
			payUserId = userid;
			payFee = 1;
			payGold = gold;

			ChanelConfig.setRolerId(payUserId);
			Message msg = new Message();
			msg.what = CMD_SHOW_PAY;
			msg.obj = "";
			mCommandHandler.sendMessage(msg);	
		}
	}
	
	/**
	 * Same preparation as gotoHjPay, but the command goes to mThirdStartPayHandler, which starts
	 * the SDK payment instead of opening PayActivity.
	 */
	public static void gotoThirdPay(final int userid,final int fee,final int gold) {
		if (garvivik.g_Appactivity != null) {
			payUserId = userid;
			payFee = 1;
			payGold = gold;
			
			ChanelConfig.setRolerId(payUserId);
			Message msg = new Message();
			msg.what = CMD_SHOW_PAY;
			msg.obj = "";
			mThirdStartPayHandler.sendMessage(msg);	
		}
	}
	
	/**
	 * Returns the text between the first opening tag and the first closing tag after it, or null.
	 * For example, "<a>5</a>" with "a" finds start 3 and the end tag at 4, giving "5". "<a></a>"
	 * gives null because the end equals the start. A tag with attributes does not match, and a
	 * null xmlStr throws.
	 */
	static String getStrFromXml(String xmlStr, String nodeName) {
		String ret = null;
		
		String nodeBegin = "<" + nodeName + ">";
		String nodeEnd = "</" + nodeName + ">";
		int beginTagIndex = xmlStr.indexOf(nodeBegin);
		if(beginTagIndex >= 0) {
			int start = beginTagIndex + nodeBegin.length();
			int endTagIndex = xmlStr.indexOf(nodeEnd, start);
			if (endTagIndex > start) {
				ret = xmlStr.substring(start, endTagIndex);
			}
		}
		
		return ret;
	}
	
	public static void savePushSetData(int data1,int data2 )	{
		if(g_Appactivity != null)
		{
			// The keys written here form the stored push settings under the "garvivikData"
			// preferences file. commit() writes them synchronously. Nothing is saved while no
			// activity exists.
			SharedPreferences preference = g_Appactivity.getSharedPreferences("garvivikData", MODE_PRIVATE);
	        SharedPreferences.Editor editor = preference.edit();
	        editor.putInt("WARMPUSHTIPSTYPE", data1);
	        editor.putInt("DAYLOGINPUSHTIPSTYPE", data2);
	        editor.commit();
		}
	}
	
    /**
     * Posts CMD_SET_LIGHT_ON, so setLight runs on the handler rather than on the caller's thread.
     */
    public static void garvivikSetLight() {
		Message msg = new Message();
		msg.what = CMD_SET_LIGHT_ON;
		msg.obj = "";
		mCommandHandler.sendMessage(msg);	
	}

    public static void garvivikSetUnLight() {
		Message msg = new Message();
		msg.what = CMD_UNSET_LIGHT_ON;
		msg.obj = "";
		mCommandHandler.sendMessage(msg);	
	}
	
    /**
     * The delay is in milliseconds as sendMessageDelayed takes it. For example, 500 shows the game
     * view after half a second, and 0 or a negative value posts it at once.
     */
    public static void garvivikShowGameViewDelay(int ticks) {
		Message msg = new Message();
		msg.what = CMD_SHOW_GAMEVIEW;
		msg.obj = "";
		if (ticks > 0) {
			mCommandHandler.sendMessageDelayed(msg, ticks);
		}
		else {
			mCommandHandler.sendMessage(msg);
		}
	}

    /**
     * Clears only the stored open ID and role ID in ChanelConfig. No SDK call is made here.
     */
    public static void hjsanguologoff(int id) {
		ChanelConfig.setOpenID("");
		ChanelConfig.setRolerId("");
	}
    
    public static void garvivikInputBug() {
		Message msg = new Message();
		msg.what = CMD_SHOW_INPUT_DBG;
		msg.obj = "";
		mCommandHandler.sendMessage(msg);
	}

    public static void garvivikAccountManger() {
		Message msg = new Message();
		msg.what = CMD_ACCOUNT_MANGER;
		msg.obj = "";
		mCommandHandler.sendMessage(msg);
	}
    
    /**
     * Posts CMD_SHOW_LOGIN only while isNeedHideLogin is 0 or below. The three IDs are not
     * forwarded.
     */
    public static void garvivikShowLogin(int id1, int id2, int id3) {
		if (isNeedHideLogin <= 0) {
			Log.v("TEST_PID", "Hjsnguo garvivikShowLogin PPID = " + Thread.currentThread().getId());
			Message msg = new Message();
			msg.what = CMD_SHOW_LOGIN;
			msg.obj = "";
			mCommandHandler.sendMessage(msg);
		}
	}
    
    public static void garvivikShowLoginAgain() {
		if (isNeedHideLogin <= 0) {
			Message msg = new Message();
			msg.what = CMD_SHOW_LOGIN;
			msg.obj = "";
			mCommandHandler.sendMessage(msg);
		}
	}

    public static void showAccoutSwitch(){
    	Message msg = new Message();
    	msg.what = CMD_SHOW_ACCOUNT_SWITCH;
    	msg.obj = "";
    	mCommandHandler.sendMessage(msg);
    }

    /**
     * Setting isExitApp before finish() makes onStop run the full teardown, ending the process.
     */
    public  void logoffTo3kw() {
		isExitApp = true;
		this.finish();
    }
    
    /**
     * Uses the same extra keys as the bundle built in garvivikInput.
     */
    public void showInputView(int id,int type,int limitMax,int maxChar,int isSingle,String dftStr) {
    	Intent intent = new Intent();    	
    	intent.putExtra("id",id);
    	intent.putExtra("type",type);
    	intent.putExtra("limitMax",limitMax);
    	intent.putExtra("maxChar",maxChar);
    	intent.putExtra("isSingle",isSingle);
    	intent.putExtra("dftStr",dftStr);
    	intent.setClass(this, inputActivity.class);
    	startActivity(intent);
    }

    public void showDebugView() {
    	Intent intent = new Intent();
    	intent.setClass(this, input_dbg.class);
    	startActivity(intent);
    }
    public static void sendDugMsg(String buginfo) {
    	Message msg = new Message();
		msg.what = CMD_INPUT_DBG_FINISH;
		msg.obj = buginfo;
		mCommandHandler.sendMessage(msg);
    }
    
    /**
     * Maps id 8 to CMD_SHOW_SHEQU and 0x1001 (4097) to CMD_LOGIN_SUCCESS_NOTIRY. Any other id
     * leaves cmd at 0, and nothing is sent. The obj holds the bit-reversed id, so for 8, bit 3
     * moves to bit 28, giving 0x10000000.
     */
    public static void extraEntryById(int id) {
		int cmd = 0;
		if (8 == id) {
			cmd = CMD_SHOW_SHEQU;
		}
		else if (0x1001 == id) {
			cmd = CMD_LOGIN_SUCCESS_NOTIRY;
		}
		
		if (cmd != 0) {
			Message msg = new Message();
			msg.what = cmd;
			msg.obj = Integer.reverse(id);
    		
    		mCommandHandler.sendMessage(msg);
		}
	}

    /**
     * Only 1001 triggers anything: the game view is shown with no delay.
     */
    public static void entryGameModeNotify(int id) {
		if (id == 1001) {
			garvivikShowGameViewDelay(0);
		}
	}
   
    protected void doStopHjHttpTask() {
    	// Does nothing while no task is stored.
    	if (sHjHttpTask != null) {
    		sHjHttpTask.cancel(true);
    	}
    }

    public static void jumpUrl(String buginfo) {
    	Message msg = new Message();
		msg.what = CMD_JUMP_URL;
		msg.obj = buginfo;
		mCommandHandler.sendMessage(msg);
    }

    public static void sendLoginMsg(){
    	Message msg = new Message();
		msg.what = CMD_LOGIN_SUCCESS;
		msg.obj = "";
		mCommandHandler.sendMessage(msg);
    }
    
    /**
     * Runs from the CMD_JUMP_URL command and passes the address to WebBaseActivity under the "url"
     * extra.
     */
    private static void jumpAppointUrl(String urlString) {
	    Intent intent = new Intent();
	    intent.putExtra("url", urlString);
	    intent.setClass(g_Appactivity,
	    		WebBaseActivity.class);
	    g_Appactivity.startActivity(intent); 
    }
    
    public static void garvivikInput(int id,int type,int limitMax,int maxChar,int isSingle,String dftStr) {
		Message msg = new Message();
		//内部接口传值
		Bundle b = new Bundle();  
        b.putInt("id", id);
        b.putInt("type", type);
        b.putInt("limitMax", limitMax);
        b.putInt("maxChar", maxChar);
        b.putInt("isSingle", isSingle);
        b.putString("dftStr", dftStr);
        msg.setData(b);  
		msg.what = CMD_SHOW_INPUT;
		msg.obj = "";
		mCommandHandler.sendMessage(msg);
	}
    
    public static void kkkLogin(){
    	// Opens the login view with the sub-channel ID. On success the callback stores the uid as
    	// the open ID and posts CMD_LOGIN_SUCCESS, so the game is notified through
    	// notifyLoginResult inside the handler's guarded dispatch.
    	AppConnect.getInstance().showLoginView(garvivik.getGarvivikActivity(), ChanelConfig.getSubChanelId(), false, new LoginCallbackListener() {

    		@Override
    		public void callback(int code, UserInfo userInfo) {
    			// Only a successful login (101) with its user info reaches the game.
    			if (code != 101 || userInfo == null) {
    				return;
    			}
    			System.out.println("code = " + code);
    			System.out.println("userInfo.getUid() = " + userInfo.getUid()); /* 用户的uid */
    			System.out.println("userInfo.getTimestamp() = " + userInfo.getTimestamp());/* 时间戳 */
    			/* the sign verifies the login on the server, so only its presence is printed */
    			System.out.println("userInfo.getSign() = " + (userInfo.getSign() != null ? "***" : null));
    			ChanelConfig.setOpenID(userInfo.getUid());
    			garvivik.sendLoginMsg();
    		}
    	});	
    			
    }
    
    public static void accountManger(){
    	// Runs from the CMD_ACCOUNT_MANGER command, which checks first that an activity exists.
    	AppConnect.getInstance().accountManager(garvivik.getGarvivikActivity());
    }
}
