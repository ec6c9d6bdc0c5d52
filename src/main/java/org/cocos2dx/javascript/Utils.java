/*
 * Helpers shared by the activity and the reminder: int and long values in the default preferences,
 * written with commit; a local-calendar day comparison; a foreground check for the app's own
 * process; and a millisecond-to-day conversion.
 */
package org.cocos2dx.javascript;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Lazily created single instance. Data lives in the default SharedPreferences, the same store as
 * AppLovin's TroasCache; a key with nothing stored reads as 0.
 */
public class Utils {
    private static Utils inst;
    public static Utils getInst(){
        if (inst == null){
            inst = new Utils();
        }
        return inst;
    }

    private SharedPreferences getPref(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getDataInt(Context context, String key){
        return getPref(context).getInt(key, 0);
    }

    public long getDataLong(Context context, String key){
        return getPref(context).getLong(key, 0);
    }

    public void saveDataInt(Context context, String key, int value){
        // commit blocks until the value is written, so a read right after sees the new value.
        getPref(context).edit().putInt(key, value).commit();
    }

    public void saveDataLong(Context context, String key, long value){
        getPref(context).edit().putLong(key, value).commit();
    }

    /** True when today, by the local calendar, is a later day than the day of time. */
    public boolean checkIsNewDay(long time){
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        // Year times 1000 plus day of year orders days across years. Day 365 of year Y gives
        // Y*1000+365, which is below day 1 of Y+1 at (Y+1)*1000+1. Day of year never exceeds 366,
        // so keys never overlap.
        return today.get(Calendar.YEAR) * 1000 + today.get(Calendar.DAY_OF_YEAR)
                > day.get(Calendar.YEAR) * 1000 + day.get(Calendar.DAY_OF_YEAR);
    }

    public boolean isAppRunning(Context context){
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses can return null, which counts as not running.
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo process : processes){
            // Only a process with the package's name that is in the foreground counts; a
            // background or cached one does not.
            if (process.processName.equals(context.getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
                return true;
            }
        }
        return false;
    }

    public long convertMilliTimeToDay(long millis){
        // Truncates toward zero: 1.9 days in milliseconds gives 1.
        return TimeUnit.MILLISECONDS.toDays(millis);
    }
}
