/*
 * Initialises OneSignal when the application process starts and registers
 * ExampleNotificationOpenedHandler to receive tapped notifications.
 */
package com.miremex.newbengalinewspaper.Other;

import android.app.Application;

import com.onesignal.OneSignal;

/** Registers the handler that routes tapped push notifications. */
public class NewsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new ExampleNotificationOpenedHandler(this))
                .init();
    }
}
