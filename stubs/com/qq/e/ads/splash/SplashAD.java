package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the Tencent ad SDK (not served here): no ad is ever served, so every request
 * ends in onNoAD.
 */
public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        // Fails at once, before returning, unlike the SDK's network fetch.
        listener.onNoAD(new AdError(1, "no ad (stand-in)"));
    }
}
