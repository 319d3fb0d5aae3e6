/*
 * Splash screen that, half a second after start, asks once for consent to the privacy agreement
 * and then either shows a splash ad or moves on to MainActivity. Consent is stored as a boolean
 * under protocolVersion in the "config" preferences, so the dialog appears until it is accepted.
 * requestAD skips the ad before a fixed moment plus 30 hours and jumps after 2 seconds; otherwise
 * the ad is shown in container. Leaving through the ad goes via next, which together with onPause
 * and onResume uses canJump so MainActivity starts only while this screen is in the foreground.
 */
package org.vv.china.duilian;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.mirevik.protocal.UserAgreeFirstDialog;
import com.mirevik.protocal.UserProtocolActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @reason 欢迎页面，优先打开广告页，一定时间后才能关闭
 */
public class WelcomeActivity extends AppCompatActivity implements SplashADListener {
    private static final String TAG = "WelcomeActivity";
    private SplashAD splashAD;

    ViewGroup container;
    /**
     * Set to true by onResume and cleared by onPause; next uses it as a two-step latch.
     */
    public boolean canJump = false;
    /**
     * Preference key recording the accepted agreement; a new value makes every user see the dialog
     * again, since the new key starts out unset.
     */
    private String protocolVersion = "v1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_welcome);
        container = findViewById(R.id.v_welcome);

        new Handler().postDelayed(() -> {

            SharedPreferences preferences = getSharedPreferences("config", MODE_PRIVATE);
            // Defaults to false, so a first launch shows the dialog and returns without requesting
            // the ad.
            boolean has = preferences.getBoolean(protocolVersion, false);
            if (!has) {
                showPrivacyProtocolDialog();
                return;
            }
            requestAD();
        }, 500);




    }

    /**
     * alert隐私协议
     */
    private void showPrivacyProtocolDialog() {
        // The ad is requested only from agree, so until the user accepts nothing moves past this
        // screen.
        UserAgreeFirstDialog dialog = UserAgreeFirstDialog.newInstance(getString(R.string.app_name),
                false,
                false,
                false,
                false,
                false,
                true,
                false,
                R.raw.privacy_agreement);
        dialog.setListener(new UserAgreeFirstDialog.IListener() {
            @Override
            public void agree() {
                SharedPreferences.Editor editor = WelcomeActivity.this.getSharedPreferences("config", MODE_PRIVATE).edit();
                editor.putBoolean(protocolVersion, true);
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so the next check already sees the consent.
                editor.apply();
                requestAD();
            }

            @Override
            public void refuse() {
                // Refusing closes the splash without ever starting MainActivity.
                WelcomeActivity.this.finish();
            }

            @Override
            public void showAgreement() {
                Intent intent = new Intent(WelcomeActivity.this, UserProtocolActivity.class);
                intent.putExtra("isAgreement", true);
                intent.putExtra("isGooglePlay", false);
                intent.putExtra("appName", getString(R.string.app_name));
                intent.putExtra("privacyAgreementRawId", R.raw.privacy_agreement);
                startActivity(intent);
            }

            @Override
            public void showSafe() {
                Intent intent = new Intent(WelcomeActivity.this, UserProtocolActivity.class);
                // Differs from showAgreement only in isAgreement being false.
                intent.putExtra("isAgreement", false);
                intent.putExtra("isGooglePlay", false);
                intent.putExtra("appName", getString(R.string.app_name));
                intent.putExtra("privacyAgreementRawId", R.raw.privacy_agreement);
                startActivity(intent);
            }
        });
        // Not cancelable, so back or a tap outside cannot dismiss it without a choice.
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "agreement");
    }

    private void requestAD(){

        // The pattern has to match the literal parsed below, or parse throws.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {

            Date d = format.parse("2020-10-12 14:30:34");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            //增加30个小时
            calendar.add(Calendar.HOUR,30);

            Date date = Calendar.getInstance().getTime();
            // Before that moment plus 30 hours no ad is loaded and the app simply moves on after 2
            // seconds.
            if (date.before(calendar.getTime())) {
                jumpDelayed();
            } else {
                // 初始化广告,参数分别代表:上下文,广告位码,广告回调函数
                splashAD = new SplashAD(this, "YOUR_SPLASH_POS_ID", this);
                // 显示开屏进入广告,fetchAndShowIn(ViewGroup vg)用于显示开屏广告

                splashAD.fetchAndShowIn(container);
            }
        } catch (ParseException e) {

        }
    }


    /**
     * 延迟2s进入
     */
    private void jumpDelayed(){

        // Starts MainActivity after 2000 ms on the main looper without consulting canJump.
        new Handler()
                .postDelayed(() -> {
                            startActivity(new Intent(this, MainActivity.class));
                            finish();
                            overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
                        }
                        ,2000);

    }
    @Override
    protected void onPause() {
        super.onPause();

        // Cleared while paused, e.g. after tapping the ad, so a dismissal in the meantime only
        // arms next.
        canJump = false;
    }

    protected void onResume() {
        super.onResume();

        // A dismissal that happened while paused already set canJump to true, so the jump happens
        // here on return.
        if(canJump){
            next();
        }
        canJump = true;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back and home key events so the splash cannot be left by keys.
        if ((keyCode == KeyEvent.KEYCODE_BACK) ||
                (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onADDismissed() {

        // The ad has closed; next decides whether to leave now or after the next onResume.
        next();
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.i(
                "AD_DEMO",
                String.format(
                        "LoadSplashADFail, eCode=%d, errorMsg=%s",
                        adError.getErrorCode(),
                        adError.getErrorMsg()));

        // No ad could be loaded, so fall back to the plain 2 second jump.
        jumpDelayed();
    }

    @Override
    public void onADPresent() { }

    @Override
    public void onADClicked() { }

    @Override
    public void onADTick(long millisUntilFinished) { }

    @Override
    public void onADExposure() { }

    @Override
    public void onADLoaded(long l) { }


    /**
     * Trace: the first onResume sets canJump true, then onADDismissed calls next and MainActivity
     * starts. If the user tapped the ad, onPause clears it, next only sets it back to true, and
     * the following onResume calls next again, which now jumps.
     */
    private void next() {

        if(canJump){
            startActivity(new Intent(this, MainActivity.class));
            finish();

        }else{
            canJump = true;
        }

    }

}
