package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the Tencent ad SDK (not served here): the banner's callbacks.
 */
public interface UnifiedBannerADListener {
    void onNoAD(AdError adError);

    void onADReceive();
}
