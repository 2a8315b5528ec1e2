/*
 * Shared helpers: a context localized to the stored native language, resource lookup by name, a
 * blocking text download, and the version limit from remote config.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;

public class AppUtils {
    // Set from the remote config's limit_version_code.
    public static int limitVersionCode;

    /**
     * A context whose resources use the stored native language; the given context while none is
     * stored.
     */
    public static Context getLocalizedContext(Context context) {
        String language = new AppPreferences(context).getNativeLanguage();
        if (language == null) {
            return context;
        }
        // The configuration is copied so the caller's context keeps its own locale.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        // Locale lowercases the language, so a stored code such as "Vi" selects the "vi"
        // resources.
        config.setLocale(new Locale(language));
        return context.createConfigurationContext(config);
    }

    public static int getResourceId(Context context, String name, String type) {
        // Yields 0 when the app package has no resource of that name and type.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** The text of the answer to a GET of the address; throws when there is none. */
    public static String fetchText(String url) throws IOException {
        // Blocks until the whole answer is read, so it cannot run on Android's main thread; the
        // stream is closed even when reading fails.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
