// Stand-in for libGDX's FileHandle under its shrunk name (k.a_2); one type with files.FileHandle.
package com.badlogic.gdx.k;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;
import java.io.File;

public class a_2 extends FileHandle {
    public a_2(String fileName) { super(fileName); }

    public a_2(File file) { super(file); }

    public a_2(File file, Files.FileType type) { super(file, type); }

    public boolean b() { return exists(); }

    public long g() { return length(); }

    public String j() { return name(); }

    public String m() { return path(); }

    public void a(FileHandle dest) { copyTo(dest); }


}
