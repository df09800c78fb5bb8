/* Stand-in for the AndEngine game engine (no registry serves it): written from this project's calls; nothing is drawn. */
package org.andengine.engine.options;

public class AudioOptions {

    private boolean mNeedsSound;

    public AudioOptions setNeedsSound(final boolean pNeedsSound) {
        this.mNeedsSound = pNeedsSound;
        return this;
    }

    public boolean needsSound() {
        return this.mNeedsSound;
    }
}
