/*
 * Shows a user agreement: the title is a fixed string and the body is read from a text asset
 * bundled with the app. Back and close buttons share one listener built with this activity, and
 * onCreate does the same manager registration and resource-context setup as the other screens.
 */
package com.elmefen;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmefen.util.AssetReader;
import com.elmefen.util.LogUtils;

import java.io.IOException;
import java.io.InputStream;

public class AgreementActivity extends Activity {

    private static final String logTag = "AboutActivity";
	private View.OnClickListener clickListener = new AgreementClickListener(this);//OK按钮监听器,返回监听器

    private ImageView backImage;			//返回按钮
    private ImageView closeImage;			//关闭按钮
    private TextView titleText;//标题
    private TextView contentText;
    
    /**
     * Opens the named asset and reads it through AssetReader; an IOException, such as a missing
     * file, is logged and the method returns the empty string.
     */
    private String readAgreementText(String fileName){
    	String str = "";
		try {
			InputStream is = getApplicationContext().getResources().getAssets().open(fileName);
	    	AssetReader ar = new AssetReader();
	    	str = ar.readString(is);
		} catch (IOException e) {
			LogUtils.info(logTag, e.getMessage()+e.getCause());
		}

    	return str;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.elmefen.util.AppManager.getInstance().addActivity(this);
        if( ResourceHelper.getContext() == null ){
        	ResourceHelper.setContext(this);
        }
        setContentView(LayoutIdRegistry.layoutAgreementId);  
 
        backImage = (ImageView) findViewById(ViewIdRegistry.agreementReturnId);//返回按钮
        closeImage = (ImageView) findViewById(ViewIdRegistry.agreementOkId);//关闭按钮
        backImage.setOnClickListener(clickListener);
        closeImage.setOnClickListener(clickListener);
        titleText = (TextView) findViewById(ViewIdRegistry.agreementTitleId);
        contentText = (TextView) findViewById(ViewIdRegistry.agreementContentId);
        titleText.setText("星游网络游戏使用协议");
        String str = readAgreementText("yeah_agreement.txt");
        LogUtils.info(logTag, "str=" + str);
        // An empty result leaves the layout's own text in place instead of blanking it.
        if( str != null && !"".equals(str) ){
        	contentText.setText(str);
        }
        
        
    }
    
}
