// Stand-in for libGDX's Texture under its shrunk name (graphics.m): blank; its size comes from the image file's PNG header.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import java.io.DataInputStream;
import java.io.InputStream;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class m implements com.badlogic.gdx.utils.g {
    /** Texture.TextureFilter */
    public enum a_2 { Nearest, Linear, MipMap, MipMapNearestNearest, MipMapLinearNearest, MipMapNearestLinear, MipMapLinearLinear }

    private final int width, height;
    private a_2 minFilter = a_2.Nearest, magFilter = a_2.Nearest;

    public m(FileHandle file) {
        int[] size = pngSize(file);
        width = size[0];
        height = size[1];
    }

    public m(k pixmap) {
        width = pixmap.getWidth();
        height = pixmap.getHeight();
    }

    /** Width and height from a PNG's IHDR chunk (no pixels are decoded). */
    static int[] pngSize(FileHandle file) {
        try (InputStream in = file.read()) {
            DataInputStream d = new DataInputStream(in);
            byte[] head = new byte[16];
            d.readFully(head);
            if (head[1] != 'P' || head[2] != 'N' || head[3] != 'G') throw new GdxRuntimeException("Not a PNG: " + file);
            return new int[] {d.readInt(), d.readInt()};
        } catch (java.io.IOException e) {
            throw new GdxRuntimeException("Couldn't load file: " + file, e);
        }
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public a_2 g() { return minFilter; }

    public a_2 h() { return magFilter; }

    public void a(a_2 minFilter, a_2 magFilter) {
        this.minFilter = minFilter;
        this.magFilter = magFilter;
    }

    @Override
    public void v_() {
    }
}
