/*
 * Checks that starting App registers its notification channel and drops log messages until the
 * interceptor is replaced, and that MainActivity stays open after setup.
 */
package com.pridetec.conversation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.util.Log;

import com.pridetec.conversation.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.LogManager;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startRegistersChannelAndDropsEveryLogMessage() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The channel id is the enum name that NotificationHelper uses.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("Notification"));

        LogManager.log(Log.ERROR, "AppTest", "dropped");
        // Right after start, even an ERROR message is not written, so the interceptor in place at
        // start refuses it.
        assertTrue(ShadowLog.getLogsForTag("AppTest").isEmpty());
        // An interceptor that accepts everything lets the same call reach the log.
        LogManager.setInterceptor((priority, tag) -> true);
        LogManager.log(Log.ERROR, "AppTest", "written");
        assertFalse(ShadowLog.getLogsForTag("AppTest").isEmpty());
    }

    @Test
    public void mainActivityStarts() {
        // setup runs create, start and resume; the screen must not finish itself during them.
        assertFalse(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
    }
}
