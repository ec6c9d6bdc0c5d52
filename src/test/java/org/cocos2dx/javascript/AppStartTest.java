/*
 * Robolectric tests of the game's start. The shared launch helper resets AppLovin's static ad
 * state and runs everything the start posted. The tests check the activity's setup, the reminder
 * alarm and channel, the kept first-start time, AppsFlyer logging, Firebase's null guard and the
 * rating's fallback to the store. logged and alarmAtNext21 are reused by the other test classes.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Calendar;

/** The start, and the attribution, analytics and rating that it sets up. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** Clears the ad state that an earlier test left, launches the game and runs what its start posted. */
    static AppActivity launch() {
        // AppLovin's fields are static and outlive each activity; without this, a test would see
        // ads that an earlier test loaded or flagged as offline.
        AppLovin.resetInter();
        AppLovin.resetRewarded();
        AppLovin.isNoNetwork = false;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Runs the SDK callbacks the start posted, so the ads are ready and the banner is attached
        // when launch returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static boolean logged(String tag, String text) {
        // A substring match over every message under the tag, in the log that ShadowLog has kept
        // since its last reset.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    /** Whether the alarm is set for the next 21:00 by the local calendar, to the second. */
    static boolean alarmAtNext21() {
        Calendar calendar = Calendar.getInstance();
        // At or after 21:00 the next 21:00 is tomorrow: 22:30 gives tomorrow's 21:00, and 20:30
        // gives today's.
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 21) calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 21);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        AlarmManager alarmManager = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        // MILLISECOND is left over from now, so both sides are cut to whole seconds before they
        // are compared.
        return calendar.getTimeInMillis() / 1000 == shadowOf(alarmManager).getNextScheduledAlarm().triggerAtTime / 1000;
    }

    @Test
    public void startSetsEveryJobGoingAndKeepsTheFirstStart() {
        // Robolectric builds the app's Application, and it must be AFApplication for the AppsFlyer
        // setup to have run.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AFApplication);
        AppActivity activity = launch();

        assertSame(activity, AppActivity.inst);
        assertTrue(AppLovin.isInterAdAvailable() && AppLovin.isRewardAdAvailable());
        assertTrue(AppLovin.adView.isAttachedToWindow());
        assertTrue(alarmAtNext21());
        assertNotNull(activity.getSystemService(NotificationManager.class).getNotificationChannel(Define.NOTIFY_CHANNEL_ID));
        long firstStart = Utils.getInst().getDataLong(activity, Define.FIRST_TIME_START_GAME);
        assertTrue(firstStart > 0);

        // The second launch shares the same default preferences, so reading through the first
        // activity sees whatever it stored.
        launch();
        assertEquals(firstStart, Utils.getInst().getDataLong(activity, Define.FIRST_TIME_START_GAME));
    }

    @Test
    public void attributionIsSetUpAtStartAndEventsGoWithTheActivity() {
        // The init and start logs come from the application's creation, before any launch in this
        // test.
        assertEquals("init: YOUR_APPSFLYER_DEV_KEY", ShadowLog.getLogsForTag("AppsFlyerLib").get(0).msg);
        assertEquals("start: YOUR_APPSFLYER_DEV_KEY", ShadowLog.getLogsForTag("AppsFlyerLib").get(1).msg);

        AppActivity activity = launch();
        AFApplication.logEvent("level_start");
        // The event carries no values, shown as null, and is tied to the current activity.
        assertTrue(logged("AppsFlyerLib", "event: level_start null from " + activity));
        assertTrue(logged(AFApplication.LOG_TAG, "Event sent successfully"));
    }

    @Test
    public void analyticsEventsAreDroppedUntilFirebaseIsSetUp() {
        // Clearing the instance restores the state before initializeFirebase; logEvent must then
        // drop the event without throwing.
        Firebase.mFirebaseAnalytics = null;
        Firebase.logEvent("early");
        assertFalse(logged("FA", "early"));

        launch();
        Firebase.logEvent("level_start");
        Bundle params = new Bundle();
        params.putInt("level", 3);
        Firebase.logEventWithParam("level_end", params);
        assertTrue(logged("FA", "Logging event: level_start null"));
        assertTrue(logged("FA", "Logging event: level_end Bundle[{level=3}]"));
    }

    @Test
    public void ratingOpensTheStorePageWhenTheReviewFlowCannotStart() {
        AppActivity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        Rating.requestReviewFlow();
        shadowOf(Looper.getMainLooper()).idle();
        // The review flow cannot start here, and with activity checks off any intent starts, so
        // the market URI is opened.
        assertEquals(Uri.parse("market://details?id=org.cocos2dx.javascript"), shadow.getNextStartedActivity().getData());

        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=org.cocos2dx.javascript");
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        // With checks on, the market URI no longer resolves while the web one does, so the web
        // page is opened instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        Rating.requestReviewFlow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(web, shadow.getNextStartedActivity().getData());
    }
}
