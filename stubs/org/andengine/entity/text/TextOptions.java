// Stand-in for AndEngine's org.andengine.entity.text.TextOptions: how a Text lays out its lines.
package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

public class TextOptions {
    private HorizontalAlign mHorizontalAlign;

    public TextOptions() { this(HorizontalAlign.LEFT); }
    public TextOptions(HorizontalAlign pHorizontalAlign) { mHorizontalAlign = pHorizontalAlign; }

    public HorizontalAlign getHorizontalAlign() { return mHorizontalAlign; }
    public void setHorizontalAlign(HorizontalAlign pHorizontalAlign) { mHorizontalAlign = pHorizontalAlign; }
}
