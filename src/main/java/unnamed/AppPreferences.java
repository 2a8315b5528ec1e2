/*
 * Reads and writes the first-run flag and the two chosen language codes in one private preferences
 * file; each setter uses apply(), so a getter called right after already sees the new value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in SharedPreferences.
 */
public class AppPreferences {
    private final SharedPreferences prefs;

    public AppPreferences(Context context) {
        // LanguageActivitiesTest reads this file name directly, so renaming it affects both.
        prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public boolean isFirstRun() {
        // Defaults to true, so a fresh install counts as a first run until setFirstRun(false).
        return prefs.getBoolean("first_run", true);
    }

    public void setFirstRun(boolean firstRun) {
        prefs.edit().putBoolean("first_run", firstRun).apply();
    }

    // Null while no native language is stored.
    public String getNativeLanguage() {
        return prefs.getString("native_language", null);
    }

    public void setNativeLanguage(String code) {
        prefs.edit().putString("native_language", code).apply();
    }

    // Null while no learning language is stored.
    public String getLearningLanguage() {
        return prefs.getString("learning_language", null);
    }

    public void setLearningLanguage(String code) {
        prefs.edit().putString("learning_language", code).apply();
    }
}
