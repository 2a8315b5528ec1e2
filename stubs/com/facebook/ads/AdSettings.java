// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not rebuilt here.
package com.facebook.ads;

/**
 * addTestDevice does nothing here; the SDK marks the device to get test ads.
 */
public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
