/*
 * Persists the signed-in user and a history of recent logins in two SharedPreferences files,
 * "yeah_user" and "yeah_nearestUser". Names and passwords are encrypted with AesUtil under the
 * class key when stored and decrypted when read. Instances answer single keys of the user file
 * with null when a key was never written, while the static methods read or write a whole User,
 * using "" as the default. The history file holds numbered name/password slots and a "count":
 * saveNearestUser appends a slot, updateNearestUser rewrites the newest one, and loadNearestUser
 * reads them newest first and deduplicates them before picking one by index.
 */
package com.elmefen.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.elmefen.entity.LoginBean;
import com.elmefen.entity.User;

import java.util.ArrayList;
import java.util.List;

//SharedPreferences保存用户信息
public final class SessionStore {
    private static final String prefTag="SharedPre";
    //加密密钥
    static final String encryptKey="YOUR_16_BYTE_KEY";
    /** The stored user, read key by key so that a value never stored answers null. */
    private final SharedPreferences user;

    private SessionStore(Context context) {
        // Every instance opens the same "yeah_user" file, so separate instances read the same
        // stored values.
        user = context.getSharedPreferences("yeah_user", Context.MODE_PRIVATE);
    }

    /**
     * The stored user as saveUser left it.
     */
    public static SessionStore getInstance(Context context) {
        // A new wrapper is built on each call and nothing is cached here, so each getter reads the
        // stored value at the time it is called.
        return new SessionStore(context);
    }

    private String stored(String key) {
        // A null default lets callers tell a missing key from a stored empty string; loadUser uses
        // "" instead and cannot.
        return user.getString(key, null);
    }

    /** Name and password are stored encrypted, as saveUser writes them. */
    private String storedEncrypted(String key) {
        String value = stored(key);
        // A missing key returns null without reaching decryptHex, so decryption sees only values
        // that were actually stored.
        return value == null ? null : new AesUtil().decryptHex(value, encryptKey);
    }

    public String getUid() {
        return stored("id");
    }

    public String getAccount() {
        return storedEncrypted("name");
    }

    public String getPassword() {
        return storedEncrypted("password");
    }

    public String getToken() {
        return stored("token");
    }

    /** The device key, stored under mobile. */
    public String getKey() {
        return stored("mobile");
    }

    public String getInitFromId() {
        return stored("initFromid");
    }

    public String getPhone() {
        return stored("phone");
    }

    public String getEmail() {
        return stored("email");
    }

    public String getTimestamp() {
        return stored("timestamp");
    }

    public String getSign() {
        return stored("sign");
    }

    /** "1" once the device has been activated. */
    public String getLoginState() {
        return stored("activateFlag");
    }

    /**
     * 从XML中获取用户信息
     * @param context
     * @return
     */
    public static User loadUser(Context context){
        User params=new User();
        SharedPreferences sp=context.getSharedPreferences(
                "yeah_user", Context.MODE_PRIVATE);
        
        // Every field falls back to "" when its key is absent, so a user never saved comes back
        // with empty fields, not null ones.
        params.setUid(sp.getString("id",""));
        
        String nameTemp=sp.getString("name", "");
        String passowrdTemp=sp.getString("password","");
        AesUtil AesUtil=new AesUtil();
        // Name and password are decrypted even when they are the "" default, so their value for a
        // never-saved user depends on what decryptHex returns for empty input.
        String name=AesUtil.decryptHex(nameTemp, encryptKey);
        String passowrd=AesUtil.decryptHex(passowrdTemp, encryptKey);
        params.setName(name);
        params.setPassword(passowrd);
        params.setInitFromid(sp.getString("initFromid",""));
        params.setDateline(sp.getString("dateline",""));
        params.setPhone(sp.getString("phone",""));
        params.setEmail(sp.getString("email",""));   
        params.setScore(sp.getString("score",""));
        params.setIsView(sp.getString("isview",""));
        params.setType(sp.getString("type",""));
        params.setWeiboId(sp.getString("weiboId",""));
        params.setToken(sp.getString("token",""));
        params.setSecret(sp.getString("secret",""));
        params.setStatus(sp.getString("status",""));     
        params.setMobile(sp.getString("mobile",""));
        params.setIsAuto(sp.getString("isauto",""));
        params.setPhoneType(sp.getString("phonetype",""));
        params.setOperators(sp.getString("operators",""));
        params.setNetType(sp.getString("net",""));
        params.setSysVersion(sp.getString("sysversion",""));
        params.setHasSdCard(sp.getString("ishasSD",""));
        params.setScreen(sp.getString("screen",""));
        params.setTimestamp(sp.getString("timestamp",""));
        params.setSign(sp.getString("sign", ""));
        params.setActivateFlag(sp.getString("activateFlag", ""));
        return params;
    }
    
