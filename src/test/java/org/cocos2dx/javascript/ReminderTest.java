/*
 * Robolectric tests of the daily reminder. Each test calls NotificationBroadcast.onReceive
 * directly, under a test time zone that puts the local clock at a chosen hour and with saved
 * first-start, play-day and last-play values. It then checks which notification id, if any,
 * appears and what it says. The default zone is restored after each test.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private static final long DAY = 86_400_000;
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
    private final TimeZone timeZone = TimeZone.getDefault();

    @Before
    public void setUp() {
        // By default it is 22:30 local, the game started two days ago and no process is in the
        // foreground, so a reminder is due.
        setHour(22);
        save(Define.FIRST_TIME_START_GAME, -2 * DAY);
        setProcesses();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(timeZone);
    }

    /** Makes the local time hour:30 through the default time zone. */
    private void setHour(int hour) {
        // Subtracts the minutes since UTC midnight from the wanted hour:30, modulo 1440, giving
        // the zone offset. For example, UTC 10:00 (600) and hour 22 give 1350 - 600 = 750 minutes.
        long offset = Math.floorMod(hour * 60 + 30 - System.currentTimeMillis() / 60_000 % 1440, 1440);
        // Offsets above 720 minutes are taken the other way round, so 750 becomes -690, keeping
        // the offset within 12 hours either side.
        TimeZone.setDefault(new SimpleTimeZone((int) ((offset > 720 ? offset - 1440 : offset) * 60_000), "test"));
    }

    private void setProcesses(RunningAppProcessInfo... processes) {
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Arrays.asList(processes));
    }

    /** Stores now plus ago (a negative time) under key. */
    private void save(String key, long ago) {
        Utils.getInst().saveDataLong(app, key, System.currentTimeMillis() + ago);
    }

    private String titleAfterReceive(int notificationId) {
        // Each call is one firing of the alarm; the empty intent carries nothing.
        new NotificationBroadcast().onReceive(app, new Intent());
        Notification notification = notifications.getNotification(notificationId);
        // Null when nothing was posted under that id.
        return notification == null ? null : shadowOf(notification).getContentTitle().toString();
    }

    @Test
    public void reminderIsPostedAndItsTapOpensTheGame() {
        assertEquals("Merge & Fight!", titleAfterReceive(1));
        Notification notification = notifications.getNotification(1);
        assertEquals("Come and Kill the enemies", shadowOf(notification).getContentText());
        assertEquals(Define.NOTIFY_CHANNEL_ID, notification.getChannelId());
        assertTrue(AppStartTest.alarmAtNext21());

        // The saved intent is what a tap would send; launching NotificationOpen with it must start
        // AppActivity and finish.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        NotificationOpen open = Robolectric.buildActivity(NotificationOpen.class, tap).setup().get();
        assertEquals(AppActivity.class.getName(), shadowOf(open).getNextStartedActivity().getComponent().getClassName());
        assertTrue(open.isFinishing());
    }

    @Test
    public void nothingOnDayZeroBefore21OrInTheForegroundThoughTheForegroundUsesTheDay() {
        // A first start of now is day zero, on which nothing may be posted; the size check below
        // covers this call too.
        save(Define.FIRST_TIME_START_GAME, 0);
        titleAfterReceive(1);
        save(Define.FIRST_TIME_START_GAME, -2 * DAY);
        setHour(20);
        titleAfterReceive(1);
        assertTrue(AppStartTest.alarmAtNext21());
        // Neither the day-zero receive nor the 20:30 receive counted a play day.
        assertEquals(0, Utils.getInst().getDataInt(app, Define.COUNT_DAY_PLAY_GAME));

        setHour(22);
        RunningAppProcessInfo game = new RunningAppProcessInfo(app.getPackageName(), 1, null);
        game.importance = RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        setProcesses(game);
        titleAfterReceive(1);
        assertEquals(0, notifications.size());
        // In the foreground nothing is posted, yet the play-day count still rises to 1.
        assertEquals(1, Utils.getInst().getDataInt(app, Define.COUNT_DAY_PLAY_GAME));
    }

    @Test
    public void inTheFirstWeekCountsTwoFourAndSixPostNothingAndMessageIdTenWrapsToOne() {
        // Starting the message counter at 9 makes the first post use message 10 and the next one
        // wrap to message 1, whose title is "Merge & Fight!".
        Utils.getInst().saveDataInt(app, Define.COUNT_NOTIFY_ID, 9);
        // Each receive raises the play-day count, which is also the notification id; in the first
        // week only odd counts post.
        for (int day = 1; day <= 7; day++) assertEquals(day % 2 == 1, titleAfterReceive(day) != null);
        assertEquals("Practice your brain", shadowOf(notifications.getNotification(1)).getContentTitle());
        assertEquals("Chill out, relax and have an open mind", shadowOf(notifications.getNotification(1)).getContentText());
        assertEquals("Merge & Fight!", shadowOf(notifications.getNotification(3)).getContentTitle());
    }

    @Test
    public void pastCountSevenOnlyAfterADaySinceTheLastPlay() {
        Utils.getInst().saveDataInt(app, Define.COUNT_DAY_PLAY_GAME, 7);
        // One minute short of a day since the last play, so count 8 posts nothing.
        save(Define.LAST_TIME_PLAY_GAME, -DAY + 60_000);
        assertNull(titleAfterReceive(8));
        // One minute past a day, so the next count, 9, posts.
        save(Define.LAST_TIME_PLAY_GAME, -DAY - 60_000);
        assertNotNull(titleAfterReceive(9));
    }
}
