/*
 * Stand-in for the GalleryFinal library (not served): pauses image loading while the picker's grid
 * scrolls. This stand-in's gallery shows no grid, so it is never called to pause or resume.
 */
package cn.finalteam.galleryfinal;

import android.app.Activity;

public abstract class PauseOnScrollListener {
    public PauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
    }

    /** The picker's activity: none here. */
    public Activity getActivity() {
        return null;
    }

    public abstract void resume();

    public abstract void pause();
}
