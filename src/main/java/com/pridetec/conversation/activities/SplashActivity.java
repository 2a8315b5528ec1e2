/*
 * Runs at launch. It starts loading two interstitial ads, may set the native language from the
 * device locale, then fetches a remote JSON config off the main thread and chooses the next
 * screen. On first run it opens LearnLanguageActivity without showing an ad. On later runs it
 * shows whichever interstitial has loaded, preferring the Facebook one, and that ad's dismissal
 * opens MainActivity. If neither ad has loaded, it goes straight to MainActivity. The ad fields
 * are shared between loadAds and the config task, so loadAds must run before the task finishes.
 */
package com.pridetec.conversation.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.kent.conversation.R;

import java.util.Locale;

import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.AppPreferences;
import unnamed.AppUtils;

public class SplashActivity extends AppCompatActivity {
    public AppPreferences prefs;

    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    public com.facebook.ads.InterstitialAd fbInterstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        AdSettings.addTestDevice("00000000-0000-0000-0000-000000000000");
        prefs = new AppPreferences(this);
        // Loading starts before the config fetch, so the ads get the fetch time to load, and both
        // ad fields are set before onPostExecute reads them.
        loadAds();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Array entries are compared after removing underscores and lowercasing, so an entry "EN"
        // matches a device language "en". The value stored is the device code, not the entry. This
        // runs on every launch, so a match overwrites any native language stored earlier.
        String currentLang = Locale.getDefault().getLanguage();
        String[] arry = getResources().getStringArray(R.array.array_language);
        for (String item : arry) {
            if (item.replace("_", "").toLowerCase().equals(currentLang.toLowerCase())) {
                prefs.setNativeLanguage(currentLang);
            }
        }

        setContentView(R.layout.activity_splash);
        new ConfigFetchTask().execute();
    }

    public final void loadAds() {
        fbInterstitial = new com.facebook.ads.InterstitialAd(this, "YOUR_FB_PLACEMENT_ID");
        fbInterstitial.setAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                startActivity(new Intent(getBaseContext(), MainActivity.class));
                finish();
            }
        });
        fbInterstitial.loadAd();

        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitial.setAdUnitId(AdConfig.interstitialAdUnitId);
        adMobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        });
        adMobInterstitial.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 10000, whatever its resultCode, also continues to
        // MainActivity.
        if (requestCode == 10000) {
            startActivity(new Intent(getBaseContext(), MainActivity.class));
            finish();
        }
    }

    public class ConfigFetchTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            try {
                JSONObject data = new JSONObject(AppUtils.fetchText("https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/config_app%2Fso_tay_cum_tu%2Fapp_config.json?alt=media"));
                AppUtils.limitVersionCode = data.getInt("limit_version_code");
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The flag is cleared before leaving, so the language screens open only once. No ad is
            // shown on that run.
            if (prefs.isFirstRun()) {
                prefs.setFirstRun(false);
                startActivity(new Intent(getBaseContext(), LearnLanguageActivity.class));
                finish();
            } else {
                // Once an ad is shown, this method does not navigate. The ad's dismissal listener
                // opens MainActivity and finishes instead.
                if (fbInterstitial.isAdLoaded()) {
                    fbInterstitial.show();
                } else if (adMobInterstitial.isLoaded()) {
                    adMobInterstitial.show();
                } else {
                    startActivity(new Intent(getBaseContext(), MainActivity.class));

                    finish();
                }
            }

        }
    }
}
