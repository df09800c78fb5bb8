/* Stand-in for the AndEngine game engine (no registry serves it): written from this project's calls; nothing is drawn. */
package org.andengine.entity.sprite;

import android.view.MotionEvent;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ButtonSprite extends Sprite {

    public interface OnClickListener {
        void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }

    private final ITextureRegion mNormalTextureRegion;
    private final ITextureRegion mPressedTextureRegion;
    private final ITextureRegion mDisabledTextureRegion;
    private final OnClickListener mOnClickListener;
    private boolean mEnabled = true;

    public ButtonSprite(final float pX, final float pY, final ITextureRegion pNormalTextureRegion, final ITextureRegion pPressedTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager, final OnClickListener pOnClickListener) {
        this(pX, pY, pNormalTextureRegion, pPressedTextureRegion, pNormalTextureRegion, pVertexBufferObjectManager, pOnClickListener);
    }

    public ButtonSprite(final float pX, final float pY, final ITextureRegion pNormalTextureRegion, final ITextureRegion pPressedTextureRegion, final ITextureRegion pDisabledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager, final OnClickListener pOnClickListener) {
        super(pX, pY, pNormalTextureRegion, pVertexBufferObjectManager);
        this.mNormalTextureRegion = pNormalTextureRegion;
        this.mPressedTextureRegion = pPressedTextureRegion;
        this.mDisabledTextureRegion = pDisabledTextureRegion;
        this.mOnClickListener = pOnClickListener;
    }

    public boolean isEnabled() {
        return this.mEnabled;
    }

    public void setEnabled(final boolean pEnabled) {
        this.mEnabled = pEnabled;
        this.mTextureRegion = pEnabled ? this.mNormalTextureRegion : this.mDisabledTextureRegion;
    }

    /** Down shows the pressed region; up shows the normal one again, then clicks. */
    @Override
    public boolean onAreaTouched(final int pAction, final float pLocalX, final float pLocalY) {
        if (!this.mEnabled) {
            return true;
        }
        if (pAction == MotionEvent.ACTION_DOWN) {
            this.mTextureRegion = this.mPressedTextureRegion;
        } else if (pAction == MotionEvent.ACTION_UP) {
            this.mTextureRegion = this.mNormalTextureRegion;
            this.mOnClickListener.onClick(this, pLocalX, pLocalY);
        }
        return true;
    }
}
