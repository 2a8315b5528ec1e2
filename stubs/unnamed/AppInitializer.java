// Stand-in for the start-up call of an outside SDK that can't be had here; it does nothing.
package unnamed;

import android.content.Context;

public class AppInitializer {
    public static void initialize(Context context) {
    }
}
