/*
 * Looks up resource ids by name at run time in the app's own package, one method per resource
 * type, through a single static context. Every lookup reads the stored context, so setContext must
 * have been called first or the call throws NullPointerException; a name with no match yields 0
 * from getIdentifier.
 */
package com.elmefen;

import android.content.Context;

/**
 * 
 * 获取系统中的资源
 */

public final class ResourceHelper {
    /**
     * The screens in this package set it only while it is still null.
     */
    private static Context context;  
   
    /**
     * 获取图片
     * @param res 图片名称
     * @return 图片ID
     */
    public static int getDrawableId(String res){
		// For example getDrawableId("a") returns the id of drawable a if one exists, else 0.
		return ResourceHelper.getContext().getResources().getIdentifier(res,
            "drawable", ResourceHelper.getContext().getPackageName());
    }
    
    /**
     * 获取attr ID
     */
    private static int getAttrId(String res){
		return ResourceHelper.getContext().getResources().getIdentifier(res, "attr", ResourceHelper.getContext().getPackageName());
    }
    /**
     * 获取menu ID
     */
    private static int getMenuId(String res){
		return ResourceHelper.getContext().getResources().getIdentifier(res, "menu", ResourceHelper.getContext().getPackageName());
    }
    
    /**
     * 获取颜色ID
     */
    public static int getColorId(String res){
		return ResourceHelper.getContext().getResources().getIdentifier(res, "color", ResourceHelper.getContext().getPackageName());
    }
    
    /**
     * 获取系统id由id_名称对应resource文件
     */
    public static int getIdResId(String res){
		return ResourceHelper.getContext().getResources().getIdentifier(res, "id", ResourceHelper.getContext().getPackageName());
    }
    
    /**
     * 获取layout id由layout_名称对应resource文件
     */
    public static int getLayoutId(String res){
    	return ResourceHelper.getContext().getResources().getIdentifier(res, "layout", ResourceHelper.getContext().getPackageName());
    }
    
    /**
     * 获取字符串ID
     */
    public static int getStringId(String res){
    	return ResourceHelper.getContext().getResources().getIdentifier(res, "string", ResourceHelper.getContext().getPackageName());
    }

    /**
     * 获取style ID
     */
    public static int getStyleId(String res){
    	return ResourceHelper.getContext().getResources().getIdentifier(res, "style", ResourceHelper.getContext().getPackageName());
    }

	/**
	 * Returns null until setContext runs; the screens here check for that before setting it.
	 */
	public static Context getContext() {
		return context;
	}
	
	/**
	 * A null argument throws NullPointerException before anything is stored.
	 */
	public static void setContext(Context context) {
		// The application context, so that no screen is kept after it closes.
		ResourceHelper.context = context.getApplicationContext();
	}

    /**
     * 获取raw ID
     */
    public static int getRawId(String res){
    	return ResourceHelper.getContext().getResources().getIdentifier(res, "raw", ResourceHelper.getContext().getPackageName());
    }




}
