/*
 * Puts a Google Ads banner view and a second slide ad, driven through AdManager, on the game
 * activity. The constructor adds the banner as a content view, hidden, and sends its first ad
 * request. setAdPosition hides both ads, then works out the banner's gravity and margin and the
 * slide's size and coordinates from a position code and the display width, and shows exactly one
 * of them. The paused flag decides which one: toggleAd flips it, then requests a fresh banner ad
 * or loads a slide ad, and re-shows the stored position only while visible is set.
 */
package com.alvonix.game.glory.hud;

import android.view.WindowManager;
import android.widget.FrameLayout;

import com.solbelor.bannerad.AdManager;
import com.google.ads.AdView;
import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.common.GameState;

public final class AdBanner {
    /**
     * Built in the constructor and built again on each unpause in toggleAd; each time it goes
     * through a() and is then passed to adView.a.
     */
    private com.google.ads.d adRequest;
    /**
     * False at start; while true, setAdPosition keeps the banner GONE and shows the slide ad at
     * its computed coordinates instead.
     */
    boolean paused;
    /**
     * Set true at the start of setAdPosition and cleared by hideAd, so position 6, which routes
     * through hideAd, leaves it false; toggleAd re-shows an ad only while it is true.
     */
    boolean visible;
    public AdView adView;
    /**
     * Last code given to setAdPosition, 4 until the first call; toggleAd hands it to showScene.
     */
    int position = 4;

    public AdBanner() {
        this.adView = new AdView(AlvonixTD.getInstance(), com.google.ads.g.b, "YOUR_AD_UNIT_ID");
        // -2 is WRAP_CONTENT for width and height; gravity 81 is Gravity.BOTTOM |
        // CENTER_HORIZONTAL, so the banner starts centred on the bottom edge.
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        params.gravity = 81;
        params.bottomMargin = 0;
        // Hiding before addContentView keeps the banner GONE until setAdPosition shows it; it also
        // clears visible and hides the slide.
        this.hideAd();
        AlvonixTD.getInstance().addContentView(this.adView, params);
        // The first banner request goes out here, while the view is still hidden.
        this.adRequest = new com.google.ads.d();
        this.adRequest.a();
        this.adView.a(this.adRequest);
        // The listener holds a back reference to this banner, but every callback it overrides has
        // an empty body.
        this.adView.a(new AdBannerListener(this));
    }

