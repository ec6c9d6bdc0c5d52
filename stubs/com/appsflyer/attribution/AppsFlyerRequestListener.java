package com.appsflyer.attribution;

/** Stand-in for the AppsFlyer request listener (the service is not rebuilt). */
public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String description);
}
