// Stand-in for libGDX's AssetDescriptor under its shrunk name (g.a_2): a file name, a type and its loading parameters.
package com.badlogic.gdx.g;

public class a_2<T> {
    public final String fileName;
    public final Class<T> type;
    public final c_2<T> params;

    public a_2(String fileName, Class<T> type, c_2<T> params) {
        this.fileName = fileName.replace('\\', '/');
        this.type = type;
        this.params = params;
    }
}
