// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not rebuilt here.
// As with no ad network, a load reports an error; only a test's call of fillNextLoad fills the
// next load. show() of a loaded ad dismisses it at once through the listener.
package com.facebook.ads;

import android.content.Context;

/**
 * loadAd reports at once here; the SDK loads in the background and calls back later.
 */
public class InterstitialAd implements Ad {
    private static boolean fillNextLoad;

    private AbstractAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public static void fillNextLoad() {
        fillNextLoad = true;
    }

    public void setAdListener(AbstractAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = fillNextLoad;
        fillNextLoad = false;
        if (!loaded) {
            listener.onError(this, new AdError());
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onInterstitialDismissed(this);
        }
    }
}
