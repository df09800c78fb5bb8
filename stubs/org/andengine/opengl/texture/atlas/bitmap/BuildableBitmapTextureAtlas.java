/* Stand-in for the AndEngine game engine (no registry serves it): written from this project's calls; nothing is drawn. */
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;

public class BuildableBitmapTextureAtlas {

    private final int mWidth;
    private final int mHeight;
    private final List<ITextureRegion> mTextureRegions = new ArrayList<ITextureRegion>();
    private boolean mLoaded;

    public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight) {
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    void addTextureRegion(final ITextureRegion pTextureRegion) {
        this.mTextureRegions.add(pTextureRegion);
    }

    /** Packs the queued regions in rows, tallest first; fails when they don't fit the atlas. */
    public void build(final ITextureAtlasBuilder<?, ?> pTextureAtlasBuilder) throws ITextureAtlasBuilder.TextureAtlasBuilderException {
        // The builder argument is ignored and no region gets a position; the engine's build has
        // the builder place each queued region in the atlas.
        final List<ITextureRegion> regions = new ArrayList<ITextureRegion>(this.mTextureRegions);
        regions.sort(Comparator.comparing(ITextureRegion::getHeight).reversed());
        float rowX = 0, rowY = 0, rowHeight = 0;
        for (final ITextureRegion region : regions) {
            if (rowX + region.getWidth() > this.mWidth) {
                rowY += rowHeight;
                rowX = 0;
                rowHeight = 0;
            }
            if (region.getWidth() > this.mWidth || rowY + region.getHeight() > this.mHeight) {
                throw new ITextureAtlasBuilder.TextureAtlasBuilderException("Not all regions fit into this atlas");
            }
            rowX += region.getWidth();
            rowHeight = Math.max(rowHeight, region.getHeight());
        }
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
