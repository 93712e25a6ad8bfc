/*
 * Receives ad events for the AdBanner it was created with. Every callback has an empty body, so
 * received ads, failures, opened screens and leaving the app trigger no action.
 */
package com.alvonix.game.glory.hud;

import com.google.ads.a_2;
import com.google.ads.c_2;

final class AdBannerListener implements c_2 {
    final AdBanner owner;

    AdBannerListener(final AdBanner owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismissScreen(final a_2 ad) {
    }

    @Override
    public final void onFailedToReceiveAd(final a_2 ad, final com.google.ads.e error) {
    }

    @Override
    public final void onLeaveApplication(final a_2 ad) {
    }

    @Override
    public final void onPresentScreen(final a_2 ad) {
    }

    @Override
    public final void onReceiveAd(final a_2 ad) {
    }
}
