/* Stand-in for the AndEngine game engine (no registry serves it): written from this project's calls; nothing is drawn. */
package org.andengine.opengl.texture.region;

/** One region made of several tiles; its size is that of the current tile. */
public class TiledTextureRegion implements ITextureRegion {

    private final ITextureRegion[] mTextureRegions;
    private int mCurrentTileIndex;

    public TiledTextureRegion(final ITextureRegion... pTextureRegions) {
        this.mTextureRegions = pTextureRegions;
    }

    public void setCurrentTileIndex(final int pCurrentTileIndex) {
        this.mCurrentTileIndex = pCurrentTileIndex;
    }

    @Override
    public float getWidth() {
        return this.mTextureRegions[this.mCurrentTileIndex].getWidth();
    }

    @Override
    public float getHeight() {
        return this.mTextureRegions[this.mCurrentTileIndex].getHeight();
    }
}
