/*
 * Handles the daily alarm broadcast. It first re-arms the next alarm, then runs a chain of checks
 * that can each stop the reminder, and finally posts one notification that opens NotificationOpen.
 * The checks read and update values kept through Utils under the keys in Define: the first start
 * time, the hour of day, a receive counter, whether the app is running, and the time since the
 * last play. A rotating id from 1 to 10 chooses the title and the text.
 */
package org.cocos2dx.javascript;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.Calendar;

public class NotificationBroadcast extends BroadcastReceiver {
    public String TAG = "NotificationBroadcast";
    @Override
    public void onReceive(Context context, Intent intent) {

        //set new alarm
        NotificationMng.getInst().createCalendarNotify(context);

        // check day D0 after installing
        long firstTimeStartGame = Utils.getInst().getDataLong(context, Define.FIRST_TIME_START_GAME);
        // When checkIsNewDay reports no new day since the first start, the receiver stops here.
        // The alarm was re-armed above, so it still fires again the next day.
        boolean isNewDay = Utils.getInst().checkIsNewDay(firstTimeStartGame);
        if (!isNewDay){
            Log.i(TAG, "day D0 don't send notify");
            return;
        }

        // don't send notification before 21h
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY is 0 to 23 in local time, so only receives between 21:00 and 23:59 go on.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 21){
            Log.i(TAG,"don't send notify before 21h");
            return;
        }

        // day X after installing
        int countDayPlayGame = Utils.getInst().getDataInt(context, Define.COUNT_DAY_PLAY_GAME);
        // The counter grows once for each receive that passes the checks above. It is saved before
        // the skip checks below, so skipped counts are still recorded.
        countDayPlayGame += 1;
        Utils.getInst().saveDataInt(context, Define.COUNT_DAY_PLAY_GAME, countDayPlayGame);
        Log.i(TAG,"countDayPlayGame: " + countDayPlayGame);

        // don't send notification during 3 days
        if (countDayPlayGame == 2 || countDayPlayGame == 4 || countDayPlayGame == 6){
            // Counts 2, 4 and 6 are skipped, so among counts 1 to 7 a notification can go out only
            // at 1, 3, 5 and 7.
            Log.i(TAG,"don't send notify during 3 days");
            return;
        }

        // Nothing is sent while isAppRunning reports the app as running; the counter has already
        // advanced.
        boolean playing = Utils.getInst().isAppRunning(context);
        if (playing){
            Log.i(TAG,"don't send notify when playing game");
            return;
        }

        // From count 8 on, sending also needs convertMilliTimeToDay of the time since the stored
        // last play time to be at least 1.
        if (countDayPlayGame > 7){
            Log.i(TAG,"playing game more than 7 days");
            long lastTimePlayGame = Utils.getInst().getDataLong(context, Define.LAST_TIME_PLAY_GAME);
            long timeElapsed = calendar.getTimeInMillis()-lastTimePlayGame;
            long daysElapsed = Utils.getInst().convertMilliTimeToDay(timeElapsed);
            if (daysElapsed < 1){
                Log.i(TAG,"last play time < 24h");
                return;
            }
        }

        // The id cycles through 1 to 10: a stored 10 becomes 11 and wraps to 1, so titles and
        // texts repeat every ten notifications sent.
        int countNotifyId = Utils.getInst().getDataInt(context, Define.COUNT_NOTIFY_ID);
        countNotifyId += 1;
        if (countNotifyId > 10){
            countNotifyId = 1;
        }
        Utils.getInst().saveDataInt(context, Define.COUNT_NOTIFY_ID, countNotifyId);


        Log.i(TAG,"push notification");
        Intent launchNotificationIntent = new Intent(context, NotificationOpen.class);
        launchNotificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The current time cast to int gives each PendingIntent its own request code, so a new one
        // does not update an earlier notification's intent. FLAG_IMMUTABLE is required for
        // PendingIntents on recent Android versions.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                (int) System.currentTimeMillis(),
                launchNotificationIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // Posts to the channel registered by NotificationMng.createNotificationChannel, with the
        // splash image scaled to 128 by 128 as the large icon.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, Define.NOTIFY_CHANNEL_ID)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_notification)
                .setShowWhen(true)
                .setLargeIcon(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_splash), 128, 128, false))
                .setContentTitle(getContentTitle(countNotifyId))
                .setContentText(getContentText(countNotifyId))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true);

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // The day count is used as the notification id, so a new notification replaces a shown one
        // only when the count matches.
        notificationManagerCompat.notify(countDayPlayGame, builder.build());
    }

    /**
     * Ids 1 to 9 each map to their own title, and 10 or any other value falls to the default.
     */
    private String getContentTitle(int id) {
        String title;
        switch (id){
            case 1:
                title = "Merge & Fight!";
                break;
            case 2:
                title = "Only 3% user can pass level 50";
                break;
            case 3:
                title = "Are you ready to fight?";
                break;
            case 4:
                title = "Your friend have completed level 100. Can you?";
                break;
            case 5:
                title = "Hey,";
                break;
            case 6:
                title = "Chill with Merge Imposter";
                break;
            case 7:
                title = "Take a break";
                break;
            case 8:
                title = "Time to reduce stress";
                break;
            case 9:
                title = "Play and relax";
                break;
            default:
                title = "Practice your brain";
                break;
        }
        return title;

    }

    /**
     * Mirrors getContentTitle case by case, so the title and the text always come from the same
     * id.
     */
    private String getContentText(int id) {
        String text;
        switch (id){
            case 1:
                text = "Come and Kill the enemies";
                break;
            case 2:
                text = "Can you do it? Try now!";
                break;
            case 3:
                text = "Show us your skill";
                break;
            case 4:
                text = "Build your team and pass level 100!";
                break;
            case 5:
                text = "Your friend played this game over 2 hours today";
                break;
            case 6:
                text = "Your calm mind is the ultimate weapon against your challenges. So relax";
                break;
            case 7:
                text = "Don't take things too seriously, and just chill";
                break;
            case 8:
                text = "Relax. Just relax and have fun doing what you're doing";
                break;
            case 9:
                text = "Just breathing can be such a luxury sometimes";
                break;
            default:
                text = "Chill out, relax and have an open mind";
                break;
        }
        return text;
    }
}
