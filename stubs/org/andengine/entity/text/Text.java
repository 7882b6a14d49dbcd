// Stand-in for AndEngine's org.andengine.entity.text.Text: a shape holding text; its size is measured from the font.
package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Shape {
    private final Font mFont;
    private final TextOptions mTextOptions;
    private CharSequence mText;

    public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pFont, pText, new TextOptions(), pVertexBufferObjectManager);
    }

    public Text(float pX, float pY, Font pFont, CharSequence pText, TextOptions pTextOptions,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 0, 0, pVertexBufferObjectManager);
        mFont = pFont;
        mTextOptions = pTextOptions;
        setText(pText);
    }

    public Font getFont() { return mFont; }
    public TextOptions getTextOptions() { return mTextOptions; }
    public CharSequence getText() { return mText; }

    /** Sets the text; the width is the widest line's, the height a line height per line. */
    public void setText(CharSequence pText) {
        mText = pText;
        float width = 0;
        String[] lines = pText.toString().split("\n", -1);
        for (String line : lines) width = Math.max(width, mFont.measureText(line));
        setSize(width, lines.length * mFont.getLineHeight());
    }
}
