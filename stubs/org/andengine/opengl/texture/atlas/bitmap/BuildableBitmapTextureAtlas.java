// Stand-in for AndEngine's org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas: regions are added, then build() hands them to the builder; it may be built again after more regions are added.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;

import java.util.ArrayList;
import java.util.List;

public class BuildableBitmapTextureAtlas extends Texture {
    private final List<ITextureRegion> mRegions = new ArrayList<>();

    public BuildableBitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight) {
        this(pTextureManager, pWidth, pHeight, TextureOptions.DEFAULT);
    }

    public BuildableBitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
        super(pTextureManager, pWidth, pHeight, pTextureOptions);
    }

    void addRegion(ITextureRegion pRegion) { mRegions.add(pRegion); }

    public List<ITextureRegion> getRegions() { return mRegions; }

    public BuildableBitmapTextureAtlas build(ITextureAtlasBuilder<ITextureRegion, BuildableBitmapTextureAtlas> pBuilder)
            throws TextureAtlasBuilderException {
        pBuilder.build(this, mRegions);
        return this;
    }
}
