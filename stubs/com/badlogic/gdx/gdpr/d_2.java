// Stand-in for the GDPR consent library's ad networks (shrunk d_2): the networks named in the consent setup.
package com.badlogic.gdx.gdpr;

public class d_2 {
    public static final d_2 a = new d_2("AdMob"), e = new d_2("Unity Ads"), g = new d_2("Vungle");
    final String name;

    d_2(String name) { this.name = name; }
}
