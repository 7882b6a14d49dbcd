package com.badlogic.gdx.dialogs;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.math.Interpolation;

/** The shop: closeListener and c hear its close, f() and d() show it, dismiss() hides it. */
public class ShopDialog extends com.badlogic.gdx.game.ToggleDialog {
    public com.badlogic.gdx.f.b_2<ShopDialog> closeListener;
    public com.badlogic.gdx.f.b_2<ShopDialog> c;
    private com.badlogic.gdx.c.b.BonusButton parent;
    private com.badlogic.gdx.v.a.b.f buyButton;
    private com.badlogic.gdx.v.a.b.f coinIcon;

    com.badlogic.gdx.v.a.e_2 topGroup = new com.badlogic.gdx.v.a.e_2();
    com.badlogic.gdx.v.a.e_2 bottomGroup = new com.badlogic.gdx.v.a.e_2();
    private final com.lanrario.g.prrb.data.ItemType[] itemTypes = {com.lanrario.g.prrb.data.ItemType.PowerPotion, com.lanrario.g.prrb.data.ItemType.Bomb,
            com.lanrario.g.prrb.data.ItemType.Shield, com.lanrario.g.prrb.data.ItemType.UnHidden};
    private final String[] itemImages = {
            "gfx/shop/shop-pingzi.png",
            "gfx/shop/shop-bomb.png",
            "gfx/shop/shop-daojuhudun.png",
            "gfx/shop/shop-daojuzhuan.png"
    };
    private final String[] itemLabels = {"Power", "Bomb", "Shield", "     Show hiddenBlocks"};
    private final int[] gemPrices = {800, 1500, 800, 1000};
    private final int[] coinPrices = {1100, 3500, 6500, 15000};
    private final String[] priceLabels = {"$0.99", "$1.99", "$4.99", "$9.99"};
    private final String[] allPriceLabels = {"Free", "$0.99", "$1.99", "$4.99", "$9.99", "800", "1500", "800", "1000"};
    private ScrollPane scrollPane;
    private com.badlogic.gdx.v.a.e_2 itemGroup;

    private boolean adWatched = false;

    public ShopDialog() {
        super();
        closeListener = shop -> {
            if (c != null) {
                c.a(this);
            }
        };
        com.badlogic.gdx.v.a.b.f panel = com.badlogic.gdx.x.l.b();
        panel.a(com.badlogic.gdx.graphics.b_2.e);
        panel.ae().M = 0.75f;
        a(panel);

        a((com.badlogic.gdx.v.a.b_2) topGroup);
        a((com.badlogic.gdx.v.a.b_2) bottomGroup);

        buildHeader();

        itemGroup = new com.badlogic.gdx.v.a.e_2();
        addSlotBackgrounds(itemGroup);
        a((com.badlogic.gdx.v.a.b_2) itemGroup);

        scrollPane = new ScrollPane(itemGroup);
        a((com.badlogic.gdx.v.a.b_2) scrollPane);

        scrollPane.o(0f);
        scrollPane.a(s_(), itemGroup.j());
        scrollPane.c(true);
        scrollPane.c(false, false);
        scrollPane.b(false, true);
        scrollPane.y_();

        scrollPane.r();
    }

    public void setParent(com.badlogic.gdx.c.b.BonusButton parent) {
        this.parent = parent;
    }

