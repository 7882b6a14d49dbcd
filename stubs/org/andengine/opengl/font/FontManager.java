// Stand-in for AndEngine's org.andengine.opengl.font.FontManager: keeps the fonts that are loaded.
package org.andengine.opengl.font;

import java.util.LinkedHashSet;
import java.util.Set;

public class FontManager {
    private final Set<Font> loaded = new LinkedHashSet<>();

    public void loadFont(Font pFont) { loaded.add(pFont); }
    public void unloadFont(Font pFont) { loaded.remove(pFont); }
}
