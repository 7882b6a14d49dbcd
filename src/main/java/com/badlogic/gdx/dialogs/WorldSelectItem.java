package com.badlogic.gdx.dialogs;

/** The coin counter: its add button opens the shop held in b_6. */
public class WorldSelectItem extends com.badlogic.gdx.v.a.e_2 {
    public com.badlogic.gdx.f.b_2<WorldSelectItem> c;

    com.badlogic.gdx.v.a.b.f e;
    com.badlogic.gdx.v.a.b.f f;
    com.badlogic.gdx.v.a.b.f d;
    com.badlogic.gdx.v.a.b.i a;

    int g = 0;

    public static ShopDialog b_6;

    public WorldSelectItem() {
        g(false);

        e = com.badlogic.gdx.x.l.b("gfx/world_select/world_progress.png");
        a(e);
        e.a(212f, 58f);


        f = com.badlogic.gdx.x.l.b("gfx/shop/coin_box.png");
        a(f);
        f.a(222f, 65f);
        f.a_(false);
        f.a(e.U() + e.s_() / 2 + 20, e.V() + e.j() / 2 + 5, 1);

        com.badlogic.gdx.v.a.b.f itemIcon = com.badlogic.gdx.x.l.b(com.badlogic.gdx.j.c_2.a(1));
        a(itemIcon);
        itemIcon.a(70f, 70f);
        itemIcon.a(e.U(), e.V() + e.j() / 2, 1);

        d = com.badlogic.gdx.x.l.b("gfx/world_select/button_add.png");
        a(d);
        d.a(e.U() + e.s_() - 25, e.V() + e.j() / 2, 1);
        d.a(new com.badlogic.gdx.touch.ClickHandler(new com.badlogic.gdx.f.b_2<com.badlogic.gdx.v.a.b_2>() {
            @Override
            public void a(com.badlogic.gdx.v.a.b_2 actor) {
                if (WorldSelectItem.b_6 != null && WorldSelectItem.b_6.P() != null) {
                    WorldSelectItem.b_6.show();
                    if (WorldSelectItem.this.c != null) {
                        WorldSelectItem.this.c.a(WorldSelectItem.this);
                    }
                }
            }
        }));

        d.d(10f, 0f);

        this.a = com.badlogic.gdx.x.h.a("0123456789");
        a(this.a);
        this.a.c(1);
        this.a.b(1.2f);
        this.a.a(e.U() + e.s_() / 2, e.V() + e.j() / 2 + 3, 1);

        b();

        a(d.U() + d.s_() - itemIcon.U(), Math.max(itemIcon.j(), d.j()));
        // move all children so the icon's corner lies at the origin
        float dx = 0 - itemIcon.U(), dy = 0 - itemIcon.V();
        itemIcon.d(dx, dy);
        e.d(dx, dy);
        d.d(dx, dy);
        this.a.d(dx, dy);
        f.d(dx, dy);
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        if (g != com.badlogic.gdx.ui.GameDataManager.getDefaultData().getIntValue()) {
            b();
        }
    }

    public void a() {
        e.a_(false);
        f.a_(true);
        a.d(-5f, 0f);
    }


    public void b() {
        g = com.badlogic.gdx.ui.GameDataManager.getDefaultData().getIntValue();
        a.a(String.valueOf(g));
    }
}