    private void buildHeader() {
        com.badlogic.gdx.v.a.b.f progressBg = com.badlogic.gdx.x.l.b("gfx/world_select/world_progress.png");
        a(progressBg);
        progressBg.a(220, 60);
        progressBg.a(50, j() - 25, 10);

        coinIcon = com.badlogic.gdx.x.l.b(com.badlogic.gdx.j.c_2.a(1));
        a(coinIcon);
        coinIcon.a(75, 75);
        coinIcon.a(progressBg.U() + 5, progressBg.V() + progressBg.j() / 2, 1);

        com.badlogic.gdx.v.a.b.i coinText = com.badlogic.gdx.x.h.a(String.valueOf(com.badlogic.gdx.core.SaveManager.c().getIntValue()));
        coinText.b(1.2f);
        coinText.a(progressBg.U() + progressBg.s_() / 2 + 10, progressBg.V() + progressBg.j() / 2 + 3, 1);
        coinText.c(1);
        coinText.a(new ShopClosure(this));
        a(coinText);

        com.badlogic.gdx.v.a.b.f closeBtn = com.badlogic.gdx.x.l.b("gfx/button_cancel.png");
        closeBtn.a(60, 60);
        closeBtn.a(s_() - 20, j() - 25, 18);
        a(closeBtn);
        closeBtn.a(new com.badlogic.gdx.touch.ClickHandler(new com.badlogic.gdx.f.b_2<com.badlogic.gdx.v.a.b_2>() {
            public void a(com.badlogic.gdx.v.a.b_2 param) {
                ShopDialog.this.a_(false);
                if (closeListener != null){
                    closeListener.a(ShopDialog.this);
                }
            }
        }));

        com.badlogic.gdx.v.a.b.i title = com.badlogic.gdx.x.h.a("Shop");
        title.b(1.8f);
        title.a(s_() / 2, j() - 25, 2);
        title.a(com.badlogic.gdx.graphics.b_2.t);
        a(title);

        com.badlogic.gdx.v.a.b.i labelDesc = com.badlogic.gdx.x.h.a("Buy any goods will remove Ads forever!");
        labelDesc.a(s_() / 2, title.V() - 20, 2);
        labelDesc.a(com.badlogic.gdx.graphics.b_2.A);
        a(labelDesc);
    }

    private void addSlotBackgrounds(com.badlogic.gdx.v.a.e_2 group) {
        group.an();
        group.c(0, 0);
        group.a(0, 0);

        // One extra slot for the free rewarded-video offer
        int count = 8;
        if (com.badlogic.gdx.e.d_2.b() && !adWatched) {
            count++;
        }

        final float contentHeight = 520;
        float startY = (j() - contentHeight) / 2 - 60;

        for (int i = 0; i < count; i++) {
            int gap = (i == 0) ? 25 : 20;

            String path = count == 9 && i == 0 ? "gfx/shop/shop-di.png" : "gfx/shop/shop-shangpingdi.png";
            NinePatch region = new NinePatch(com.badlogic.gdx.x.l.a(path), 35, 35, 35, 35);
            com.badlogic.gdx.v.a.b.f slot = new com.badlogic.gdx.v.a.b.f(region);
            slot.a(320, 520);
            group.a(slot);
            slot.c(group.s_() + gap, startY);
            group.a(group.s_() + gap + slot.s_(), slot.j() + startY);

            if (i == count - 1) {
                group.a(group.s_() + 25, group.j());
            }

            addItemSlot(com.badlogic.gdx.e.d_2.b() && !adWatched, i, slot);
        }
    }

    private void rebuildScrollPane() {
        scrollPane.a(Actions.a());
        scrollPane = null;
        scrollPane = new ScrollPane(itemGroup);
        a((com.badlogic.gdx.v.a.b_2) scrollPane);

        scrollPane.o(0f);
        scrollPane.a(s_(), itemGroup.j());
        scrollPane.c(true);
        scrollPane.c(false, false);
        scrollPane.b(false, true);
        scrollPane.y_();

        scrollPane.r();
    }

