/*
 * Feeds scene touch events to a gesture detector and, when available, a pinch detector, and
 * answers their callbacks by passing derived values to camera.b. handleTouch calls
 * game.onTouched() when either detector reports activity. The static active flag, shared by all
 * instances, limits that to once until an event with g() true clears it, unless event.f() is true.
 * The pinch callbacks need a() to run first so that initialZoom is set.
 */
package com.alvonix.game.glory.runtime;

import com.alvonix.game.glory.GameManager;

import org.anddev.andengine.f.a.a_2;

public final class TouchController implements org.anddev.andengine.e.a.a.b.b, org.anddev.andengine.f.a.b.c {
    public static boolean active = false;
    private float initialZoom;
    public org.anddev.andengine.f.a.b.d gestureDetector;
    public org.anddev.andengine.e.a.a.b.a pinchDetector;
    private org.anddev.andengine.c.a.c camera;
    public boolean paused = false;
    public GameManager game;

    public TouchController(org.anddev.andengine.c.a.c camera, GameManager game) {
        this.camera = camera;
        this.game = game;

        this.gestureDetector = new org.anddev.andengine.f.a.b.d(this);

        // If a.a.a.a() is false or construction throws, pinchDetector stays null and handleTouch
        // passes every event straight to the gesture detector.
        if (org.anddev.andengine.e.a.a.a.a.a()) {
            try {
                this.pinchDetector = new org.anddev.andengine.e.a.a.b.a(this);
            } catch (org.anddev.andengine.e.a.a.c.a e) {
                this.pinchDetector = null;
            }
        } else {
            this.pinchDetector = null;
        }
    }

    public final boolean handleTouch(a_2 event) {
        if (this.pinchDetector != null) {
            this.pinchDetector.b(event);
            // During a modal, an overlay or a pause, or while pinchDetector.a() is true, the
            // gesture detector gets a(false) and not the event. a(true) is sent again only for an
            // event whose e() is 0.
            if (game.modalShown || game.overlayShown || paused) {
                this.gestureDetector.a(false);
            } else if (this.pinchDetector.a()) {
                this.gestureDetector.a(false);
            } else {
                if (event.e() == 0) {
                    this.gestureDetector.a(true);
                }
                this.gestureDetector.b(event);
            }
        } else {
            this.gestureDetector.b(event);
        }
        if ((this.pinchDetector != null && this.pinchDetector.a()) || this.gestureDetector.b()) {
            if (!active || event.f()) {
                active = true;

                game.onTouched();
            }
            if (event.g()) {
                active = false;
            }
        }

        return true;
    }

    @Override
    public final void a() {
        this.initialZoom = this.camera.r();
    }

    @Override
    public final void a(float zoomFactor) {
        // The value is clamped to the range 1 to 2. An initialZoom of 1.5 with factor 1.6 gives
        // 2.4, which is stored as 2.0, and factor 0.5 gives 0.75, which is raised to 1.0. Before
        // a() runs, initialZoom is 0, so every result becomes 1.0.
        float value = this.initialZoom * zoomFactor;
        if (value >= 2.0f) {
            value = 2.0f;
        }
        if (value <= 1.0f) {
            value = 1.0f;
        }
        this.camera.b(value);
    }

    @Override
    public final void b(float zoomFactor) {
        float value = this.initialZoom * zoomFactor;
        if (value >= 2.0f) {
            value = 2.0f;
        }
        if (value <= 1.0f) {
            value = 1.0f;
        }
        this.camera.b(value);
    }

    @Override
    public final void a(a_2 pSceneTouchEvent, float pDiffX, float pDiffY) {
        if (pSceneTouchEvent.e() == 2) {
            // Both deltas are negated and divided by r(), so a delta of 30 with r() of 2 passes
            // -15.
            float z = this.camera.r();
            this.camera.b(-pDiffX / z, -pDiffY / z);
        }
    }
}
