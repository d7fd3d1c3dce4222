// Stand-in for the outside splash screen's entry point, which no registry serves: it only logs that it ran.
package com.ueil;

import android.app.Activity;
import android.util.Log;

public class SplashActivity {
    public static void DoSmth(Activity activity) {
        Log.i("SplashActivity", "DoSmth");
    }
}
