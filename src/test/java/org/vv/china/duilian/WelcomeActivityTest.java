/*
 * Robolectric tests of the first screen and its consent dialog. launch resolves the manifest's
 * launcher, consentView finds the dialog by tag, and consented reads the saved flag; StartApp
 * reuses all three. The tests cover the two-step agree flow and the delayed start of MainActivity.
 * They also cover a later launch that skips the dialog, refusing, the dialog's links, and a dialog
 * built directly with other flags.
 */
package org.vv.china.duilian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mirevik.protocal.UserAgreeFirstDialog;
import com.mirevik.protocal.UserProtocolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Launch and consent, and the dialog's links to the agreement and privacy texts.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * Starts the activity that the manifest names as LAUNCHER, and lets the first 500 ms pass.
     */
    static WelcomeActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest through the package manager. The assertion fails if any other
        // activity is the launcher.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        // Runs tasks posted up to 500 ms ahead before returning, so callers see the screen as it
        // stands after that time.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return activity;
    }

    static View consentView(WelcomeActivity activity) {
        UserAgreeFirstDialog dialog = (UserAgreeFirstDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("agreement");
        // Gives null when no fragment has the tag "agreement", which is how a launch after consent
        // is recognised.
        return dialog == null ? null : dialog.getView();
    }

    static boolean consented() {
        // Consent is the boolean "v1" in the private preferences "config", and it reads as false
        // when absent.
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("v1", false);
    }

    @Test
    public void firstLaunchAsksConsentThenAgreeOpensMainAndLaterLaunchesSkipIt() {
        WelcomeActivity activity = launch();
        View dialog = consentView(activity);
        TextView policy = dialog.findViewById(R.id.tv_policy);
        assertTrue(policy.getText().toString().contains("欢迎使用AI对联"));
        // The policy text must show the app's name with the placeholder replaced.
        assertFalse(policy.getText().toString().contains("${app_name}"));

        Button agree = dialog.findViewById(R.id.btn_agree);
        CheckBox box = dialog.findViewById(R.id.cb_agree);
        // Agree is enabled only while the box is ticked. The third click below leaves it ticked
        // for the next step.
        assertFalse(agree.isEnabled());
        box.performClick();
        assertTrue(agree.isEnabled());
        box.performClick();
        assertFalse(agree.isEnabled());
        box.performClick();

        agree.performClick();
        // The first agree only shows step two, so nothing is saved yet.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.step2_layout).getVisibility());
        assertFalse(consented());
        agree.performClick();
        assertTrue(consented());

        // MainActivity starts after a delay, so 2000 ms are idled before checking the recorded
        // intent and that the welcome screen finished.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        WelcomeActivity again = launch();
        // The saved flag from above lasts within this test, so the second launch shows no dialog.
        assertNull(consentView(again));
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void googlePlayStepOneShowsThePlayPrivacyPolicy() {
        WelcomeActivity activity = launch();
        UserAgreeFirstDialog dialog = UserAgreeFirstDialog.newInstance("AI对联", false, false, false,
                false, false, true, true, R.raw.privacy_agreement);
        // Shown under its own tag "play", so consentView does not find it. Idling next lets its
        // view be created.
        dialog.show(activity.getSupportFragmentManager(), "play");
        ShadowLooper.idleMainLooper();
        TextView policy = dialog.getView().findViewById(R.id.tv_policy);
        // With these flags, step one shows the privacy text from R.raw.privacy_agreement.
        assertTrue(policy.getText().toString().startsWith("隐私政策"));
    }

    @Test
    public void refuseClosesTheApp() {
        WelcomeActivity activity = launch();
        consentView(activity).findViewById(R.id.btn_refuse).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(consented());
        // Refusing finishes the screen, saves nothing and starts no other activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void linksOpenAgreementAndPrivacy() {
        WelcomeActivity activity = launch();
        View dialog = consentView(activity);
        dialog.findViewById(R.id.tv_agreement).performClick();
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserProtocolActivity.class.getName(), agreement.getComponent().getClassName());
        // The defaults passed to the getters are the opposite of what is expected, so a missing
        // extra fails the assertion.
        assertTrue(agreement.getBooleanExtra(UserProtocolActivity.IsAgreement, false));

        dialog.findViewById(R.id.tv_safe).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertFalse(privacy.getBooleanExtra(UserProtocolActivity.IsAgreement, true));
        // The privacy link opens the same activity with IsAgreement false and the raw id of the
        // privacy text.
        assertEquals(R.raw.privacy_agreement, privacy.getIntExtra(UserProtocolActivity.PrivacyAgreementRawId, 0));
    }
}
