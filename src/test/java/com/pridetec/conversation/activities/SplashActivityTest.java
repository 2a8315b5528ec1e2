/*
 * Runs SplashActivity offline. Every https request is answered in-process from configAnswer,
 * AsyncTask work runs inline, and the ad stubs fill only when a test asks. The tests cover the
 * native language taken from the device locale, first and later runs, both ad paths, activity
 * results and the config value.
 */
package com.pridetec.conversation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import unnamed.AppPreferences;
import unnamed.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    // What this machine answers to the config address; null gives no answer.
    static String configAnswer;
    /**
     * The last https address whose answer was requested, recorded even when there is no answer.
     */
    static URL configAsked;

    @BeforeClass
    public static void answerHttpsHere() {
        // Returning null leaves every other protocol to Java's built-in handlers.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) {
                return new URLConnection(url) {
                    // connect does nothing, so no socket is ever opened.
                    @Override
                    public void connect() {
                    }

                    @Override
                    public InputStream getInputStream() throws IOException {
                        configAsked = url;
                        // AppUtils.fetchText passes this IOException on to its caller.
                        if (configAnswer == null) throw new IOException("no answer");
                        return new ByteArrayInputStream(configAnswer.getBytes("UTF-8"));
                    }
                };
            }
        });
    }

    @Before
    public void setUp() {
        // Static state survives between tests, so each test resets the answer and the limit.
        configAnswer = null;
        AppUtils.limitVersionCode = 0;
        // Any AsyncTask the splash starts then runs at once on the calling thread, so it finishes
        // inside launch().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private SplashActivity launch() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the tasks already posted to the main looper, so their effects are in place before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void assertOpened(Activity activity, Class<?> screen) {
        // getNextStartedActivity also removes the intent, so the next call sees the following one.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    private static AppPreferences prefs() {
        return new AppPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    @Config(qualifiers = "fr")
    public void deviceLanguageInListIsStoredAsNative() {
        launch();
        assertEquals("fr", prefs().getNativeLanguage());
    }

    @Test
    @Config(qualifiers = "de")
    public void deviceLanguageNotInListIsNotStored() {
        launch();
        assertNull(prefs().getNativeLanguage());
    }

    @Test
    public void firstRunClearsFlagAndOpensLearnLanguage() {
        SplashActivity activity = launch();
        assertOpened(activity, LearnLanguageActivity.class);
        assertTrue(activity.isFinishing());
        assertEquals(false, prefs().isFirstRun());
    }

    @Test
    public void laterRunWithNoAdAndNoConfigAnswerOpensMain() {
        prefs().setFirstRun(false);
        SplashActivity activity = launch();
        assertOpened(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void facebookAdDismissalOpensMain() {
        prefs().setFirstRun(false);
        // Both ads fill and Facebook's is shown first; the stub dismisses it at once, which leads
        // to MainActivity.
        com.facebook.ads.InterstitialAd.fillNextLoad();
        com.google.android.gms.ads.InterstitialAd.fillNextLoad();
        SplashActivity activity = launch();
        assertOpened(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
        // Facebook went first: the AdMob ad was never shown.
        assertTrue(activity.adMobInterstitial.isLoaded());
    }

    @Test
    public void adMobAdCloseOpensMain() {
        prefs().setFirstRun(false);
        // Only AdMob fills: the Facebook load reports an error, and the AdMob ad is shown and
        // closed at once.
        com.google.android.gms.ads.InterstitialAd.fillNextLoad();
        SplashActivity activity = launch();
        assertOpened(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
        assertEquals(false, activity.adMobInterstitial.isLoaded());
    }

    @Test
    public void resultWithRequestCode10000OpensMain() {
        SplashActivity activity = launch();
        // Clears the screen this first run already opened, so only the results below can start
        // one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Request code 1 starts nothing, while 10000 opens MainActivity whatever the result code.
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onActivityResult(10000, Activity.RESULT_CANCELED, null);
        assertOpened(activity, MainActivity.class);
    }

    @Test
    public void configAnswerSetsLimitVersionCode() {
        // The answer's limit_version_code ends up in AppUtils.limitVersionCode.
        configAnswer = "{\"limit_version_code\": 42}";
        launch();
        assertEquals("firebasestorage.googleapis.com", configAsked.getHost());
        assertEquals(42, AppUtils.limitVersionCode);
    }
}
