// Stand-in for Google's AdMob SDK (com.google.android.gms.ads), which is not rebuilt here.
package com.google.android.gms.ads;

/**
 * Only onAdClosed here; the SDK's AdListener has more callbacks, such as onAdLoaded.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
