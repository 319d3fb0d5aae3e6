/*
 * Walks a user through the app with WelcomeActivityTest's helpers over three launches, printing
 * what it sees rather than asserting. The first launch refuses consent, and the second ticks the
 * box and agrees twice. The consent saved by the second launch lasts for the rest of the test, so
 * the third launch skips the dialog. Each launch that goes on starts MainActivity by hand from the
 * intent that WelcomeActivity recorded.
 */
package org.vv.china.duilian;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app in its host here, Robolectric, as a user would: the manifest's LAUNCHER activity,
 * the first-run consent (refused, then agreed), MainActivity, and a later launch. It prints each
 * screen it reaches. Not part of the test run: the README's start command names it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        System.out.println("== first launch, refuse");
        WelcomeActivity welcome = showConsent();
        // On step one, refuse is expected to finish the activity, as
        // WelcomeActivityTest.refuseClosesTheApp asserts.
        consentClick(welcome, R.id.btn_refuse, "不同意");
        System.out.println("app closed: " + welcome.isFinishing());

        System.out.println("== launch again, agree");
        welcome = showConsent();
        ((TextView) WelcomeActivityTest.consentView(welcome).findViewById(R.id.cb_agree)).performClick();
        System.out.println("ticked: " + ((TextView) WelcomeActivityTest.consentView(welcome).findViewById(R.id.cb_agree)).getText());
        // The first agree shows step two. The second saves consent and closes the dialog.
        consentClick(welcome, R.id.btn_agree, "同意");
        consentClick(welcome, R.id.btn_agree, "同意");
        next(welcome);

        System.out.println("== later launch");
        // Calls launch directly because showConsent would throw when no dialog is shown.
        welcome = WelcomeActivityTest.launch();
        System.out.println("screen: WelcomeActivity, consent dialog "
                + (WelcomeActivityTest.consentView(welcome) == null ? "skipped" : "shown"));
        next(welcome);
    }

    private static WelcomeActivity showConsent() {
        WelcomeActivity welcome = WelcomeActivityTest.launch();
        System.out.println("screen: " + welcome.getClass().getSimpleName());
        View dialog = WelcomeActivityTest.consentView(welcome);
        System.out.println("consent dialog: " + ((TextView) dialog.findViewById(R.id.tv_title)).getText()
                + "\n" + ((TextView) dialog.findViewById(R.id.tv_policy)).getText());
        return welcome;
    }

    private static void consentClick(WelcomeActivity welcome, int id, String label) {
        View dialog = WelcomeActivityTest.consentView(welcome);
        dialog.findViewById(id).performClick();
        // Prints step 2 when step2_layout is visible, and "dialog closed" once the view is
        // detached from its window.
        System.out.println("tapped " + label + ": step "
                + (dialog.findViewById(R.id.step2_layout).getVisibility() == View.VISIBLE ? 2 : 1)
                + (dialog.isAttachedToWindow() ? "" : ", dialog closed"));
    }

    private static void next(WelcomeActivity welcome) {
        // Lets the welcome screen's delayed start run. Robolectric only records the intent, so
        // MainActivity is built from it below.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        System.out.println("screen: " + main.getClass().getSimpleName() + " ["
                + ((TextView) main.findViewById(R.id.btn_gen)).getText() + "] ["
                + ((TextView) main.findViewById(R.id.btn_history)).getText() + "]");
    }
}