    /**
     * 从XML中获取最近登录过的用户信息
     * @param context
     * @return
     */
    public static User loadNearestUser(Context context, int index){
        User params=new User();
        LoginBean bean;
        List<LoginBean> beanList;
        SharedPreferences sp=context.getSharedPreferences(
                "yeah_nearestUser", Context.MODE_PRIVATE);
        String count=sp.getString("count","-1");
        
        // A missing count falls back to "-1" and the whole block is skipped, so an empty history
        // yields a User with no name or password set.
        if(!"-1".equals(count)){
        	int countInt=Integer.valueOf(count);
        	beanList=new ArrayList<LoginBean>();
        	// Slots are read from count down to 1, so beanList is newest first: count 3 reads
        	// name3, name2, then name1. A slot whose name was never written reads as "" and still
        	// goes through decryptHex.
        	for(int i=0;i<countInt;i++){
        		String nameTemp=sp.getString("name"+(countInt-i),"");
                String passowrdTemp=sp.getString("password"+(countInt-i),"");
            	AesUtil AesUtil=new AesUtil();
                String name=AesUtil.decryptHex(nameTemp, encryptKey);
                String passowrd=AesUtil.decryptHex(passowrdTemp, encryptKey);
                bean=new LoginBean(name, passowrd);
                beanList.add(bean);                
        	}
        	
        	//去重
        	List<LoginBean> noRepeatList=ListDeduplicator.deduplicate(beanList);
            // index counts into the deduplicated list, not the raw slots; an index at or beyond
            // its size throws IndexOutOfBoundsException.
            LoginBean recent=noRepeatList.get(index);
            params.setName(recent.getName());
            params.setPassword(recent.getPassword());
            
            
            // The deduplicated size is written back on every load so that getNoRepeatCount can
            // read it.
            Editor editor=sp.edit();
            editor.putString("noRepeatCount", String.valueOf(noRepeatList.size()));
            editor.commit();
        }        
        
        return params;
    }
    /**
     * 保存用户信息到XML
     * @param context
     * @param params
     */
    public static void saveUser(Context context,User params){
    	SharedPreferences sp=context.getSharedPreferences(
    			"yeah_user",Context.MODE_PRIVATE);
    	Editor editor=sp.edit();
    	    	
    	// Each null field is left out of the edit, so the value stored for it earlier survives;
    	// only a non-null value replaces a stored one. Name and password are encrypted before they
    	// are stored, and the other fields are stored as given.
    	String id=params.getUid();
    	String name=params.getName();
    	String password=params.getPassword();
    	String initFromid=params.getInitFromid();
    	String dateline=params.getDateline();
    	String phone=params.getPhone();
    	String email=params.getEmail();
    	String score=params.getScore();
    	String isview=params.getIsView();
    	String type=params.getType();
    	String weiboId=params.getWeiboId();
    	String token=params.getToken();
    	String secret=params.getSecret();
    	String status=params.getStatus();
    	String mobile=params.getMobile();
    	String isauto=params.getIsAuto();
    	String phonetype=params.getPhoneType();
    	String operators=params.getOperators();
    	String net=params.getNetType();
    	String sysversion=params.getSysVersion();
    	String ishasSD=params.getHasSdCard();
    	String screen=params.getScreen();
    	String timestamp=params.getTimestamp();
    	String sign=params.getSign();
		String activateFlag=params.getActivateFlag();
		
    	if(id!=null){
    		editor.putString("id",id);
    	}
    	if(name!=null){
    		AesUtil AesUtil=new AesUtil();
    		editor.putString("name",AesUtil.encryptToHex(name, encryptKey));
    	}
    	if(password!=null){
    		AesUtil AesUtil=new AesUtil();
    		editor.putString("password",AesUtil.encryptToHex(password, encryptKey));
    	}
    	if(initFromid!=null){
    		editor.putString("initFromid",initFromid);
    	}
    	if(dateline!=null){
    		editor.putString("dateline",dateline);
    	}
    	if(phone!=null){
    		editor.putString("phone",phone);
    	}
    	if(email!=null){
    		editor.putString("email",email);
    	}
    	if(score!=null){
    		editor.putString("score",score);
    	}
    	if(isview!=null){
    		editor.putString("isview",isview);
    	}
    	if(type!=null){
    		editor.putString("type",type);
    	}
    	if(weiboId!=null){
    		editor.putString("weiboId",weiboId);
    	}
    	if(token!=null){
    		editor.putString("token",token);
    	}
    	if(secret!=null){
    		editor.putString("secret",secret);
    	}
    	if(status!=null){
    		editor.putString("status",status);
    	}
    	if(mobile!=null){
    		editor.putString("mobile",mobile);
    	}
    	if(isauto!=null){
    		editor.putString("isauto",isauto);
    	}
    	if(phonetype!=null){
    		editor.putString("phonetype",phonetype);
    	}
    	if(operators!=null){
    		editor.putString("operators",operators);
    	}
    	if(net!=null){
    		editor.putString("net",net);
    	}
    	if(sysversion!=null){
    		editor.putString("sysversion",sysversion);
    	}
    	if(ishasSD!=null){
    		editor.putString("ishasSD",ishasSD);
    	}
    	if(screen!=null){
    		editor.putString("screen",screen);
    	}
    	if(timestamp!=null){
    		editor.putString("timestamp",timestamp);
    	}
    	if(sign!=null){
    		editor.putString("sign",sign);
    	}
    	if(activateFlag!=null){
    		editor.putString("activateFlag", activateFlag);
    	}
    	// commit writes all the queued puts together, synchronously.
    	editor.commit();
    }
    
