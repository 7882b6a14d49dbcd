/*
 * Loads texture atlases in two phases that share instance state. The dependency phase parses the
 * atlas into field a, keeps the atlas directory in b_4, and returns one texture dependency per
 * page, carrying that page's texture parameters. The synchronous phase then looks up each page's
 * loaded texture in the manager and builds the atlas q from the parsed data. Both phases must run
 * in that order for the same file, because the second phase reads whatever the last dependency
 * call left in a.
 */
package com.badlogic.gdx.e;

import com.badlogic.gdx.g.a.n;
import com.badlogic.gdx.g.a.o;
import com.badlogic.gdx.g.a.p_2;
import com.badlogic.gdx.graphics.g2d.q;
import com.badlogic.gdx.graphics.m;
import app.check.Sentinel;

public class c_2 extends n {

    /**
     * Bridge override that casts the generic parameter to o.a_2. A parameter of any other type
     * throws ClassCastException.
     */
    @Override
    public com.badlogic.gdx.utils.a_2 a(String fileName, com.badlogic.gdx.k.a_2 file, com.badlogic.gdx.g.c_2 parameter) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        return a(fileName, file, (o.a_2)parameter);
    }

    /**
     * Same cast bridge for the synchronous load phase.
     */
    @Override
    public Object a(com.badlogic.gdx.g.e_2 manager, String fileName, com.badlogic.gdx.k.a_2 file, com.badlogic.gdx.g.c_2 parameter) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        return a(manager, fileName, file, (o.a_2)parameter);
    }

    com.badlogic.gdx.graphics.g2d.q.c_2 a;
    String b_4;

    public c_2(com.badlogic.gdx.g.a.e_2 resolver) {
        super(resolver);
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
    }

    /**
     * Requires an earlier call to the dependency method below; if a is still null, the loop throws
     * NullPointerException.
     */
    public q a (com.badlogic.gdx.g.e_2 manager, String fileName, com.badlogic.gdx.k.a_2 atlasFile, o.a_2 param) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        for (com.badlogic.gdx.graphics.g2d.q.c_2.a_2 page : a.a()) {
            // Backslashes are turned into forward slashes before the manager lookup, so
            // "ui\page1.png" is looked up as "ui/page1.png".
            String path = page.a.m().replaceAll("\\\\","/");
            // Logs every resolved page path to standard output on each load.
            System.out.println("!!GetPagePath:" + path);
            page.b_4 = manager.a(path, m.class);
        }

        return new q(a);
    }

    public com.badlogic.gdx.utils.a_2<com.badlogic.gdx.g.a_2> a (String fileName, com.badlogic.gdx.k.a_2 atlasFile, o.a_2 param) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        // Keeps everything up to and including the last '/': "ui/atlas.pack" gives "ui/". A name
        // without a slash gives "", because lastIndexOf returns -1 and adding 1 yields 0.
        b_4 = fileName.substring(0, fileName.lastIndexOf('/') + 1);
        com.badlogic.gdx.k.a_2 descriptorFile = new com.badlogic.gdx.k.a_2(b_4);

        // With no parameter, false is passed where the parameter's b_4 flag would otherwise go.
        if (param != null) {
            a = new com.badlogic.gdx.graphics.g2d.q.c_2(atlasFile, descriptorFile, param.b_4);
        } else {
            a = new com.badlogic.gdx.graphics.g2d.q.c_2(atlasFile, descriptorFile, false);
        }

        com.badlogic.gdx.utils.a_2<com.badlogic.gdx.g.a_2> deps = new com.badlogic.gdx.utils.a_2<com.badlogic.gdx.g.a_2>();

        for (com.badlogic.gdx.graphics.g2d.q.c_2.a_2 page : a.a()) {
            p_2.b_2 params = new p_2.b_2();
            // Copies the per-page texture settings parsed from the atlas into the texture load
            // parameters.
            params.b_4 = page.f;
            params.c = page.e;
            params.f = page.g;
            params.g = page.h;
            // The dependency path is the atlas directory prefix followed by the page file's j()
            // value, so pages are expected beside the atlas file.
            String path = b_4.concat(page.a.j());

            deps.a(new com.badlogic.gdx.g.a_2(path, m.class, params));
        }

        return deps;
    }
}
