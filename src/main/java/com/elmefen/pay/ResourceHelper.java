/*
 * Looks up resource ids by name at run time, with one method per resource type. Every method goes
 * through the single static context saved by setContext. setContext must run before any lookup;
 * until then the context is null and each getter throws NullPointerException. Each lookup returns
 * 0 when no resource of that name and type exists.
 */
package com.elmefen.pay;

import android.content.Context;

public final class ResourceHelper
{
	private static Context context;

	public static int getColorId(String name)
	{
		// getIdentifier searches only the package of the saved context, so a name must match a
		// resource built into that app.
		return context.getResources().getIdentifier(name, "color", context.getPackageName());
	}

	public static Context getContext()
	{
		return context;
	}

	public static void setContext(Context context)
	{
		// The application context, so that no screen is kept after it closes.
		ResourceHelper.context = context.getApplicationContext();
	}

	public static int getDrawableId(String name)
	{
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static int getIdResId(String name)
	{
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}

	public static int getLayoutId(String name)
	{
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	@SuppressWarnings("unused")
	private static int getMenuId(String name)
	{
		return context.getResources().getIdentifier(name, "menu", context.getPackageName());
	}

	public static int getRawId(String name)
	{
		return context.getResources().getIdentifier(name, "raw", context.getPackageName());
	}

	public static int getStringId(String name)
	{
		return context.getResources().getIdentifier(name, "string", context.getPackageName());
	}

	public static int getStyleId(String name)
	{
		return context.getResources().getIdentifier(name, "style", context.getPackageName());
	}

	@SuppressWarnings("unused")
	private static int getAttrId(String name)
	{
		return context.getResources().getIdentifier(name, "attr", context.getPackageName());
	}
}
