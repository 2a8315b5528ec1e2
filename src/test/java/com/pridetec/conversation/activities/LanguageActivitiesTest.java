/*
 * Drives the two language-choice screens. Each is started with or without the "key" extra, and its
 * rows are read and tapped through the list's laid-out children. The test then checks the stored
 * preference, the next started activity and whether the screen finishes. The learning choice
 * stored first decides which language the native list leaves out.
 */
package com.pridetec.conversation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kent.conversation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivitiesTest {

    /**
     * Mode 1 adds the int extra "key" = 1, and any other mode sends none; setup lays out the list
     * before any checks.
     */
    private static <T extends Activity> T start(Class<T> screen, int mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (mode == 1) {
            intent.putExtra("key", 1);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * A child's index equals its adapter position only while every row fits on screen, as with
     * these lists of two or three rows.
     */
    private static String row(Activity activity, int position, int textId) {
        RecyclerView list = activity.findViewById(R.id.rvLanguage);
        return ((TextView) list.getChildAt(position).findViewById(textId)).getText().toString();
    }

    /**
     * The click reaches the row's listener in LanguageAdapter, which reports the tapped position
     * to the screen.
     */
    private static void tap(Activity activity, int position) {
        ((RecyclerView) activity.findViewById(R.id.rvLanguage)).getChildAt(position).performClick();
    }

    /**
     * Reads the preferences file directly; a key that was never written gives null.
     */
    private static String stored(String key) {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getString(key, null);
    }

    @Test
    public void learnScreenListsLanguagesAndTapOpensNativeScreen() {
        LearnLanguageActivity activity = start(LearnLanguageActivity.class, 0);
        // No native language is stored yet, so the screen uses the default English resources.
        assertEquals("Choose the language to learn", activity.tvTitle.getText().toString());
        assertEquals(View.GONE, activity.ivBack.getVisibility());
        // Three rows: the label names each language in that language, and the local name names it
        // in the screen's language, here English.
        assertEquals(3, activity.rvLanguage.getChildCount());
        assertEquals("Français", row(activity, 1, R.id.tvLabel));
        assertEquals("French", row(activity, 1, R.id.tvLocalName));

        tap(activity, 1);
        // The code is stored as the list gives it, capitalised "Fr", not in the lowercase device
        // form.
        assertEquals("Fr", stored("learning_language"));
        SplashActivityTest.assertOpened(activity, NativeLanguageActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeScreenLeavesOutLearningLanguageInItsLocaleAndTapOpensMain() {
        // With Vietnamese stored as native and English as learning, the native screen shows
        // Vietnamese text and drops English, which leaves two rows with French first.
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        prefs.setNativeLanguage("Vi");
        prefs.setLearningLanguage("En");
        NativeLanguageActivity activity = start(NativeLanguageActivity.class, 0);
        assertEquals("Chọn ngôn ngữ mẹ đẻ", activity.tvTitle.getText().toString());
        assertEquals(2, activity.rvLanguage.getChildCount());
        assertEquals("Français", row(activity, 0, R.id.tvLabel));
        assertEquals("Tiếng Việt", row(activity, 1, R.id.tvLabel));
        assertEquals("Tiếng Pháp", row(activity, 0, R.id.tvLocalName));

        tap(activity, 0);
        assertEquals("Fr", stored("native_language"));
        SplashActivityTest.assertOpened(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mode1ShowsBackArrowAndTapOnlyFinishes() {
        // In mode 1 a tap stores the choice and finishes the screen, starting nothing.
        LearnLanguageActivity learn = start(LearnLanguageActivity.class, 1);
        assertEquals(View.VISIBLE, learn.ivBack.getVisibility());
        tap(learn, 0);
        assertEquals("En", stored("learning_language"));
        assertNull(shadowOf(learn).getNextStartedActivity());
        assertTrue(learn.isFinishing());

        NativeLanguageActivity nativeScreen = start(NativeLanguageActivity.class, 1);
        assertEquals(View.VISIBLE, nativeScreen.ivBack.getVisibility());
        // Row 0 is French here because the learn tap above stored English, which the native list
        // leaves out.
        tap(nativeScreen, 0);
        assertEquals("Fr", stored("native_language"));
        assertNull(shadowOf(nativeScreen).getNextStartedActivity());
        assertTrue(nativeScreen.isFinishing());
    }

    @Test
    public void backArrowFinishes() {
        LearnLanguageActivity activity = start(LearnLanguageActivity.class, 1);
        activity.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unbindClearsFieldsAndSecondUnbindThrows() {
        LearnLanguageActivity learn = start(LearnLanguageActivity.class, 0);
        // Binding again gives a fresh Unbinder, and unbind sets the bound view fields to null.
        Unbinder unbinder = ButterKnife.bind(learn);
        unbinder.unbind();
        assertNull(learn.tvTitle);
        assertNull(learn.rvLanguage);
        // ButterKnife rejects a second unbind of the same Unbinder with IllegalStateException.
        assertThrows(IllegalStateException.class, unbinder::unbind);

        NativeLanguageActivity nativeScreen = start(NativeLanguageActivity.class, 0);
        unbinder = ButterKnife.bind(nativeScreen);
        unbinder.unbind();
        assertNull(nativeScreen.ivBack);
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }
}
