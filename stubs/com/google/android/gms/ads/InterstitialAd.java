// Stand-in for Google's AdMob SDK (com.google.android.gms.ads), which is not rebuilt here.
// As with no ad network, no ad fills; only a test's call of fillNextLoad fills the next load.
// show() of a loaded ad closes it at once through the listener.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * The ad unit id is ignored here; the SDK's loadAd throws unless one was set.
 */
public class InterstitialAd {
    private static boolean fillNextLoad;

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public static void fillNextLoad() {
        fillNextLoad = true;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = fillNextLoad;
        fillNextLoad = false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onAdClosed();
        }
    }
}
