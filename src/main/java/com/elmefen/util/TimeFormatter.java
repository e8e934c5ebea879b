/*
 * Turns a yyyyMMddHHmmss timestamp, read in the default time zone, into the milliseconds elapsed
 * since it, as decimal text; unparseable input gives "0".
 */
package com.elmefen.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具类
 */
public final class TimeFormatter {

    /**
     * log tag
     */
    private static final String tag = "TimeTool";

    /**
     * 当前时间与给定日期相差的毫秒数，解析失败时为 0
     * 
     * @param originalDate
     *            以yyyyMMddHHmmss格式传入
     * @return 相差的毫秒数字符串
     */
    public static String elapsedSince(String originalDate)
    {

        long sysMillis = System.currentTimeMillis();
        long diff = 0;

        SimpleDateFormat dateFmt = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date;
        try
        {
            date = dateFmt.parse(originalDate);
            // For example, a timestamp one minute in the past gives "60000", and a timestamp in
            // the future gives a negative number.
            diff = (sysMillis - date.getTime());
        }
        catch (ParseException e)
        {
            LogUtils.info(tag, "getTimeMillis方法抛异常！");
            e.printStackTrace();
        }
        return String.valueOf(diff);
    }

}
