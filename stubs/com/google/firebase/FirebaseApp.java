package com.google.firebase;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Firebase app set-up (the service is not rebuilt). */
public class FirebaseApp {
    public static void initializeApp(Context context) {
        Log.i("FirebaseApp", "initialized for " + context.getPackageName());
    }
}
