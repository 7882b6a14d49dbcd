// Stand-in for the skeletal-animation runtime's skeleton file reference (w.o; Spine-like): a path.
package com.badlogic.gdx.w;

public class o {
    private final String path;

    public o(String path) { this.path = path; }

    /** the file's path */
    public String e() { return path; }
}
