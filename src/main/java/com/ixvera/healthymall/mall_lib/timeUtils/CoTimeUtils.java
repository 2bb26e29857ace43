package com.ixvera.healthymall.mall_lib.timeUtils;

import java.text.SimpleDateFormat;

public class CoTimeUtils {


    /**
     * Returns the milliseconds from now until timeStr, negative once it has passed. A
     * time one minute ahead gives about 60000; null or unparseable input gives 0.
     */
    public static Long timeStrToMillis(String timeStr) {
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式

            Long time = df.parse(timeStr).getTime();

            long mTime = System.currentTimeMillis();

            return time - mTime;

        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    //用于时间戳比较
    public static Long timeStrToMillisFormal(String timeStr) {
        // The sign is reversed: the result is positive once timeStr lies in the past.
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式

            Long time = df.parse(timeStr).getTime();

            long mTime = System.currentTimeMillis();

            return mTime - time ;

        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }
}
