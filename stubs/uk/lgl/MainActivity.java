// Stand-in for the outside mod menu's entry point, which no registry serves: it only logs that it ran.
package uk.lgl;

import android.content.Context;
import android.util.Log;

public class MainActivity {
    public static void Start(Context context) {
        Log.i("MainActivity", "Start");
    }
}
