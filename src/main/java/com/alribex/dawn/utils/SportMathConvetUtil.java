/*
 * Converts sport figures between metric and imperial units using fixed float factors, and formats
 * durations as text. The converters are plain multiplications. The formatters split a count into
 * minutes, seconds and smaller units with integer division and remainder, and pad each part below
 * 10 with a leading zero. parseSpeed is the one formatter that does not pad.
 */
package com.alribex.dawn.utils;

public class SportMathConvetUtil {
    //公制转换英制
    public static float parseCentigrade2Fahrenheit(float cent) {
        // For example, 37 °C becomes 37 × 1.8 + 32 = 98.6 °F.
        return cent * 1.8f + 32f;
    }

    public static float parseKg2lb(float kg) {
        // For example, 10 kg becomes about 22.05 lb; parselb2kg divides by the same factor to go
        // back.
        return kg * 2.2046225f;
    }

    public static float parselb2kg(float lg) {
        return lg / 2.2046225f;
    }

    public static float parseCm2In(float cm) {
        return cm * 0.3937008f;
    }

    public static float parseIn2Cm(float in) {
        return in * 2.54f;
    }

    public static float parseFt2Cm(float ft) {
        return ft * 30.48f;
    }

    public static float parseKm2Mile(float km) {
        return km * 0.6213712f;
    }

    public static float parseCm2Ft(float cm) {
        return cm * 0.0328084f;
    }

    public static int parseEnglishSpeed(int speed) {
        // The cast to int truncates the result, so speed 10 gives 6.21 and returns 6, and speed 1
        // gives 0.
        return (int) (0.6213712f * speed);
    }

    /**
     * Splits milliseconds into minutes, seconds and hundredths. For example, 125340 ms gives
     * minutes 2, remainder 5340, seconds 5 and hundredths 34, so the text is "02'05''34". Minutes
     * above 99 print all their digits.
     */
    public static String parseTimer(long millis) {
        StringBuilder builder = new StringBuilder();
        long minutes = millis / 60000;
        long second = (millis % 60000) / 1000;
        long hundredths = ((millis % 60000) % 1000) / 10;
        if (minutes > 9) {
            builder.append(minutes).append("'");
        } else {
            builder.append("0").append(minutes).append("'");
        }
        if (second > 9) {
            builder.append(second).append("''");
        } else {
            builder.append("0").append(second).append("''");
        }
        if (hundredths > 9) {
            builder.append(hundredths);
        } else {
            builder.append("0").append(hundredths);
        }
        return builder.toString();
    }

    /**
     * String.valueOf(speed/60) + "'" + String.valueOf(speed%60) + "''"
     *
     * @param speed
     * @return
     */
    public static String parseSpeed(int speed) {
        // Nothing is zero-padded here, so 305 seconds becomes "5'5''", not "05'05''".
        StringBuilder builder = new StringBuilder();
        int minutes = speed / 60;
        int seconds = speed % 60;
        builder.append(minutes).append("'").append(seconds).append("''");
        return builder.toString();
    }

    public static String getTime(int second) {
        // Zero or negative input returns "00:00:00". For example, 3725 seconds gives hours 1,
        // minutes 2 and seconds 5, so the text is "01:02:05".
        String sportTimer = "00:00:00";
        if (second > 0) {
            int h = second / 3600;
            int m = (second % 3600) / 60;
            int s = (second % 3600) % 60;
            StringBuilder builder = new StringBuilder();
            if (h > 9)
                builder.append(h);
            else
                builder.append("0").append(h);
            builder.append(":");
            if (m > 9)
                builder.append(m);
            else
                builder.append("0").append(m);
            builder.append(":");
            if (s > 9)
                builder.append(s);
            else
                builder.append("0").append(s);
            sportTimer = builder.toString();
        }
        return sportTimer;
    }

    /**
     * For example, 125 seconds becomes "02'05''"; minutes are not wrapped into hours.
     */
    public static String parseSecond(long second) {
        long minutes = second / 60;
        long s = second % 60;
        StringBuilder builder = new StringBuilder();
        if (minutes > 9) {
            builder.append(minutes).append("'");
        } else {
            builder.append("0").append(minutes).append("'");
        }
        if (s > 9) {
            builder.append(s).append("''");
        } else {
            builder.append("0").append(s).append("''");
        }
        return builder.toString();
    }

    public static String parseDistance(float km) {
        return "" + FloatUtil.parser2Round(km);
    }

    public static String parseDistance1(float km) {
        return "" + FloatUtil.parser1Round(km);
    }


    /**
     * 骑行卡路里
     *
     * @param weight
     * @param second
     * @return
     */
    public static float getRideCalorie(int second, float weight) {
        // The result grows in proportion to both time and weight; getRunCalorie uses the same
        // shape with the factor 1.036.
        return (second * weight * 1.05f);
    }

    /**
     * 跑步卡路里
     *
     * @param weight
     * @param second
     * @return
     */
    public static float getRunCalorie(int second, float weight) {
        return (second * weight * 1.036f);
    }

    public static float getPlankCalorie(int second) {
        // 60 seconds gives about 3.33.
        return second * 0.0555556f;
    }
}
