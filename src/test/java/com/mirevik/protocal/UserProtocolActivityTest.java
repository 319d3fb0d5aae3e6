/*
 * Drives the agreement screen through Robolectric. The screen is started with extras saying which
 * text to show first, the app name and the privacy text's raw resource. It shows that text in
 * tv_pro_about while pro_button names the other text. Each click swaps the two, and the back
 * button finishes the screen.
 */
package com.mirevik.protocal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The agreement and privacy viewer, as the consent dialog's links open it.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProtocolActivityTest {

    @Test
    public void buttonSwitchesBetweenAgreementAndPrivacyAndBackCloses() {
        // Starts on the agreement with the app name given explicitly; the text is expected to
        // begin with that name followed by the document title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProtocolActivity.class)
                .putExtra(UserProtocolActivity.IsAgreement, true)
                .putExtra(UserProtocolActivity.AppName, "AI对联")
                .putExtra(UserProtocolActivity.PrivacyAgreementRawId, R.raw.privacy_agreement);
        UserProtocolActivity activity = Robolectric.buildActivity(UserProtocolActivity.class, intent).setup().get();
        TextView text = activity.findViewById(R.id.tv_pro_about);
        Button button = activity.findViewById(R.id.pro_button);
        assertTrue(text.getText().toString().startsWith("AI对联用户协议"));
        assertEquals("隐私政策", button.getText().toString());

        button.performClick();
        assertTrue(text.getText().toString().startsWith("AI对联隐私政策"));
        assertEquals("用户协议", button.getText().toString());

        // A second click returns to the agreement, so the button toggles between the two texts
        // rather than moving one way.
        button.performClick();
        assertTrue(text.getText().toString().startsWith("AI对联用户协议"));
        assertEquals("隐私政策", button.getText().toString());

        activity.findViewById(R.id.btn_pro_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyFirstWithoutNameUsesDefaultName() {
        // Only the flag is set. With no name extra the text must start with the default name, and
        // with no raw id the screen still opens on the privacy title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProtocolActivity.class)
                .putExtra(UserProtocolActivity.IsAgreement, false);
        UserProtocolActivity activity = Robolectric.buildActivity(UserProtocolActivity.class, intent).setup().get();
        assertTrue(((TextView) activity.findViewById(R.id.tv_pro_about)).getText().toString().startsWith("MireVik隐私政策"));
        assertEquals("用户协议", ((Button) activity.findViewById(R.id.pro_button)).getText().toString());
    }
}