    /**
     * 去掉重复剩余条数
     * @param context
     * @return
     */
    public static String getNoRepeatCount(Context context){
    	// This load runs only to refresh noRepeatCount. With no history it writes nothing, and
    	// "-1" comes back.
    	SessionStore.loadNearestUser(context, 0);
    	SharedPreferences sp=context.getSharedPreferences("yeah_nearestUser", Context.MODE_PRIVATE);
    	return sp.getString("noRepeatCount","-1");
    }
    
    /**
     * 保存最近登录的用户信息
     * @param context
     * @param params
     */
    public static void saveNearestUser(Context context,User params){
    	SharedPreferences sp=context.getSharedPreferences("yeah_nearestUser", Context.MODE_PRIVATE);
    	String countNew;
    		String countSave=sp.getString("count","0");
    		
			// count is the number of slots saved so far, and the new pair goes into slot count+1;
			// for example, from "2" this save writes name3 and password3 and sets count to "3".
			int intCountNew=Integer.valueOf(countSave);
			countNew=intCountNew+1+"";
			Editor editor=sp.edit();
			
			String name=params.getName();
			String password=params.getPassword();
			
			// An empty or null name leaves its slot key unwritten while count still advances, so
			// that slot later loads as "". The password works the same way.
			if(name!=null && !"".equals(name)){
				AesUtil AesUtil=new AesUtil();
				String newNameEncrypt=AesUtil.encryptToHex(name, encryptKey);
				editor.putString("name"+countNew, newNameEncrypt);
			}
			if(password!=null && !"".equals(password)){
				AesUtil AesUtil=new AesUtil();
				String newPaswordEncrypt=AesUtil.encryptToHex(password, encryptKey);
				editor.putString("password"+countNew, newPaswordEncrypt);
			}
			if(countNew!=null && !"".equals(countNew)){
				editor.putString("count",countNew);
			}
			
    	editor.commit();
    }
    	/**
    	 * 更新最近一次保存的用户名和密码
    	 * @param context
    	 * @param params
    	 */
    	public static void updateNearestUser(Context context,User params){
        	SharedPreferences sp=context.getSharedPreferences("yeah_nearestUser", Context.MODE_PRIVATE);
        	
        	String countSave=sp.getString("count","0");
        	// Only the newest slot, the one numbered by count, is overwritten. Nothing is written
        	// when no history has been saved (count absent or "0").
        	if(!"0".equals(countSave)){
    			String nameNew=params.getName();
    			String passworNew=params.getPassword();
    			Editor editor=sp.edit();
    			AesUtil AesUtil=new AesUtil();
    			String newNameEncrypt=AesUtil.encryptToHex(nameNew, encryptKey);
    			String newPaswordEncrypt=AesUtil.encryptToHex(passworNew, encryptKey);
        		editor.putString("name"+countSave, newNameEncrypt);
        		editor.putString("password"+countSave, newPaswordEncrypt);
        		
        		editor.commit();
        	}
    	}
}
