// Stand-in for Google's AdMob SDK (com.google.android.gms.ads), which is not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * initialize does nothing here; the SDK starts the ads library.
 */
public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
