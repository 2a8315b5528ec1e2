// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not rebuilt here.
package com.facebook.ads;

/**
 * Only two callbacks here; the SDK's class has more, such as onAdLoaded.
 */
public abstract class AbstractAdListener {
    public void onError(Ad ad, AdError adError) {
    }

    public void onInterstitialDismissed(Ad ad) {
    }
}
