/*
 * Holds shared string keys: the notification channel id and the preference key names that the
 * notification code reads and writes through Utils.
 */
package org.cocos2dx.javascript;

public class Define {
    public static String NOTIFY_CHANNEL_ID = "Merge Imposter IOPlus Notification";
    public static String FIRST_TIME_START_GAME = "firstTimeStartGame";
    public static String COUNT_DAY_PLAY_GAME = "countDayPlayGame";
    public static String LAST_TIME_PLAY_GAME = "lastTimePlayGame";
    public static String COUNT_NOTIFY_ID = "countNotifyId";
    public static String NEW_USER = "newUser";
}
