package com.elmefen.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 流工具类
 */
public final class AssetReader {
    
    private static final String tag="StreamUtil";
    
    /**
     * 字节数组转换成字符串
     * @param bytes
     * @return
     */
    static public String bytesToString(byte[] bytes){
        //将字节数组转换成字符串
        String byteToString=null;
        // Returns null when decoding fails, including when bytes is null.
        try{
            byteToString=new String(bytes,"UTF-8");
        }catch (Exception e) {
            LogUtils.error(tag, "byteToString()方法异常："
                    + e.getMessage() + e.getCause());
        }
        return byteToString;
    }

    /**
     * 输入流转换为字节数组
     * 
     * @param in
     * @return
     */
    static public byte[] readStream(InputStream in){
        ByteArrayOutputStream byteArrayOutputStream=null;
        // Reads in 1 KB chunks until read returns -1.
        byte[] buffer = new byte[1024];
        int len = -1;
        try{
            byteArrayOutputStream = new ByteArrayOutputStream();
            while (( len = in.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
            // On an exception the bytes read so far are returned, possibly an empty array; the
            // input is closed either way.
            byteArrayOutputStream.close();
        } catch (Exception e) {
            LogUtils.error(tag, "readInputStream()方法异常："
                    + e.getMessage() + e.getCause());
        } finally {
            try { in.close(); } catch (Exception e) { }
        }
        // toByteArray still works after close on a ByteArrayOutputStream.
        return byteArrayOutputStream.toByteArray();
    }
    
    /**
     * 将输入流转换为字符串
     * 
     * @param is
     * @return 输入流得到的字符串
     */
    public final String readString(InputStream is){
        byte[] streamByte=readStream(is);
        return bytesToString(streamByte);
    }
}
