/*
 * Lazily creates one shared instance that schedules the 21:00 alarm delivering
 * NotificationBroadcast and registers the channel those notifications are posted to. The receiver
 * calls createCalendarNotify again on every alarm. The fixed request code 0 and the same intent
 * make each call replace the pending alarm instead of adding another.
 */
package org.cocos2dx.javascript;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;
import java.util.Date;

public class NotificationMng {
    private static NotificationMng inst;
    public static NotificationMng getInst(){
        if (inst == null){
            inst = new NotificationMng();
        }
        return inst;
    }


    public void createCalendarNotify(Context context){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 21);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        // If today's 21:00 has already passed, the first trigger moves to tomorrow: at 22:15 it
        // fires at 21:00 the next day, and at 20:00 it fires today.
        if (calendar.getTime().compareTo(new Date()) < 0) calendar.add(Calendar.DAY_OF_MONTH, 1);
        Intent intent = new Intent(context, NotificationBroadcast.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

        // On API 23 and later, an exact alarm that is allowed while idle is set with the same
        // PendingIntent, so AlarmManager keeps only this one. The receiver's call to this method
        // then schedules the next day.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }


    /**
     * The channel id must match Define.NOTIFY_CHANNEL_ID, which the notification builder uses.
     * Channels do not exist before API 26, so nothing is done on older versions.
     */
    public void createNotificationChannel(Context context){
        if (Build.VERSION. SDK_INT >= Build.VERSION_CODES. O) {
            CharSequence name = "Merge Imposter IOPlus";
            String description = "Merge Imposter IOPlus Channel";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(Define.NOTIFY_CHANNEL_ID, name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