    private void addItemSlot(boolean isAd, final int index, com.badlogic.gdx.v.a.b.f slot) {
        if (isAd) {
            if (index == 0) {
                com.badlogic.gdx.v.a.b.f adLight = com.badlogic.gdx.x.l.b("gfx/shop/shop-diguang.png");
                adLight.a(slot.U() + slot.s_() / 2, slot.V() + slot.j() / 2, 1);
                itemGroup.a(adLight);
                adLight.g(1);
                adLight.a(Actions.a(-1, Actions.b(-90, 1)));

                com.badlogic.gdx.v.a.b.f addContent = com.badlogic.gdx.x.l.b("gfx/world_select/button_freead.png");
                addContent.a(slot.U() + slot.s_() / 2, slot.V() + slot.j() / 2, 1);
                itemGroup.a(addContent);

                NinePatch region = new NinePatch(com.badlogic.gdx.x.l.a("gfx/yellowBtn.png"), 30, 30, 30, 30);
                com.badlogic.gdx.v.a.b.f btn = new com.badlogic.gdx.v.a.b.f(region);
                btn.a(280, 90);
                btn.a(slot.U() + slot.s_() / 2, slot.V() + 18, 4);
                itemGroup.a(btn);

                com.badlogic.gdx.v.a.b.i labelAdd = com.badlogic.gdx.x.h.a("Free");
                labelAdd.b(1.2f);
                labelAdd.a(btn.U() + btn.s_() / 2, btn.V() + btn.j() / 2 + 7, 1);
                labelAdd.a(com.badlogic.gdx.graphics.b_2.a);
                itemGroup.a(labelAdd);

                com.badlogic.gdx.v.a.b.f btnContent = com.badlogic.gdx.x.l.b("gfx/shop/shop-zi-di.png");
                btnContent.a(294, 78);
                btnContent.a(slot.U() + slot.s_() / 2, slot.V() + slot.j() - 12, 2);
                itemGroup.a(btnContent);

                com.badlogic.gdx.v.a.b.f coinIcon = com.badlogic.gdx.x.l.b(com.badlogic.gdx.j.c_2.a(1));
                itemGroup.a(coinIcon);
                coinIcon.a(50, 50);
                coinIcon.a(btnContent.U() + btnContent.s_() / 2 - 50, btnContent.V() + btnContent.j() / 2, 1);

                com.badlogic.gdx.v.a.b.i coinText = com.badlogic.gdx.x.h.a("x100");
                coinText.b(1.2f);
                itemGroup.a(coinText);
                coinText.a(coinIcon.U() + 50 + 50, coinIcon.V() + 50 / 2 + 3, 1);

                btn.a(new com.badlogic.gdx.touch.ClickHandler(new com.badlogic.gdx.f.b_2<com.badlogic.gdx.v.a.b_2>() {
                    public void a(com.badlogic.gdx.v.a.b_2 arg) {
                        com.badlogic.gdx.e.d_2.a("ADButton");
                        com.badlogic.gdx.e.d_2.a(">>", new com.badlogic.gdx.f.b_2<Boolean>() {
                            public void a(Boolean success) {
                                adWatched = true;
                                addSlotBackgrounds(itemGroup);
                                rebuildScrollPane();
                                if (success != null && success) {
                                    com.badlogic.gdx.game.model.ProgressManager.a().b(com.badlogic.gdx.j.o.ADWatch.a(), 1);
                                    com.badlogic.gdx.core.SaveManager.b();
                                    showRewardAnimation(com.lanrario.g.prrb.data.ItemType.Coin, 100, owner);
                                    com.badlogic.gdx.e.d_2.a("ADButton", "onRewardedVideoAdClosed");
                                }
                            }
                        });
                    }
                }));
            } else {
                com.badlogic.gdx.v.a.b.f lanseDi = com.badlogic.gdx.x.l.b("gfx/shop/shop-lanse-di.png");
                lanseDi.a(294, 78);
                lanseDi.a(slot.U() + slot.s_() / 2, slot.V() + slot.j() - 12, 2);
                itemGroup.a(lanseDi);

                if (index < 5) {
                    com.badlogic.gdx.v.a.b.f coinIcon = com.badlogic.gdx.x.l.b("gfx/shop/shop-coin-icon.png");
                    coinIcon.a(slot.U() + slot.s_() / 2, slot.V() + slot.j() / 2, 1);
                    itemGroup.a(coinIcon);

                    if (index >= 2) {
                        com.badlogic.gdx.v.a.b.f saleNum = com.badlogic.gdx.x.l.b("gfx/shop/sale_" + (index - 1) + ".png");
                        saleNum.a(coinIcon.U() + coinIcon.s_() / 2 + 70, coinIcon.V() + coinIcon.j() / 2 + 100, 1);
                        itemGroup.a(saleNum);
                    }

                    com.badlogic.gdx.v.a.b.f coinImage = com.badlogic.gdx.x.l.b(com.badlogic.gdx.j.c_2.a(1));
                    itemGroup.a(coinImage);
                    coinImage.a(50, 50);
                    coinImage.a(lanseDi.U() + lanseDi.s_() / 2 - 50, lanseDi.V() + lanseDi.j() / 2, 1);

                    com.badlogic.gdx.v.a.b.i coinLabel = com.badlogic.gdx.x.h.a(String.valueOf(coinPrices[index - 1]));
                    coinLabel.b(1.2f);
                    itemGroup.a(coinLabel);
                    coinLabel.a(coinImage.U() + 50 + 50, coinImage.V() + 50 / 2 + 3, 1);

                    NinePatch region = new NinePatch(com.badlogic.gdx.x.l.a("gfx/yellowBtn.png"), 30, 30, 30, 30);
                    com.badlogic.gdx.v.a.b.f btn = new com.badlogic.gdx.v.a.b.f(region);
                    btn.a(280, 90);
                    btn.a(slot.U() + slot.s_() / 2, slot.V() + 18, 4);
                    itemGroup.a(btn);

                    com.badlogic.gdx.v.a.b.i titleLabel = com.badlogic.gdx.x.h.a(priceLabels[index - 1]);
                    titleLabel.b(1.2f);
                    titleLabel.c(1);
                    titleLabel.a(btn.U() + btn.s_() / 2, btn.V() + btn.j() / 2 + 7, 1);
                    titleLabel.a(com.badlogic.gdx.graphics.b_2.a);
                    itemGroup.a(titleLabel);

                    final String purchaseKey = com.badlogic.gdx.e.d_2.a().i()[index - 1];
                    btn.a(new com.badlogic.gdx.touch.ClickHandler(new com.badlogic.gdx.f.b_2<com.badlogic.gdx.v.a.b_2>() {
                        public void a(com.badlogic.gdx.v.a.b_2 arg) {
                            com.badlogic.gdx.e.d_2.a("Shop", com.badlogic.gdx.x.j.a("clickbuy%s", new Object[]{purchaseKey}));
                            com.badlogic.gdx.e.d_2.b(purchaseKey, purchaseListener);
                        }
                    }));
                } else {
                    com.badlogic.gdx.v.a.b.f itemImage = com.badlogic.gdx.x.l.b(itemImages[index - 5]);
                    itemImage.a(itemImage.s_() * 0.7f, itemImage.j() * 0.7f);
                    itemImage.a(slot.U() + slot.s_() / 2, slot.V() + slot.j() / 2, 1);
                    itemGroup.a(itemImage);

                    com.badlogic.gdx.v.a.b.i countLabel = com.badlogic.gdx.x.h.a("x1");
                    countLabel.c(1);
                    countLabel.a(com.badlogic.gdx.graphics.b_2.a("#3B97A0"));
                    countLabel.a(itemImage.U() + itemImage.s_(), itemImage.V() - 15, 1);
                    itemGroup.a(countLabel);

                    com.badlogic.gdx.v.a.b.i slotText = com.badlogic.gdx.x.h.a(itemLabels[index - 5]);
                    float scale = (index == 8) ? 0.9f : 1.2f;
                    slotText.b(scale);
                    slotText.a(lanseDi.U() + lanseDi.s_() / 2 - 5, lanseDi.V() + lanseDi.j() / 2 + 5, 1);
                    itemGroup.a(slotText);

                    NinePatch region = new NinePatch(com.badlogic.gdx.x.l.a("gfx/yellowBtn.png"), 30, 30, 30, 30);
                    com.badlogic.gdx.v.a.b.f btn = new com.badlogic.gdx.v.a.b.f(region);
                    btn.a(280, 90);
                    btn.a(slot.U() + slot.s_() / 2, slot.V() + 18, 4);
                    itemGroup.a(btn);

                    com.badlogic.gdx.v.a.b.f diamond = com.badlogic.gdx.x.l.b(com.badlogic.gdx.j.c_2.a(1));
                    itemGroup.a(diamond);
                    diamond.a(46, 46);
                    diamond.a(btn.U() + btn.s_() / 2 - 50, btn.V() + btn.j() / 2 + 6, 1);

                    com.badlogic.gdx.v.a.b.i diamondText = com.badlogic.gdx.x.h.a(String.valueOf(gemPrices[index - 5]));
                    diamondText.b(1.2f);
                    diamondText.a(btn.U() + btn.s_() / 2, btn.V() + btn.j() / 2 + 7, 8);
                    diamondText.a(com.badlogic.gdx.graphics.b_2.a);
                    itemGroup.a(diamondText);

                    final com.lanrario.g.prrb.data.ItemType purchaseType = itemTypes[index - 5];
                    final int price = gemPrices[index - 5];
                    btn.a(new com.badlogic.gdx.touch.ClickHandler(new com.badlogic.gdx.f.b_2<com.badlogic.gdx.v.a.b_2>() {
                        public void a(com.badlogic.gdx.v.a.b_2 arg) {
                            if (com.badlogic.gdx.core.SaveManager.c().getIntValue() >= price) {
                                com.badlogic.gdx.core.SaveManager.c().decreaseValue(price);
                                com.badlogic.gdx.game.model.ProgressManager.a().c(com.badlogic.gdx.j.b_2.buyItemTotalCount.a(), 1);
                                showRewardAnimation(purchaseType, 1, owner);

                                switch (purchaseType) {
                                    case PowerPotion:
                                        com.badlogic.gdx.e.d_2.a("Shop", "buypower");
                                        break;
                                    case Bomb:
                                        com.badlogic.gdx.e.d_2.a("Shop", "buybomb");
                                        break;
                                    case Shield:
                                        com.badlogic.gdx.e.d_2.a("Shop", "buyshield");
                                        break;
                                    case UnHidden:
                                        com.badlogic.gdx.e.d_2.a("Shop", "buyhiddenblock");
                                        break;
                                }
                            } else {
                                com.badlogic.gdx.x.h.c("You need more coins.");
                            }
                        }
                    }));
                }
            }
        } else {
            // Without the ad slot, every slot shows the next priced item
            addItemSlot(true, index + 1, slot);
        }
    }

