/*
 * Follows the real launch path: opens the launcher activity and waits for it to start another
 * screen. It then opens that screen and prints its title and the rows of its language list.
 */
package com.pridetec.conversation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kent.conversation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric, and prints the screen that the launch opens next.
 * Run by the README's start command; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent names the launcher activity declared for the app's package.
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        System.out.println("Started " + app.getClass().getName() + ", launcher " + splash.getClass().getName());
        Intent next = null;
        // Polls at most 300 times, every 100 ms, so about 30 seconds, until the launcher starts
        // another activity.
        for (int i = 0; i < 300 && next == null; i++) {
            // Real sleeping gives work off the main thread, such as a network fetch, time to
            // finish; idle then runs whatever it posted to the main looper.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        // If nothing was started in time, next is still null and open fails on it.
        Activity screen = open(next);
        System.out.println("Opened " + screen.getClass().getName());
        System.out.println("Title: " + ((TextView) screen.findViewById(R.id.tvTitle)).getText());
        RecyclerView list = screen.findViewById(R.id.rvLanguage);
        // getChildCount counts only the rows laid out on screen, not every item of the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println("  " + ((TextView) row.findViewById(R.id.tvLabel)).getText()
                    + " - " + ((TextView) row.findViewById(R.id.tvLocalName)).getText());
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The class is loaded from the name in the intent's component, so any activity can be
        // opened this way.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
