/* Stand-in for the AndEngine game engine (no registry serves it): written from this project's calls; nothing is drawn. */
package org.andengine.opengl.texture.atlas.buildable.builder;

/** Spacing and padding are taken but play no part here: nothing is drawn. */
public class BlackPawnTextureAtlasBuilder<T, A> implements ITextureAtlasBuilder<T, A> {

    public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
    }
}
