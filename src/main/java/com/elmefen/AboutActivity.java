/*
 * Shows a screen with two image buttons, back and close, that hand their clicks to one shared
 * listener created with this activity. onCreate registers the activity with the app-wide manager
 * and sets the shared resource context before inflating the layout.
 */
package com.elmefen;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.elmefen.util.AppManager;

public class AboutActivity extends Activity {

    private static final String logTag = "AboutActivity";
	private View.OnClickListener clickListener = new AboutClickListener(this);//OK按钮监听器,返回监听器

    private ImageView backImage;			//返回按钮
    private ImageView closeImage;			//关闭按钮
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        // Only the first screen to start sets the shared context; later ones keep the one already
        // stored.
        if( ResourceHelper.getContext() == null ){
        	ResourceHelper.setContext(this);
        }
        setContentView(LayoutIdRegistry.layoutAboutId);  
 
        backImage = (ImageView) findViewById(ViewIdRegistry.aboutReturnId);//返回按钮
        closeImage = (ImageView) findViewById(ViewIdRegistry.aboutOkId);//关闭按钮
        backImage.setOnClickListener(clickListener);
        closeImage.setOnClickListener(clickListener);
        
        
    }
    
}
