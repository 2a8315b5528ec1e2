/*
 * Creates the app's notification channel through a builder: getBuilder gives a fresh builder,
 * setChannelType and setEnabled configure it, and build registers the channel.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Registers the app's notification channels.
 */
public class NotificationHelper {

    public enum NotificationChannelType {
        Notification
    }

    public static NotificationBuilder getBuilder(Context context) {
        return new NotificationBuilder(context);
    }

    public static class NotificationBuilder {
        private final Context context;
        private NotificationChannelType channelType = NotificationChannelType.Notification;
        /**
         * False by default, so build does nothing unless setEnabled(true) was called first.
         */
        private boolean enabled;

        NotificationBuilder(Context context) {
            this.context = context;
        }

        public void setChannelType(NotificationChannelType channelType) {
            this.channelType = channelType;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        /** Registers the channel of the chosen type when enabled, where the system has channels. */
        public void build() {
            // Channels exist only from Android 8.0 (API 26).
            if (!enabled || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return;
            }
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            // The enum name serves as both id and visible name, so the Notification type gives a
            // channel with id "Notification"; creating it again with the same id adds no second
            // channel.
            manager.createNotificationChannel(new NotificationChannel(
                    channelType.name(), channelType.name(), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
