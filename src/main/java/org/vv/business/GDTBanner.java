package org.vv.business;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import org.vv.china.duilian.R;

/**
 * Puts the ad SDK's banner into the screen's ll_ad and loads it; the banner is taken out again
 * when there is no ad.
 */
public class GDTBanner implements UnifiedBannerADListener {
    private static final String TAG = GDTBanner.class.getSimpleName();
    private final ViewGroup container;
    private final UnifiedBannerView banner;

    public GDTBanner(Activity activity) {
        // The activity's layout must already hold ll_ad, so build this after setContentView, or
        // addView below meets a null container.
        container = activity.findViewById(R.id.ll_ad);
        banner = new UnifiedBannerView(activity, "YOUR_BANNER_POS_ID", this);
        // The banner sits in the slot before it loads; when no ad comes, onNoAD takes it out
        // again.
        container.addView(banner);
        banner.loadAD();
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.i(TAG, "no banner ad: " + adError.getErrorCode() + " " + adError.getErrorMsg());
        container.removeView(banner);
    }

    @Override
    public void onADReceive() {
    }
}