    /**
     * Slide size follows the display width in pixels: up to 480 gives 320x50, up to 1000 gives
     * 480x74 (position 1 uses 950 as its cutoff), and wider gives 640x100. left and top are the
     * slide's top-left corner; codes 3 and 6 leave both at 0, and a code with no case also leaves
     * the layout params unchanged.
     */
    public final void setAdPosition(final int position) {
        int left = 0;
        this.position = position;
        this.visible = true;
        final int[] range = GameState.getSkillProgress(19);
        // equal values keep the banner hidden
        int adsOff = 0;
        if (range[0] == range[1]) {
            adsOff = 1;
        }
        if (position == 6) {
            this.hideAd();
        }
        else if (adsOff == 0) {
            final WindowManager windowManager = AlvonixTD.getInstance().getWindowManager();
            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)this.adView.getLayoutParams();
            // Both ads are hidden before the new layout is applied, so only the one chosen at the
            // end becomes visible.
            this.adView.setVisibility(8);
            AdManager.hideSlide();
            int top = 0;
            switch (position) {
                // Bottom-centred placement. For example, width 800 gives 480x74 with left = 400 -
                // 240 = 160 and top = height - 74, which puts the slide on the bottom edge.
                case 8: {
                    layoutParams.gravity = 81;
                    layoutParams.leftMargin = 0;
                    if (windowManager.getDefaultDisplay().getWidth() <= 480) {
                        AdManager.setSlideSize(320, 50);
                        left = (int)(windowManager.getDefaultDisplay().getWidth() * 0.5f - 160.0f);
                        top = windowManager.getDefaultDisplay().getHeight() - 50;
                        break;
                    }
                    if (windowManager.getDefaultDisplay().getWidth() <= 1000) {
                        AdManager.setSlideSize(480, 74);
                        left = (int)(windowManager.getDefaultDisplay().getWidth() * 0.5f - 240.0f);
                        top = windowManager.getDefaultDisplay().getHeight() - 74;
                        break;
                    }
                    AdManager.setSlideSize(640, 100);
                    left = (int)(windowManager.getDefaultDisplay().getWidth() * 0.5f - 320.0f);
                    top = windowManager.getDefaultDisplay().getHeight() - 100;
                    break;
                }
                // Bottom-left placement with a margin equal to left: 50 up to width 480, 100 up to
                // 1000, and 200 above that. This is the only case that calls loadSlideAd after
                // sizing.
                case 4: {
                    // 80 is Gravity.BOTTOM alone, so leftMargin supplies the horizontal offset.
                    layoutParams.gravity = 80;
                    layoutParams.bottomMargin = 0;
                    if (windowManager.getDefaultDisplay().getWidth() <= 480) {
                        layoutParams.leftMargin = 50;
                        AdManager.setSlideSize(320, 50);
                        left = 50;
                        top = windowManager.getDefaultDisplay().getHeight() - 50;
                    }
                    else if (windowManager.getDefaultDisplay().getWidth() <= 1000) {
                        layoutParams.leftMargin = 100;
                        AdManager.setSlideSize(480, 74);
                        left = 100;
                        top = windowManager.getDefaultDisplay().getHeight() - 74;
                    }
                    else {
                        layoutParams.leftMargin = 200;
                        AdManager.setSlideSize(640, 100);
                        left = 200;
                        top = windowManager.getDefaultDisplay().getHeight() - 100;
                    }
                    AdManager.loadSlideAd();
                    break;
                }
                // Same gravity, sizes and arithmetic as case 8.
                case 9: {
                    layoutParams.gravity = 81;
                    layoutParams.leftMargin = 0;
                    if (windowManager.getDefaultDisplay().getWidth() <= 480) {
                        AdManager.setSlideSize(320, 50);
                        left = (int)(windowManager.getDefaultDisplay().getWidth() * 0.5f - 160.0f);
                        top = windowManager.getDefaultDisplay().getHeight() - 50;
                        break;
                    }
                    if (windowManager.getDefaultDisplay().getWidth() <= 1000) {
                        AdManager.setSlideSize(480, 74);
                        left = (int)(windowManager.getDefaultDisplay().getWidth() * 0.5f - 240.0f);
                        top = windowManager.getDefaultDisplay().getHeight() - 74;
                        break;
                    }
                    AdManager.setSlideSize(640, 100);
                    left = (int)(windowManager.getDefaultDisplay().getWidth() * 0.5f - 320.0f);
                    top = windowManager.getDefaultDisplay().getHeight() - 100;
                    break;
                }
                // 51 is Gravity.TOP | LEFT. Only the slide size is set, so the slide would show at
                // 0, 0.
                case 6: {
                    layoutParams.gravity = 51;
                    layoutParams.leftMargin = 0;
                    if (windowManager.getDefaultDisplay().getWidth() <= 480) {
                        AdManager.setSlideSize(320, 50);
                        break;
                    }
                    if (windowManager.getDefaultDisplay().getWidth() <= 1000) {
                        AdManager.setSlideSize(480, 74);
                        break;
                    }
                    AdManager.setSlideSize(640, 100);
                    break;
                }
                // Like case 8, except the middle size applies only up to 950: width 960 gets
                // 640x100 with left = 480 - 320 = 160.
                case 1: {
                    layoutParams.gravity = 81;
                    layoutParams.leftMargin = 0;
                    if (windowManager.getDefaultDisplay().getWidth() <= 480) {
                        AdManager.setSlideSize(320, 50);
                        left = (int)(windowManager.getDefaultDisplay().getWidth() * 0.5f - 160.0f);
                        top = windowManager.getDefaultDisplay().getHeight() - 50;
                        break;
                    }
                    if (windowManager.getDefaultDisplay().getWidth() <= 950) {
                        AdManager.setSlideSize(480, 74);
                        left = (int)(windowManager.getDefaultDisplay().getWidth() * 0.5f - 240.0f);
                        top = windowManager.getDefaultDisplay().getHeight() - 74;
                        break;
                    }
                    AdManager.setSlideSize(640, 100);
                    left = (int)(windowManager.getDefaultDisplay().getWidth() * 0.5f - 320.0f);
                    top = windowManager.getDefaultDisplay().getHeight() - 100;
                    break;
                }
                case 2: {
                    // 85 is Gravity.BOTTOM | RIGHT and the slide is right-aligned; for example,
                    // width 1280 gives 640x100 and left = 1280 - 640 = 640.
                    layoutParams.gravity = 85;
                    layoutParams.leftMargin = 0;
                    if (windowManager.getDefaultDisplay().getWidth() <= 480) {
                        AdManager.setSlideSize(320, 50);
                        left = windowManager.getDefaultDisplay().getWidth() - 320;
                        top = windowManager.getDefaultDisplay().getHeight() - 50;
                        break;
                    }
                    if (windowManager.getDefaultDisplay().getWidth() <= 1000) {
                        AdManager.setSlideSize(480, 74);
                        left = windowManager.getDefaultDisplay().getWidth() - 480;
                        top = windowManager.getDefaultDisplay().getHeight() - 74;
                        break;
                    }
                    AdManager.setSlideSize(640, 100);
                    left = windowManager.getDefaultDisplay().getWidth() - 640;
                    top = windowManager.getDefaultDisplay().getHeight() - 100;
                    break;
                }
                // Top-left like case 6: only the size is set, and the slide stays at 0, 0.
                case 3: {
                    layoutParams.gravity = 51;
                    layoutParams.leftMargin = 0;
                    if (windowManager.getDefaultDisplay().getWidth() <= 480) {
                        AdManager.setSlideSize(320, 50);
                        break;
                    }
                    if (windowManager.getDefaultDisplay().getWidth() <= 1000) {
                        AdManager.setSlideSize(480, 74);
                        break;
                    }
                    AdManager.setSlideSize(640, 100);
                    break;
                }
            }
            // The layout params are written back whether or not a case matched.
            this.adView.setLayoutParams(layoutParams);
            // while paused the slide ad takes the banner's place
            if (this.paused) {
                AdManager.showSlide(left, top);
            }
            else {
                this.adView.setVisibility(0);
            }
        }
    }

    /**
     * Clears visible as well as hiding both ads, so a later toggleAd changes paused but shows
     * nothing until setAdPosition runs again.
     */
    public final void hideAd() {
        this.visible = false;
        this.adView.setVisibility(8);
        AdManager.hideSlide();
    }

    /**
     * Switches between banner mode and slide mode. Unpausing builds a new adRequest and passes it
     * to adView.a; pausing calls loadSlideAd.
     */
    public final void toggleAd() {
        if (this.paused) {
            this.paused = false;
            this.adRequest = new com.google.ads.d();
            this.adRequest.a();
            this.adView.a(this.adRequest);
        }
        else {
            this.paused = true;
            AdManager.loadSlideAd();
        }
        // Only a visible ad is placed again, by passing the stored position to showScene.
        if (this.visible) {
            AlvonixTD.getInstance().showScene(this.position);
        }
    }
}
