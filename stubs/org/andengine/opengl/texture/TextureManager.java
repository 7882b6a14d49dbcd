// Stand-in for AndEngine's org.andengine.opengl.texture.TextureManager: keeps the set of loaded textures.
package org.andengine.opengl.texture;

import java.util.LinkedHashSet;
import java.util.Set;

public class TextureManager {
    private final Set<ITexture> loaded = new LinkedHashSet<>();

    public boolean loadTexture(ITexture pTexture) { return loaded.add(pTexture); }
    public boolean unloadTexture(ITexture pTexture) { return loaded.remove(pTexture); }
    public boolean hasLoadedTexture(ITexture pTexture) { return loaded.contains(pTexture); }
}
