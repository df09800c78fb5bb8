/* Stand-in for the AndEngine game engine (no registry serves it): written from this project's calls; nothing is drawn. */
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground extends Background {

    private final Sprite mSprite;

    public SpriteBackground(final Sprite pSprite) {
        super(0, 0, 0);
        this.mSprite = pSprite;
    }

    public Sprite getSprite() {
        return this.mSprite;
    }
}
