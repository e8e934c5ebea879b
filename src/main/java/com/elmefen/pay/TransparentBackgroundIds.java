/*
 * Looks up two transparent colour ids once, at class load, which needs ResourceHelper's context
 * already set.
 */
package com.elmefen.pay;

public final class TransparentBackgroundIds
{
	/** 透明背景 **/
	private static int transparentBackgroundId;
	private static int transparentBackgroundId2;

	static
	{
		// 查询结果未被保存
		ResourceHelper.getColorId("yeah_transparent_background");
		ResourceHelper.getColorId("yeah_transparent_background_2");
	}
}