    public void onBackPressed() {
        a_(false);
        if (closeListener != null) {
            closeListener.a(this);
        }
    }

    public void show() {
        a_(true);
    }

    public void f() {
        show();
    }

    public void dismiss() {
        hide();
    }

    /** shows the shop (the level's revive when coins are short) */
    public void d() {
        show();
    }

    @Override
    public void a_(boolean visible) {
        super.a_(visible);
        if (!com.badlogic.gdx.e.d_2.g()) {
            if (visible) {
                com.badlogic.gdx.e.d_2.s();
            } else if (P() != null && P() instanceof com.badlogic.gdx.game.LevelMapScreen) {
                com.badlogic.gdx.e.d_2.q();
            }
        }
    }

    com.badlogic.gdx.f.b_2<String> purchaseListener = new com.badlogic.gdx.f.b_2<String>() {
        public void a(String itemId) {
            if (itemId != null) {
                for (int i = 0; i < com.badlogic.gdx.e.d_2.a().i().length; i++) {
                    if (com.badlogic.gdx.e.d_2.a().i()[i].equals(itemId)) {
                        showRewardAnimation(com.lanrario.g.prrb.data.ItemType.Coin, coinPrices[i], owner);
                        if (buyButton != null) {
                            buyButton.a_(false);
                        }
                        com.badlogic.gdx.game.model.ProgressManager.a().b(com.badlogic.gdx.j.o.IAP.a(), 1);
                        com.badlogic.gdx.game.model.ProgressManager.a().c(com.badlogic.gdx.j.b_2.buyItemTotalCount.a(), 1);
                        break;
                    }
                }
            }
        }
    };
    private ShopDialog owner = this;

