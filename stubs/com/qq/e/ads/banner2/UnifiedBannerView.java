package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the Tencent ad SDK (not served here): an empty banner view; no ad is ever served,
 * so every load ends in onNoAD.
 */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        // Calls onNoAD at once and ignores posId, unlike the SDK, which answers later.
        listener.onNoAD(new AdError(1, "no ad (stand-in)"));
    }
}
