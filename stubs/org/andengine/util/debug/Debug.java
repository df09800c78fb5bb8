/* Stand-in for the AndEngine game engine (no registry serves it): written from this project's calls; nothing is drawn. */
package org.andengine.util.debug;

import android.util.Log;

public class Debug {

    private static final String TAG = "AndEngine";

    public static void d(final String pMessage) {
        Log.d(TAG, pMessage);
    }

    public static void e(final String pMessage) {
        Log.e(TAG, pMessage);
    }
}
