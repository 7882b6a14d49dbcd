// Stand-in for AndEngine's org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder: with no pixels to pack, building places nothing.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

public class BlackPawnTextureAtlasBuilder<S, A> implements ITextureAtlasBuilder<S, A> {
    public BlackPawnTextureAtlasBuilder(int pTextureAtlasBorderSpacing, int pTextureAtlasSourceSpacing, int pTextureAtlasSourcePadding) {
    }

    @Override
    public void build(A pTextureAtlas, List<S> pSources) {
    }
}
