/*
 * Checks UnityPlayerActivity by what reaches Robolectric's log and shadows: player calls under the
 * tag "Unity", analytics under "FirebaseAnalytics", ad shows under "MobileAds", plus dialogs,
 * toasts and started intents. Each test gets a fresh activity through setup. Setup logs onStart
 * and onResume to Unity and a start login to analytics, so the tests index or slice past those
 * entries. Work posted to the main looper, such as ad loads, sign-in tasks and dialogs, is seen
 * only after idle.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.gms.auth.api.identity.SignInClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

    /**
     * The market URL the activity is expected to build for this package; sharing appends it to the
     * text.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.example.game";

    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static List<String> unityCalls() {
        // Keeps each Unity entry's first word, the player method called, so arguments are ignored
        // and every UnitySendMessage entry reduces to that one word.
        return logs("Unity").stream().map(msg -> msg.split(" ")[0]).collect(Collectors.toList());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog shownDialog() {
        idle();
        // Fails the test unless the latest dialog is still showing.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void tap(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    /**
     * Overrides the hook that rewrites the "unity" launch extra, so the launch test can see its
     * return stored back in the intent.
     */
    public static class RewritingActivity extends UnityPlayerActivity {
        @Override
        protected String updateUnityCommandLineArguments(String cmdLine) {
            return cmdLine + " -batchmode";
        }
    }

    @Test
    public void launchStartsStandInsFirebaseAndThePlayer() {
        assertEquals("com.example.game", activity.getPackageName());
        assertEquals(List.of("Start"), logs("MainActivity"));
        assertEquals(List.of("DoSmth"), logs("SplashActivity"));
        assertEquals(List.of("login Bundle[{method=start}]"), logs("FirebaseAnalytics"));
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertSame(activity.mUnityPlayer, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

        Intent launcher = new Intent().putExtra("unity", "-nolog");
        Activity rewriting = Robolectric.buildActivity(RewritingActivity.class, launcher).setup().get();
        // The hook received "-nolog", and its return, "-nolog" plus " -batchmode", replaced the
        // extra.
        assertEquals("-nolog -batchmode", rewriting.getIntent().getStringExtra("unity"));
    }

    @Test
    public void lifecycleReachesThePlayer() {
        Intent intent = new Intent("again");
        controller.newIntent(intent);
        activity.onLowMemory();
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        // The expected list holds two lowMemory entries for the three memory calls above, so one
        // of them must not reach the player.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onConfigurationChanged(new Configuration());
        activity.onWindowFocusChanged(false);
        controller.pause().stop().destroy();

        assertSame(intent, activity.getIntent());
        // onStart and onResume come from setup in launch(). Every later call is expected to reach
        // the player exactly once and in order, apart from the memory calls.
        assertEquals(List.of("onStart", "onResume", "newIntent", "lowMemory", "lowMemory", "configurationChanged",
                "windowFocusChanged", "onPause", "onStop", "destroy"), unityCalls());
    }

    @Test
    public void inputReachesThePlayer() {
        // Drops setup's entries so that only the input calls below are compared.
        ShadowLog.clear();
        // A multiple event with KEYCODE_UNKNOWN is expected to go through injectEvent rather than
        // onKeyDown or onKeyUp.
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_UNKNOWN, 2));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.onGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0));

        assertEquals(List.of("injectEvent", "onKeyDown", "onKeyUp", "onTouchEvent", "onGenericMotionEvent"), unityCalls());
    }

    @Test
    public void unloadingMovesTheTaskToTheBackAndQuittingDoesNothing() {
        activity.onUnityPlayerQuitted();
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
        activity.onUnityPlayerUnloaded();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void rewardVideoLoadsOnceTheUnitIsAddedAndShowsThroughTheHandler() {
        // No unit has been added yet: showing does nothing, readiness is "0" and no show is
        // logged, even after idle.
        activity.ShowRewardVideo();
        idle();
        assertEquals("0", activity.IsRewardVideoReady());
        assertEquals(List.of(), logs("MobileAds"));

        // Login success is what adds the ad unit; after idle the stub's load has delivered, so
        // readiness turns "1".
        activity.UCOnAccountLoginSuccess();
        idle();
        assertEquals("1", activity.IsRewardVideoReady());
        activity.ShowRewardVideo();
        idle();
        assertEquals(List.of("show ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"), logs("MobileAds"));
        // Still "1" because show cleared the ad and reloaded, and the reload landed during the
        // idle above.
        assertEquals("1", activity.IsRewardVideoReady());
    }

    @Test
    public void guestLoginLogsSignUp() {
        activity.PlatformLogin("GUEST");
        // Index 1 skips the start login logged at launch.
        assertEquals("sign_up Bundle[{method=guest}]", logs("FirebaseAnalytics").get(1));
    }

    /**
     * Starts a Google login, checks that the sign-in screen was started, and answers its request
     * with RESULT_OK and the given data.
     */
    private void answerSignIn(Intent answer) {
        activity.PlatformLogin("GOOGLE");
        idle();
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertEquals(SignInClient.SIGN_IN, shadowOf(activity).getNextStartedActivity().getAction());
        activity.onActivityResult(request.requestCode, Activity.RESULT_OK, answer);
        idle();
    }

    @Test
    public void googleLoginSendsTheFirebaseUidToUnity() {
        answerSignIn(new Intent().putExtra(SignInClient.EXTRA_ID_TOKEN, "abc123"));
        // Index 2 is past onStart and onResume. The expected argument is "G" followed by the uid,
        // which the Firebase stub makes equal to the token.
        assertEquals("UnitySendMessage Main.OnPlatformLoginSuccess Gabc123", logs("Unity").get(2));
        assertEquals("sign_up Bundle[{method=google}]", logs("FirebaseAnalytics").get(1));
    }

    @Test
    public void googleLoginCancelledOrRefusedReachesNothing() {
        // A null answer reads as a cancel, since the sign-in stub throws when there is no data,
        // and nothing, not even a toast, is expected.
        answerSignIn(null);
        assertNull(ShadowToast.getLatestToast());
        // An empty token gets past sign-in, but the Firebase stub refuses it. A failure toast is
        // expected, while Unity and analytics get nothing beyond launch.
        answerSignIn(new Intent().putExtra(SignInClient.EXTRA_ID_TOKEN, ""));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("signInWithCredential:failed"));
        assertEquals(List.of("onStart", "onResume"), unityCalls());
        assertEquals(1, logs("FirebaseAnalytics").size());
    }

    @Test
    public void loginSupportIsGuestAndGoogleOnly() {
        assertEquals("1", activity.IsPlatformLoginSupport("GUEST"));
        // Lower-case "google" passes too, so that name is expected to match without regard to
        // case.
        assertEquals("1", activity.IsPlatformLoginSupport("google"));
        assertEquals("0", activity.IsPlatformLoginSupport("WECHAT"));
        assertEquals("0", activity.IsPlatformLoginSupport("FACEBOOK"));
        assertEquals("0", activity.IsPlatformLoginSupport("QQ"));
        activity.PlatformLogin("WECHAT");
        activity.PlatformLogin("FACEBOOK");
        idle();
        // Unsupported logins send nothing: Unity keeps its two lifecycle entries and analytics
        // keeps its start event.
        assertEquals(2, logs("Unity").size());
        assertEquals(1, logs("FirebaseAnalytics").size());
    }

    @Test
    public void weChatLoginResultIsForwardedOnce() {
        // Null is expected to be skipped and only the first code forwarded; later successes are
        // dropped.
        activity.OnWXLoginSuccess(null);
        activity.OnWXLoginSuccess("code1");
        activity.OnWXLoginSuccess("code2");
        assertEquals(List.of("UnitySendMessage Main.OnWXLoginSuccess code1"), logs("Unity").subList(2, logs("Unity").size()));
    }

    @Test
    public void sendFirebaseEventLogsIt() {
        activity.SendFirebaseEvent("level_up", "level", "3");
        assertEquals("level_up Bundle[{level=3}]", logs("FirebaseAnalytics").get(1));
    }

    @Test
    public void purchaseResultsReachUnity() {
        // Pay, Alipay and OnAlipayPaySuccess are expected to send nothing. OnIAPFinish sends its
        // three arguments as JSON, and OnIAPCancel sends an empty argument.
        activity.Pay("p1", "Gems", "info", "0.99");
        activity.Alipay("p1", "Gems", "info", "0.99");
        activity.OnAlipayPaySuccess();
        activity.OnIAPFinish("p1", "o2", "t3");
        activity.OnIAPCancel();
        assertEquals(List.of("UnitySendMessage Main.OnChannelIAP {\"productid\":\"p1\",\"orderid\":\"o2\",\"transid\":\"t3\"}",
                "UnitySendMessage Main.OnChannelIAPCancel "), logs("Unity").subList(2, logs("Unity").size()));
    }

    @Test
    public void vibrateRunsTheVibrator() {
        activity.UCVibrate(250);
        assertEquals(250, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void shareOpensAChooserAndReportsSuccess() {
        // The second argument is expected to leave the shared intent untouched.
        activity.UCDHShared("Play with me", "ignored");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("choose one!", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("It's fun!", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the message, a space, the store URL and a newline.
        assertEquals("Play with me " + STORE_URL + "\n", send.getStringExtra(Intent.EXTRA_TEXT));
        // Success is reported at once, without waiting for the chooser to return.
        assertEquals("UnitySendMessage Main.OnSharedFinishCallback 1", logs("Unity").get(2));
    }

    @Test
    public void rateDialogOpensTheStoreOrWaits() {
        activity.UCShowRateDlg();
        AlertDialog dialog = shownDialog();
        assertEquals("Support us!", shadowOf(dialog).getTitle());
        tap(dialog, AlertDialog.BUTTON_NEUTRAL);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.UCShowRateDlg();
        dialog = shownDialog();
        tap(dialog, AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_URL, store.getDataString());
    }

    @Test
    public void dialogsAreChineseUnderAZhLocale() {
        // Locale.TAIWAN is zh_TW. The default changes after launch, so each dialog's texts are
        // expected to follow the locale current when that dialog is built.
        Locale.setDefault(Locale.TAIWAN);
        activity.UCShowRateDlg();
        AlertDialog rate = shownDialog();
        activity.UCQuitApp();
        AlertDialog quit = shownDialog();
        assertEquals("给个好评支持下!", shadowOf(rate).getTitle());
        assertEquals("支持一下", rate.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertEquals("考虑下吧", rate.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
        assertEquals("是否确定要退出?", shadowOf(quit).getMessage());
        // Cancel sits on the positive button and the quit action on the negative, so pressing
        // positive keeps the game running.
        assertEquals("取消", quit.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertEquals("退出", quit.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
    }

    @Test
    public void quitDialogCancelsOrFinishes() {
        activity.UCQuitApp();
        AlertDialog dialog = shownDialog();
        assertEquals("Exit game?", shadowOf(dialog).getMessage());
        assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        tap(dialog, AlertDialog.BUTTON_POSITIVE);
        assertFalse(activity.isFinishing());

        activity.UCQuitApp();
        tap(shownDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void qqGroupOpensTheKeyedUrl() {
        activity.UCOnekeyQQGrounp("KEY1");
        Intent join = shadowOf(activity).getNextStartedActivity();
        assertTrue(join.getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="));
        // The key is expected as the last parameter, k, of the URL-encoded query.
        assertTrue(join.getDataString().endsWith("%26k%3DKEY1"));

        // With activity checks on, starting an intent that nothing resolves throws. joinQQGroup is
        // expected to return false rather than let the exception escape.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertFalse(activity.joinQQGroup("KEY1"));
    }

    @Test
    public void deviceAndChannelInfoAsWritten() throws Exception {
        // MemTotal, in kB, is the first line of /proc/meminfo; its digits divided by 1024 give MB,
        // so 8388608 kB expects 8192.
        String memTotal = Files.readAllLines(Paths.get("/proc/meminfo")).get(0);
        assertEquals(Long.parseLong(memTotal.replaceAll("\\D", "")) / 1024, UnityPlayerActivity.GetDeviceMemory());
        // Only the language is expected, so fr_FR gives "fr".
        Locale.setDefault(Locale.FRANCE);
        assertEquals("fr", UnityPlayerActivity.getCurrentLanguage());
        // The rest expect this build's answers: no China channel, googleplay as the channel, empty
        // contact info, "0" for privacy and "failed" for more games.
        assertEquals("0", activity.IsChinaChannel());
        assertEquals("googleplay", activity.GetDownloadChannelInfo());
        assertEquals(STORE_URL, activity.getMarketUrl());
        assertEquals("", activity.GetPlayerContactInfo());
        assertEquals("0", activity.PrivacyAgreePass());
        assertEquals("failed", activity.UCShowMoreGames());
        assertSame(activity, UnityPlayerActivity.GetMyActivity());
    }
}
