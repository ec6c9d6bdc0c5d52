/*
 * On creation the activity publishes itself in inst, runs the Firebase and AppLovin setup and the
 * reminder's channel and calendar setup, and stores the first start time once. Each pause stores
 * the current time as the last play.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity. The first start and the last play time are for the reminder's checks.
 */
public class AppActivity extends Cocos2dxActivity {
    public static AppActivity inst;
    static boolean isShowIAP = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inst = this;
        Firebase.initializeFirebase();
        AppLovin.initAppLovin(this);
        NotificationMng.getInst().createNotificationChannel(this);
        NotificationMng.getInst().createCalendarNotify(this);
        // A stored 0 means nothing saved yet, because Utils reads a missing key as 0, so later
        // starts keep the first value.
        if (Utils.getInst().getDataLong(this, Define.FIRST_TIME_START_GAME) == 0){
            Utils.getInst().saveDataLong(this, Define.FIRST_TIME_START_GAME, System.currentTimeMillis());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Utils.getInst().saveDataLong(this, Define.LAST_TIME_PLAY_GAME, System.currentTimeMillis());
    }

    public static void setIsShowIAP(){
        isShowIAP = true;
    }
}
