/*
 * Shows either the terms of service or the privacy policy as full text, and lets the user flip
 * between them with one button. Intent extras choose the starting document, whether the Play-store
 * versions are used, which raw resource holds the privacy policy, and the app name substituted
 * into the text. The button's label doubles as the state: it names the document it will switch to,
 * and the click handler compares it with the pro_safe string to decide which way to flip.
 */
package com.mirevik.protocal;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class UserProtocolActivity extends AppCompatActivity {
    /**
     * Intent extra keys that onCreate reads.
     */
    public static final String IsGooglePlay = "isGooglePlay";
    public static final String IsAgreement = "isAgreement";
    public static final String PrivacyAgreementRawId = "privacyAgreementRawId";
    public static final String AppName = "appName";

    String appName;
    Button btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_protocol);

        TextView tv_pro_about = findViewById(R.id.tv_pro_about);
        btn = findViewById(R.id.pro_button);

        appName = getIntent().getStringExtra(AppName);
        if (appName == null) {
            appName = "MireVik";
        }

        boolean isGooglePlay = getIntent().getBooleanExtra(IsGooglePlay, false);
        // isAgreement defaults to true, so without extras the terms are shown first; rawId
        // defaults to R.raw.safe.
        boolean isAgreement = getIntent().getBooleanExtra(IsAgreement, true);
        int rawId = getIntent().getIntExtra(PrivacyAgreementRawId, R.raw.safe);

        if (isAgreement) {
            if (isGooglePlay) {
                // Play-store texts are shown as they are, without the ${app_name} substitution
                // applied to the others.
                tv_pro_about.setText(readAbout(R.raw.agreement_googleplay));
            } else {
                tv_pro_about.setText(readAbout(R.raw.agreement).replace("${app_name}", appName));
            }

            // While the terms are shown the button offers the privacy policy, and the reverse
            // holds below.
            btn.setText(R.string.pro_safe);
        } else {
            if (isGooglePlay) {
                tv_pro_about.setText(readAbout(R.raw.safe_googleplay));
            } else {
                tv_pro_about.setText(readAbout(rawId).replace("${app_name}", appName));
            }

            btn.setText(R.string.pro_agreement);
        }


        btn.setOnClickListener(v -> {
            // A label equal to pro_safe means the terms are on screen, so this branch switches to
            // the privacy policy and relabels the button for the way back.
            if (btn.getText().equals(getString(R.string.pro_safe))) {
                btn.setText(R.string.pro_agreement);

                if (isGooglePlay) {
                    tv_pro_about.setText(readAbout(R.raw.safe_googleplay));
                } else {
                    tv_pro_about.setText(readAbout(rawId).replace("${app_name}", appName));
                }
            } else {
                if (isGooglePlay) {
                    tv_pro_about.setText(readAbout(R.raw.agreement_googleplay));
                } else {
                    tv_pro_about.setText(readAbout(R.raw.agreement).replace("${app_name}", appName));
                }
                btn.setText(R.string.pro_safe);
            }
        });

        findViewById(R.id.btn_pro_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private String readAbout(int rawId) {
        InputStream is = null;
        BufferedReader reader = null;

        StringBuilder builder = new StringBuilder();

        try {
            is = getResources().openRawResource(rawId);
            // Reads as UTF-8 line by line and appends the system line separator after each line,
            // so the result ends with one.
            reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            String line = "";
            while ((line = reader.readLine()) != null) {
                builder.append(line + System.getProperty("line.separator"));
            }


        } catch (IOException e) {
            // On error, whatever was read so far is returned, which may be an empty string.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    // Closing the reader also closes the InputStreamReader and the raw stream
                    // beneath it.
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return builder.toString();
    }

    @Override
    public void onBackPressed() {
        finish();

        super.onBackPressed();
    }
}