    public static void showRewardAnimation(com.lanrario.g.prrb.data.ItemType type, int amount, com.badlogic.gdx.v.a.e_2 parentGroup) {
        com.badlogic.gdx.v.a.e_2 group = new com.badlogic.gdx.v.a.e_2();
        parentGroup.a((com.badlogic.gdx.v.a.b_2) group);

        com.badlogic.gdx.v.a.b.f screenGroup = com.badlogic.gdx.x.l.b();
        screenGroup.a(com.badlogic.gdx.graphics.b_2.e);
        screenGroup.ae().M = 0.75f;
        group.a(screenGroup);
        group.a(screenGroup.s_(), screenGroup.j());

        com.badlogic.gdx.v.a.b.f bg = com.badlogic.gdx.x.l.b("gfx/world_select/world_light.png");
        group.a(bg);
        bg.a(group.s_() / 2, group.j() / 2, 1);
        bg.g(1);
        bg.l(1f);
        bg.a(Actions.a(-1, Actions.b(360, 2)));

        bg.a(Actions.c(3, 3, 0.3f));
        bg.a(Actions.a(Actions.c(0.5f), Actions.a(0.5f)));

        final com.badlogic.gdx.v.a.b.f item;
        int count = 3;
        switch (type) {
            case Coin:
                item = null;
                break;
            default:
                item = null;
                count = 1;
                break;
            case PowerPotion:
                item = com.badlogic.gdx.x.l.b("gfx/shop/shop-pingzi.png");
                item.a(item.s_() * 0.35f, item.j() * 0.35f);
                count = 1;
                break;
            case Bomb:
                item = com.badlogic.gdx.x.l.b("gfx/shop/shop-bomb.png");
                item.a(item.s_() * 0.35f, item.j() * 0.35f);
                count = 1;
                break;
            case Shield:
                item = com.badlogic.gdx.x.l.b("gfx/shop/shop-daojuhudun.png");
                item.a(item.s_() * 0.35f, item.j() * 0.35f);
                count = 1;
                break;
            case UnHidden:
                item = com.badlogic.gdx.x.l.b("gfx/shop/shop-daojuzhuan.png");
                item.a(item.s_() * 0.35f, item.j() * 0.35f);
                count = 1;
                break;
        }

        if (item == null) {
            for (int i = 0; i < count; i++) {
                com.badlogic.gdx.v.a.b.f coin = com.badlogic.gdx.x.l.b("gfx/world_select/world_coin.png");
                group.a(coin);
                coin.a(group.s_() / 2, group.j() / 2, 1);
                coin.g(1);
                coin.a(Actions.a(
                        Actions.c(1.3f, 1.3f, 0.3f, Interpolation.y),
                        Actions.c(1.0f, 1.0f, 0.2f),
                        Actions.c(i * 0.1f),
                        Actions.a(50f, 615f, 0.5f),
                        Actions.a()
                ));
            }
        } else {
            group.a(item);
            item.a(group.s_() / 2, group.j() / 2, 1);
            item.g(1);
            item.a(Actions.a(
                    Actions.c(1.3f, 1.3f, 0.3f, Interpolation.y),
                    Actions.c(1.0f, 1.0f, 0.2f),
                    Actions.a(50f, 615f, 0.5f),
                    Actions.a()
            ));
        }

        float lastTime = (count - 1) * 0.1f + 1.0f;
        group.a(Actions.a(Actions.c(lastTime), Actions.a(0.2f), Actions.a()));

        com.badlogic.gdx.core.SaveManager.a(type).increaseValue(amount);
        com.badlogic.gdx.core.SaveManager.b();
    }

    @Override
    protected void onShow() {
    }

    @Override
    protected void onHide() {
    }
}
