// Stand-in for the Unity engine's player view. The engine is not rebuilt here: this view runs no
// game and logs each call that it gets under the tag "Unity", so that what reaches Unity shows.
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        // The listener is dropped, so onUnityPlayerUnloaded and onUnityPlayerQuitted never fire,
        // unlike Unity's player, which calls them.
        super(context);
    }

    private static boolean log(String call) {
        Log.i("Unity", call);
        return true;
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        log("UnitySendMessage " + gameObject + "." + method + " " + message);
    }

    public void newIntent(Intent intent) { log("newIntent " + intent); }

    public void destroy() { log("destroy"); }

    public void onPause() { log("onPause"); }

    public void onResume() { log("onResume"); }

    public void onStart() { log("onStart"); }

    public void onStop() { log("onStop"); }

    public void lowMemory() { log("lowMemory"); }

    public void configurationChanged(Configuration newConfig) { log("configurationChanged " + newConfig); }

    public void windowFocusChanged(boolean hasFocus) { log("windowFocusChanged " + hasFocus); }

    /**
     * Every input call returns true in this stub, whereas Unity's answer depends on whether the
     * engine handled the event.
     */
    public boolean injectEvent(InputEvent event) { return log("injectEvent " + event); }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { return log("onKeyDown " + event); }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) { return log("onKeyUp " + event); }

    @Override
    public boolean onTouchEvent(MotionEvent event) { return log("onTouchEvent " + event); }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) { return log("onGenericMotionEvent " + event); }
}
