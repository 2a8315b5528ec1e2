/*
 * Sets up app-wide services once when the process starts: the app initializer first, then the
 * mobile ads SDK, then a notification builder enabled for the Notification channel type, and
 * finally a log interceptor whose shouldLog answers false for every priority and tag.
 */
package com.pridetec.conversation;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import unnamed.AppInitializer;
import unnamed.LogInterceptor;
import unnamed.LogManager;
import unnamed.NotificationHelper;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.initialize(this);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        NotificationHelper.NotificationBuilder builder = NotificationHelper.getBuilder(this);
        builder.setChannelType(NotificationHelper.NotificationChannelType.Notification);
        builder.setEnabled(true);
        builder.build();

        LogManager.setInterceptor(new LogInterceptor() {
            @Override
            public boolean shouldLog(int iPriority, String sTag) {
                return false;
            }
        });
    }

}
