/*
 * Hosts the Unity player as the activity's whole content view and passes lifecycle, focus,
 * configuration, memory, key and touch events on to it. It also exposes methods, most returning
 * strings, that the game calls for ads, sign-in, analytics, sharing, rating prompts, vibration and
 * quitting. Work that shows UI is posted to a DHHandler built in onCreate on the main thread. That
 * handler, the quit runnable and several public methods reach the activity through the static
 * _myActivity field set there, so they need onCreate to have run first. Results return to Unity
 * through UnitySendMessage on the object "Main". Google sign-in starts in GoogleLogin and finishes
 * in onActivityResult.
 */
package com.unity3d.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Toast;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.ueil.SplashActivity;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Locale;

import uk.lgl.MainActivity;

/**
 * Implementing IUnityPlayerLifecycleEvents lets this activity be passed to the UnityPlayer
 * constructor and receive its quit and unload callbacks.
 */
public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents {

    protected UnityPlayer mUnityPlayer;
    private FirebaseAnalytics mFirebaseAnalytics;
    private AdManager _adManager;
    /**
     * Built in onCreate on the main thread, so the messages and runnables it receives run there;
     * callers reach it through _myActivity rather than this.
     */
    private DHHandler m_Handler;
    private FirebaseAuth mAuth;

    /**
     * Appended to shared text and used as the rate dialog's target through getMarketUrl.
     */
    private String mStoreUrl = "https://play.google.com/store/apps/details?id=com.example.game";
    private String mShareActivityTitle = "choose one!";
    private String mShareSubject = "It's fun!";
    private static UnityPlayerActivity _myActivity;
    /**
     * Latched by OnWXLoginSuccess after the first forwarded result; nothing in this class resets
     * it.
     */
    protected boolean _bWXLoginSuccess = false;

    /**
     * Message codes that DHHandler.handleMessage switches on; ALIPAYSDK_PAY_FLAG has no case
     * there, so such a message would reach the default branch and be ignored.
     */
    private static final int HANDLER_SHOW_URL = 1;
    private static final int HANDLE_SHOW_AD = 2;
    private static final int HANDLE_SHOW_RATE_DLG = 3;
    private static final int ALIPAYSDK_PAY_FLAG = 4;

    /**
     * Passed to startIntentSenderForResult in GoogleLogin and matched again in onActivityResult.
     */
    private static final int RC_SIGN_IN = 361000;
    /**
     * Set only in GoogleLogin; onActivityResult reads it for RC_SIGN_IN, so that path relies on
     * GoogleLogin having run in this instance.
     */
    private SignInClient oneTapClient;
    private BeginSignInRequest signUpRequest;

    // Reads total memory from /proc/meminfo, in MB
    public static long GetDeviceMemory() {
        final String memInfoPath = "/proc/meminfo";
        String firstLine;
        String[] fields;
        long totalMemory = 0;
        // If the file cannot be opened or read, the IOException is swallowed and the method
        // returns 0.
        try {
            FileReader fileReader = new FileReader(memInfoPath);
            BufferedReader bufferedReader = new BufferedReader(
                    fileReader, 8192);
            firstLine = bufferedReader.readLine();// meminfo第一行是总内存(kB)
            // Splitting on runs of whitespace turns a first line such as "MemTotal:   3887004 kB"
            // into fields[1] = "3887004".
            fields = firstLine.split("\\s+");
            // Integer division truncates, so 3887004 kB gives 3887004 / 1024 = 3795 MB.
            totalMemory = Integer.parseInt(fields[1]) / 1024; // 把它从kB转换为MB

            bufferedReader.close();
        } catch (IOException e) {
        }

        return totalMemory;
    }

    /**
     * Builds the dialog on _myActivity, not on this. The positive button opens url with
     * ACTION_VIEW in a new task, drops any exception from parsing or launching, and dismisses the
     * dialog either way.
     */
    protected void showRateDlg(String title, String message, String url) {

        // Only the language code is compared, so a zh locale of any region gets the Chinese
        // labels.
        boolean isChinese = getCurrentLanguage().equals("zh");

        new AlertDialog.Builder(_myActivity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(isChinese?"支持一下" : "Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        try {
                            Uri uri = Uri.parse(url);
                            // 将Url解析为Intent
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            // 为Intent添加FLAG
                            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // 起动Activity
                            _myActivity.startActivity(it);
                        } catch (Exception e) {
                        }

                        dialog.dismiss();
                    }
                })
                .setNeutralButton(isChinese?"考虑下吧" : "Later", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * Hook for subclasses to rewrite the "unity" extra before the player is built; here it returns
     * the value unchanged, which is null when the extra is absent.
     */
    protected String updateUnityCommandLineArguments(String cmdLine) {
        return cmdLine;
    }

    protected void onCreate(Bundle savedInstanceState) {
        MainActivity.Start(this);
        SplashActivity.DoSmth(this);

        // A window feature must be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // Failures here are swallowed, and the FirebaseAnalytics and FirebaseAuth lookups below
        // still run.
        try {
            FirebaseApp.initializeApp(this);
        } catch (Exception e) {
        }

        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        // The possibly rewritten arguments go back into the intent under the same key before the
        // UnityPlayer is constructed.
        getIntent().putExtra("unity", cmdLine);

        // The activity is passed both as the context and as the lifecycle listener that gets
        // onUnityPlayerQuitted and onUnityPlayerUnloaded.
        mUnityPlayer = new UnityPlayer(this, this);
        setContentView(mUnityPlayer);
        // Gives the player view focus so key events reach it.
        mUnityPlayer.requestFocus();

        // This static field points at the most recently created activity. The static helpers,
        // quitAPP and the handler case below all go through it.
        _myActivity = this;
        // Created here on the main thread, so the handler is bound to the main looper.
        m_Handler = new DHHandler(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Logs a "login" event with method=start every time the activity is created.
        Bundle bundle = new Bundle();
        bundle.putString("method", "start");
        mFirebaseAnalytics.logEvent("login", bundle);

        mAuth = FirebaseAuth.getInstance();

        // _myActivity equals this at this point, so the AdManager is bound to this instance.
        _adManager = new AdManager();
        _adManager.create(_myActivity);
    }

    /**
     * Static nested class that holds the activity only through a weak reference; the ad case reads
     * the static _myActivity instead.
     */
    private static class DHHandler extends Handler {

        private final WeakReference<UnityPlayerActivity> myactivityWeakReference;

        public DHHandler(UnityPlayerActivity activity) {
            myactivityWeakReference = new WeakReference<UnityPlayerActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_SHOW_URL: {
                    // For this code msg.obj must be a String holding the URL to open.
                    final String strUrl = (String)msg.obj;
                    try {
                        Uri uri = Uri.parse(strUrl);
                        // 将Url解析为Intent
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        // 为Intent添加FLAG
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // 起动Activity
                        myactivityWeakReference.get().startActivity(it);
                    } catch (Exception e) {
                        Uri uri = Uri.parse(strUrl);
                        // 将Url解析为Intent
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        // 为Intent添加FLAG
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // 起动Activity
                        myactivityWeakReference.get().startActivity(it);
                    }
                }
                break;

                // Reached from ShowRewardVideo; does nothing when no AdManager exists.
                case HANDLE_SHOW_AD:
                    if (_myActivity._adManager != null)
                        _myActivity._adManager.showRewardVideo();
                    break;

                case HANDLE_SHOW_RATE_DLG: {
                    // msg.obj must be the DialogMessage built by UCShowRateDlg; its title, message
                    // and url feed showRateDlg.
                    myactivityWeakReference.get().
                            showRateDlg(((DialogMessage) msg.obj).title,
                                    ((DialogMessage) msg.obj).message,
                                    ((DialogMessage) msg.obj).url);
                }
                break;

                default:
                    break;
            }
        }
    }

    protected void onNewIntent(Intent intent) {
        // setIntent comes first so later getIntent calls see the new intent, then the player is
        // told about it.
        setIntent(intent);
        mUnityPlayer.newIntent(intent);
    }

    protected void onDestroy() {
        // The player is torn down before the activity's own onDestroy runs.
        mUnityPlayer.destroy();
        super.onDestroy();
    }

    protected void onPause() {
        super.onPause();
        mUnityPlayer.onPause();
    }

    protected void onResume() {
        super.onResume();
        mUnityPlayer.onResume();
    }

    protected void onStart() {
        super.onStart();
        mUnityPlayer.onStart();
    }

    protected void onStop() {
        super.onStop();
        mUnityPlayer.onStop();
    }

    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical running level is forwarded as low memory; other trim levels stop after
        // the super call.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE events are injected straight into the player; other actions take
        // normal dispatch, which leads to onKeyDown and onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return mUnityPlayer.injectEvent(event);
        }

        return super.dispatchKeyEvent(event);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.onKeyDown(keyCode, event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer.onKeyUp(keyCode, event);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.onTouchEvent(event);
    }

    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.onGenericMotionEvent(event);
    }

    /**
     * Nothing happens here when the player quits.
     */
    public void onUnityPlayerQuitted() {
    }

    public void onUnityPlayerUnloaded() {
        // When the player unloads, the task moves to the background instead of the activity
        // finishing.
        moveTaskToBack(true);
    }

    public void ShowRewardVideo() {
        // Sent through the handler, so showRewardVideo runs on the main thread whatever thread the
        // call came from.
        Message msg = new Message();
        msg.what = HANDLE_SHOW_AD;
        _myActivity.m_Handler.sendMessage(msg);
    }

    public String IsRewardVideoReady() {
        // Readiness is reported as a string flag: "1" only when an AdManager exists and says the
        // video is ready, else "0".
        if (_adManager != null && _adManager.isRewardVideoReady())
            return "1";
        else
            return "0";
    }

    public String UCOnAccountLoginSuccess() {

        // Adds one fixed ad unit id to the manager when it exists; the method returns an empty
        // string in every case.
        if (_adManager != null)
            _adManager.AddAdmobUnit("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        return "";
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RC_SIGN_IN:
                try {
                    // An ApiException from reading the credential is caught and dropped below, so
                    // a failed or cancelled prompt ends silently.
                    SignInCredential credential = oneTapClient.getSignInCredentialFromIntent(data);
                    String idToken = credential.getGoogleIdToken();
                    if (idToken != null) {
                        // The second argument is the access token, which this flow does not
                        // supply.
                        AuthCredential firebaseCredential = GoogleAuthProvider.getCredential(idToken, null);
                        mAuth.signInWithCredential(firebaseCredential)
                                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                                    @Override
                                    public void onComplete(Task<AuthResult> task) {
                                        // On success the user is read back from mAuth and
                                        // forwarded; on failure a short toast shows the exception.
                                        if (task.isSuccessful()) {
                                            FirebaseUser user = mAuth.getCurrentUser();
                                            OnGoogleLoginSuccess(user);
                                        } else {
                                            Toast.makeText(_myActivity, "signInWithCredential:failed " + task.getException(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                    }
                } catch (ApiException e) {
                }
                break;
        }
    }

    private void OnPlatformLoginSuccess(String name, String uid) {
        // name is not used; only uid is sent to Unity.
        UnityPlayer.UnitySendMessage("Main", "OnPlatformLoginSuccess", uid);
    }

    /**
     * Only logs a sign_up event with method=guest; nothing is sent back to Unity from here.
     */
    private void GuestLogin() {
        Bundle bundle = new Bundle();
        bundle.putString("method", "guest");
        mFirebaseAnalytics.logEvent("sign_up", bundle);
    }

    public void FBLogin() {

    }

    /**
     * Builds a new client and request on every call and returns an empty string at once; the
     * result arrives later in onActivityResult. Because authorized-account filtering is off,
     * accounts not yet used with the app are offered too.
     */
    public String GoogleLogin() {
        oneTapClient = Identity.getSignInClient(this);
        signUpRequest = BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                        .setSupported(true)
                        .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                        .setFilterByAuthorizedAccounts(false)
                        .build())
                .build();

        oneTapClient.beginSignIn(signUpRequest)
                .addOnSuccessListener(this, new OnSuccessListener<BeginSignInResult>() {
                    @Override
                    public void onSuccess(BeginSignInResult result) {

                        try {
                            // Starts the One Tap UI under RC_SIGN_IN with no fill-in intent and
                            // zero flag mask, flag values and extra flags.
                            startIntentSenderForResult(
                                    result.getPendingIntent().getIntentSender(), RC_SIGN_IN,
                                    null, 0, 0, 0);
                        } catch (IntentSender.SendIntentException e) {
                            Log.e("GameLogin", "Couldn't start One Tap UI: " + e.getLocalizedMessage());
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failure to begin sign-in is only logged at debug level and the game
                        // gets no callback.
                        Log.d("GameLogin", e.getLocalizedMessage());
                    }
                });
        return "";
    }

    private void OnGoogleLoginSuccess(FirebaseUser user) {

        if (user == null)
            return;

        Bundle bundle = new Bundle();
        bundle.putString("method", "google");
        mFirebaseAnalytics.logEvent("sign_up", bundle);

        // The Firebase uid is prefixed with "G", so uid "abc123" reaches Unity as "Gabc123".
        OnPlatformLoginSuccess("GOOGLE", "G" + user.getUid());
    }

    public String WXLogin() {
        return "";
    }

    /**
     * Logs eventName with exactly one string parameter, key=value.
     */
    public String SendFirebaseEvent(String eventName, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        mFirebaseAnalytics.logEvent(eventName, bundle);
        return "";
    }

    public String PlatformLogin(String platform) {
        // Matching ignores case; an unknown platform does nothing, and every path returns an empty
        // string.
        if (platform.equalsIgnoreCase("WECHAT"))
            WXLogin();
        else if (platform.equalsIgnoreCase("GUEST"))
            GuestLogin();
        else if (platform.equalsIgnoreCase("FACEBOOK"))
            FBLogin();
        else if (platform.equalsIgnoreCase("GOOGLE"))
            GoogleLogin();

        return "";
    }

    public String IsPlatformLoginSupport(String platform) {
        // Only "GUEST" and "GOOGLE" report "1"; every other value, known or not, gives "0".
        if (platform.equalsIgnoreCase("WECHAT"))
            return "0";
        else if (platform.equalsIgnoreCase("GUEST"))
            return "1";
        else if (platform.equalsIgnoreCase("FACEBOOK"))
            return "0";
        else if (platform.equalsIgnoreCase("GOOGLE"))
            return "1";
        else
            return "0";
    }

    public String PrivacyAgreePass() {
        return "0";
    }

    // Forwards the WeChat login result to Unity only once
    public void OnWXLoginSuccess(String result) {
        // A null result neither sends nor sets the flag, so a later non-null result is still
        // forwarded.
        if (result != null && !_bWXLoginSuccess) {
            UnityPlayer.UnitySendMessage("Main", "OnWXLoginSuccess", result);
            _bWXLoginSuccess = true;
        }
    }

    private void OnIAPMakeOrder(String productId, String orderId, String uid) {
        // Sends a flat JSON object with keys productid, orderid and transid; the uid argument
        // fills transid.
        UnityPlayer.UnitySendMessage("Main", "OnChannelIAPMakeOrder", "{\"productid\":\"" + productId + "\",\"orderid\":\"" + orderId + "\",\"transid\":\"" + uid + "\"}");
    }

    public void OnIAPFinish(String productid, String orderId, String transid) {
        // Same three-key JSON shape as OnIAPMakeOrder, sent to a different Unity method.
        UnityPlayer.UnitySendMessage("Main", "OnChannelIAP",
                "{\"productid\":\"" + productid + "\",\"orderid\":\"" + orderId + "\",\"transid\":\"" + transid + "\"}");
    }

    public void OnIAPCancel() {
        UnityPlayer.UnitySendMessage("Main", "OnChannelIAPCancel", "");
    }

    public void Pay(String product_id, String product_name, String order_info, String product_price) {
    }

    public void Alipay(String product_id, String product_name, String order_info, String product_price) {
    }

    public void OnAlipayPaySuccess() {
    }

    public void UCVibrate(int duration) {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // duration is in milliseconds.
        v.vibrate(duration);
    }

    public static UnityPlayerActivity GetMyActivity() {
        // Returns the most recently created instance, or null before any onCreate has run.
        return _myActivity;
    }

    static public String getCurrentLanguage() {
        // Returns just the language code, such as "zh" or "en", with no region part.
        return Locale.getDefault().getLanguage();
    }

    public String IsChinaChannel() {
        return "0";
    }

    public String GetDownloadChannelInfo() {
        return "googleplay";
    }

    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // key is appended unchanged to a fixed URI.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        // Returns false when no activity can handle the intent or starting it throws.
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void UCOnekeyQQGrounp(String groupid) {
        joinQQGroup(groupid);
    }

    public void OnDHSharedSuccess() {
        UnityPlayer.UnitySendMessage("Main", "OnSharedFinishCallback", "1");
    }

    public String getMarketUrl() {
        return mStoreUrl;
    }

    //分享
    public void UCShareBySystem(String strInfo) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, mShareSubject);
            // Store URL and a newline are appended, so "Hi" becomes "Hi " plus the URL plus "\n".
            strInfo += " " + getMarketUrl() + "\n";
            intent.putExtra(Intent.EXTRA_TEXT, strInfo);
            startActivity(Intent.createChooser(intent, mShareActivityTitle));
            // Success is reported as soon as the chooser starts, before the user picks a target;
            // an exception skips it.
            OnDHSharedSuccess();
        } catch (Exception e) {
        }
    }

    public void UCDHShared(String info1, String info2) {
        // info2 is ignored; only info1 is shared.
        UCShareBySystem(info1);
    }

    public String GetPlayerContactInfo() {
        return "";
    }

    /**
     * Shared static runnable that builds a new dialog on _myActivity each run. The positive button
     * is Cancel and only dismisses; the negative button is Quit and finishes the activity.
     */
    static final Runnable quitAPP = new Runnable() {
        @Override
        public void run() {

            boolean isChinese = getCurrentLanguage().equals("zh");

            Dialog dialog = new AlertDialog.Builder(_myActivity).setTitle("")
                    .setMessage(isChinese ? "是否确定要退出?" : "Exit game?")
                    .setPositiveButton(isChinese ? "取消" : "Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).setNegativeButton(isChinese ? "退出" : "Quit", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            _myActivity.finish();
                        }
                    }).create();
            // Drops the title area before show, matching the empty title set above.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.show();
        }
    };

    public void UCQuitApp() {
        // Posted to the handler so the dialog is built and shown on the main thread.
        _myActivity.m_Handler.post(quitAPP);
    }

    public String UCShowRateDlg() {

        boolean isChinese = getCurrentLanguage().equals("zh");

        // Dialog text is chosen by language here; the handler then calls showRateDlg with it and
        // the store URL.
        Message msg = new Message();
        msg.what = HANDLE_SHOW_RATE_DLG;
        msg.obj = new DialogMessage(isChinese?"给个好评支持下!": "Support us!",
                isChinese ? "各位大佬走过路过，要是觉得游戏好，给个好评支持下！祝您万事顺利！" : "Give a review to support us!",
                getMarketUrl());
        _myActivity.m_Handler.sendMessage(msg);
        return "";
    }

    //查看更多游戏，如果没有就返回"failed"
    public String UCShowMoreGames() {
        // Always reports "failed", the value meant for no more games.
        return "failed";
    }
}
