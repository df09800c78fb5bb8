/* Stand-in for the AndEngine game engine (no registry serves it): written from this project's calls; nothing is drawn. */
package org.andengine.entity.sprite;

import android.view.MotionEvent;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** As in the engine, the sprite's texture region is one tiled region of the normal, pressed and disabled tiles. */
public class ButtonSprite extends Sprite {

    public interface OnClickListener {
        void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }

    private static final int TILE_NORMAL = 0, TILE_PRESSED = 1, TILE_DISABLED = 2;

    private final TiledTextureRegion mTiledTextureRegion;
    private final OnClickListener mOnClickListener;
    private boolean mEnabled = true;

    public ButtonSprite(final float pX, final float pY, final ITextureRegion pNormalTextureRegion, final ITextureRegion pPressedTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager, final OnClickListener pOnClickListener) {
        this(pX, pY, pNormalTextureRegion, pPressedTextureRegion, pNormalTextureRegion, pVertexBufferObjectManager, pOnClickListener);
    }

    public ButtonSprite(final float pX, final float pY, final ITextureRegion pNormalTextureRegion, final ITextureRegion pPressedTextureRegion, final ITextureRegion pDisabledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager, final OnClickListener pOnClickListener) {
        this(pX, pY, new TiledTextureRegion(pNormalTextureRegion, pPressedTextureRegion, pDisabledTextureRegion), pVertexBufferObjectManager, pOnClickListener);
    }

    private ButtonSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager, final OnClickListener pOnClickListener) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
        this.mTiledTextureRegion = pTiledTextureRegion;
        this.mOnClickListener = pOnClickListener;
    }

    public boolean isEnabled() {
        return this.mEnabled;
    }

    public void setEnabled(final boolean pEnabled) {
        this.mEnabled = pEnabled;
        this.mTiledTextureRegion.setCurrentTileIndex(pEnabled ? TILE_NORMAL : TILE_DISABLED);
    }

    /** Down shows the pressed tile; up shows the normal one again, then clicks. */
    @Override
    public boolean onAreaTouched(final int pAction, final float pLocalX, final float pLocalY) {
        if (!this.mEnabled) {
            return true;
        }
        if (pAction == MotionEvent.ACTION_DOWN) {
            this.mTiledTextureRegion.setCurrentTileIndex(TILE_PRESSED);
        } else if (pAction == MotionEvent.ACTION_UP) {
            // Unlike the engine, which clicks only when the up follows a press on this button and
            // skips a null listener, this stub clicks on every up it receives and calls the
            // listener without a null check.
            this.mTiledTextureRegion.setCurrentTileIndex(TILE_NORMAL);
            this.mOnClickListener.onClick(this, pLocalX, pLocalY);
        }
        return true;
    }
}
