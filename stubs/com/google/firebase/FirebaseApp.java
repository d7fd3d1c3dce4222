// Stand-in for Firebase's app setup; Firebase's services are not rebuilt here. It only records that
// initializeApp ran, which FirebaseAuth.getInstance requires, as the real one does.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static boolean initialized;

    /**
     * Returns nothing, while Firebase's initializeApp returns the app.
     */
    public static void initializeApp(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
