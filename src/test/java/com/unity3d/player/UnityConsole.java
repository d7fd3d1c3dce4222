/*
 * Reads standard input a line at a time against one activity built and set up by Robolectric.
 * After each line it drains the main looper and prints what appeared: a newly shown dialog, each
 * started activity and a new toast. The dialog, toast and signIn fields hold what was last
 * reported, compared by identity, so each is printed once. A new sign-in request is answered from
 * the same input through onActivityResult before the next command is read. main runs this one test
 * under JUnit and exits with 0 or 1.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.auth.api.identity.SignInClient;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The start: Unity's side of the game as a console, with Robolectric playing Android's. Each line
 * "Method arg..." calls the activity's public method of that name and arity, as Unity's scripts do;
 * "tap LABEL" presses a button of the open dialog. The sign-in screen, once started, asks for the
 * account's ID token.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityConsole {

    private final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    private UnityPlayerActivity activity;
    private AlertDialog dialog;
    private Toast toast;
    private ShadowActivity.IntentSenderRequest signIn;

    public static void main(String[] args) {
        System.exit(new JUnitCore().run(UnityConsole.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
        String line;
        while ((line = in.readLine()) != null) {
            // Trimming then splitting a blank line gives one empty word, which the isEmpty check
            // skips; words are split on runs of whitespace, so a call's arguments cannot contain
            // spaces.
            String[] words = line.trim().split("\\s+");
            try {
                // The label is everything after "tap " in the trimmed line, so labels with spaces
                // work; "tap" alone makes substring throw, which is printed as an error.
                if (words[0].equals("tap"))
                    tap(line.trim().substring(4));
                else if (!words[0].isEmpty())
                    call(words);
            } catch (InvocationTargetException e) {
                // The called method itself threw: only its cause is printed and the loop goes on.
                System.out.println("threw " + e.getCause());
            } catch (Exception e) {
                System.out.println("error: " + e.getMessage());
            }
            showWhatAndroidShows();
        }
        // Reached only at end of input; errors on single lines are caught above, so the test fails
        // only if setup, the output step or the teardown throws.
        controller.pause().stop().destroy();
    }

    private void call(String[] words) throws Exception {
        for (Method method : UnityPlayerActivity.class.getMethods()) {
            // getMethods includes inherited public methods, and which of two same-arity overloads
            // is found first is not defined.
            if (method.getName().equals(words[0]) && method.getParameterCount() == words.length - 1) {
                Object[] args = new Object[words.length - 1];
                for (int i = 0; i < args.length; i++)
                    args[i] = method.getParameterTypes()[i] == int.class ? Integer.valueOf(words[i + 1]) : words[i + 1];
                Object result = method.invoke(activity, args);
                if (method.getReturnType() != void.class)
                    System.out.println("returned \"" + result + "\"");
                return;
            }
        }
        System.out.println("error: no public method " + words[0] + " taking " + (words.length - 1) + " arguments");
    }

    private void tap(String label) {
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            Button button = dialog == null || !dialog.isShowing() ? null : dialog.getButton(which);
            if (button != null && button.getText().toString().equals(label)) {
                button.performClick();
                return;
            }
        }
        System.out.println("error: no open dialog has a button " + label);
    }

    private void showWhatAndroidShows() throws Exception {
        // Drains posted work first, so dialogs, toasts and load or sign-in callbacks queued by the
        // command exist before they are looked for.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        if (latest != dialog && latest != null && latest.isShowing()) {
            dialog = latest;
            System.out.println("dialog \"" + shadowOf(dialog).getTitle() + "\": " + shadowOf(dialog).getMessage()
                    + " [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()
                    + "] [" + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText()
                    + "] [" + dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText() + "]");
        }
        Intent started;
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            // A chooser is unwrapped, so the printed action, data and text are those of the intent
            // it offers.
            if (Intent.ACTION_CHOOSER.equals(started.getAction()))
                started = started.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            System.out.println("started " + started.getAction() + " " + started.getData()
                    + " " + started.getStringExtra(Intent.EXTRA_TEXT));
        }
        if (ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        if (request != signIn) {
            signIn = request;
            System.out.print("sign-in screen: the account's ID token (blank to cancel)? ");
            String idToken = in.readLine();
            boolean cancelled = idToken == null || idToken.isBlank();
            // A blank line or end of input counts as a cancel with no data; otherwise the trimmed
            // token goes back as a successful sign-in result.
            activity.onActivityResult(request.requestCode, cancelled ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                    cancelled ? null : new Intent().putExtra(SignInClient.EXTRA_ID_TOKEN, idToken.trim()));
            // Recurses so that whatever the result triggers, such as a login message or a toast,
            // is printed before the next command.
            showWhatAndroidShows();
        }
    }
}
