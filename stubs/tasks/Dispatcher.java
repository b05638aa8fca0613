package tasks;

import banner.BannerAd;

/** Stands in for the shrunk callback interfaces whose methods the hub ComponentHandler implements: pending fragment actions and the banner load. */
public interface Dispatcher {
    void dispatchPending();

    BannerAd loadBannerAd();
}
