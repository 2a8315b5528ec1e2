/*
 * Holds the interstitial ad unit id that the AdMob ad is given.
 */
package unnamed;

public class AdConfig {
    // AdMob interstitial unit id: a placeholder, like the app id in App.
    public static String interstitialAdUnitId = "ca-app-pub-0000000000000000/0000000000";
}
