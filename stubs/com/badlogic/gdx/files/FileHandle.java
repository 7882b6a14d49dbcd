// Stand-in for libGDX's com.badlogic.gdx.files.FileHandle: a file by path and type (internal files from the app's assets).
package com.badlogic.gdx.files;

import com.badlogic.gdx.Files;
import java.io.*;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class FileHandle {
    protected final File file;
    protected final Files.FileType type;

    public FileHandle(String fileName) { this(new File(fileName), Files.FileType.Absolute); }

    public FileHandle(File file) { this(file, Files.FileType.Absolute); }

    protected FileHandle(File file, Files.FileType type) {
        this.file = file;
        this.type = type;
    }

    public String path() { return file.getPath().replace('\\', '/'); }

    public String name() { return file.getName(); }

    /** The file on disk (for internal files: under the assets folder when no Android assets are at hand). */
    public File file() {
        if (type == Files.FileType.Internal && Files.assets == null) return new File(Files.assetsDir, file.getPath());
        if (type == Files.FileType.External) return new File(Files.externalPath(), file.getPath());
        if (type == Files.FileType.Local) return new File(Files.localPath(), file.getPath());
        return file;
    }

    public InputStream read() {
        try {
            if (type == Files.FileType.Internal && Files.assets != null) return Files.assets.open(path());
            return new FileInputStream(file());
        } catch (IOException e) {
            throw new GdxRuntimeException("File not found: " + file + " (" + type + ")", e);
        }
    }

    public byte[] readBytes() {
        try (InputStream in = read()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new GdxRuntimeException("Error reading file: " + file, e);
        }
    }

    public String readString() { return new String(readBytes(), java.nio.charset.StandardCharsets.UTF_8); }

    public OutputStream write(boolean append) {
        if (type == Files.FileType.Internal) throw new GdxRuntimeException("Cannot write to an internal file: " + file);
        File f = file();
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try {
            return new FileOutputStream(f, append);
        } catch (IOException e) {
            throw new GdxRuntimeException("Error writing file: " + file, e);
        }
    }

    public boolean exists() {
        if (type == Files.FileType.Internal && Files.assets != null) {
            try (InputStream in = Files.assets.open(path())) {
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return file().exists();
    }

    public long length() {
        if (type == Files.FileType.Internal && Files.assets != null) return exists() ? readBytes().length : 0;
        return file().length();
    }



    public com.badlogic.gdx.k.a_2 child(String name) {
        return new com.badlogic.gdx.k.a_2(file.getPath().isEmpty() ? new File(name) : new File(file, name), type);
    }

    public void copyTo(FileHandle dest) {
        try (InputStream in = read(); OutputStream out = dest.write(false)) {
            in.transferTo(out);
        } catch (IOException e) {
            throw new GdxRuntimeException("Error copying " + file + " to " + dest.file, e);
        }
    }

    /** Renames the file to dest, or copies it there and deletes it where a rename can't be done. */
    public void moveTo(FileHandle dest) {
        if (file().renameTo(dest.file())) return;
        copyTo(dest);
        file().delete();
    }

    @Override
    public String toString() { return path(); }
}
