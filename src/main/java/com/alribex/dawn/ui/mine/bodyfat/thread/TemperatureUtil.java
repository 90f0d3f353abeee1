/*
 * Hex helpers for temperature frames. getHexString writes end bytes, starting at start, as
 * uppercase hex pairs each followed by a space. getResultTemperature reads tokens 1 and 2 of such
 * a string as one hex value scaled by 0.1.
 */
package com.alribex.dawn.ui.mine.bodyfat.thread;

import java.io.UnsupportedEncodingException;

/**
 * 温度相关工具类
 */
public class TemperatureUtil {

    final static char[] HEX_CHAR_TABLE = {'0','1','2', '3', '4', '5', '6', '7','8','9', 'A','B','C','D','E','F'};
    //byte数组转换为String
    public static String getHexString(byte[] raw, int start, int end) throws UnsupportedEncodingException {
        StringBuffer hex = new StringBuffer();
        int j = 0;
        for(int i=start;i<start+end;i++){
            byte b = raw[i];
            j = (int)b & 0xFF;
            hex.append(HEX_CHAR_TABLE[j>>>4]);
            hex.append(HEX_CHAR_TABLE[j&0x0F]);
            hex.append(" ");
        }
        return hex.toString();
    }

    public static  String getResultTemperature(String input){
        try{
            String tokens[] = input.split(" ");
            int value =  Integer.parseInt(tokens[1] + tokens[2], 16);
            String temperature = new String((value * 0.1f) + "");
            // Keeps four characters, so 0x016F = 367 gives "36.7". A result shorter than four
            // characters, such as "5.0", throws and returns null.
            return temperature.substring(0,4);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

}
