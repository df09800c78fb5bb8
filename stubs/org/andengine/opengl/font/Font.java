/* Stand-in for the AndEngine game engine (no registry serves it): written from this project's calls; nothing is drawn. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {

    private final Typeface mTypeface;
    private boolean mLoaded;

    public Font(final Typeface pTypeface) {
        this.mTypeface = pTypeface;
    }

    public boolean isLoaded() {
        return this.mLoaded;
    }

    public void load() {
        this.mLoaded = true;
    }

    public void unload() {
        this.mLoaded = false;
    }
}
