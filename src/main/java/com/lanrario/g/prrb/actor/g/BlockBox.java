package com.lanrario.g.prrb.actor.g;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.evvebex.services.GameServices;
import com.lanrario.g.prrb.data.ContactData;
import com.lanrario.g.prrb.data.ContactType;
import com.lanrario.g.prrb.data.Sounds;
import com.lanrario.g.prrb.game.Achievements;
import com.lanrario.g.prrb.game.Effects;
import com.lanrario.g.prrb.game.GameStats;
import com.lanrario.g.prrb.util.WorldUnits;

import java.util.ArrayList;
import java.util.List;

import p.sunmes.les.action.CallbackAction;
import p.sunmes.les.action.ThrowAction;
import p.sunmes.les.actor.anim.AnimActor;
import p.sunmes.les.audio.SoundManager;
import p.sunmes.les.util.Assets;

/**
 * A block the player can bump from below; depending on type and bonus it breaks, pays out a bonus
 * or just bounces.
 */
public final class BlockBox extends PhysicsActor {

    BlockBoxType type = BlockBoxType.Normal;

    BlockColorType color = BlockColorType.Blue;

    private BlockBoxBonusType bonus = BlockBoxBonusType.None;

    /**
     * Once true, every later hit only plays the empty sound and returns.
     */
    private boolean bonusSpent;
    private boolean sensor;

    TextureRegion sheetRegion;

    Rectangle bounds = new Rectangle();
    private Actor view;
    /**
     * Coin count for a Normal block with a Coin bonus; each hit spends one and the bonus is
     * consumed when it reaches zero.
     */
    private int hits = 8;

    Array<PhysicsActor> attached = new Array<PhysicsActor>();
    PlayerActor player;

    /**
     * Actors standing on the block are pushed up at no less than this vertical speed when it is
     * hit.
     */
    private float minVelocityY = WorldUnits.toWorld(300);

    public BlockBox(World world, PlayerActor player) {
        super(world);
        this.player = player;
    }

    public final void setBonus(BlockBoxBonusType bonus) {
        this.bonus = bonus;
    }

    public final Rectangle getBounds() {
        return bounds;
    }

    /**
     * A hidden block becomes visible and solid here; the flag is cleared even when it was never
     * hidden.
     */
    public final void activate(boolean withAction) {
        if (sensor) {
            view.setVisible(true);
            for (Fixture fixture : body.getFixtureList()) {
                fixture.setSensor(false);
            }
        }
        sensor = false;
    }

    public final boolean isSensor() {
        return sensor;
    }

    /**
     * Must be called once before the block is used: it builds the view, sets the size and creates
     * the body.
     */
    public final void setup(BlockBoxType type, int typeRegion, boolean sensor) {
        this.sensor = sensor;

        if (type != BlockBoxType.Bonus) {
            sheetRegion = Assets.getRegion("gfx/game/destroyblock_new.png");
            // Any typeRegion other than 0 or 1 falls back to Purple, the third column of the
            // sheet.
            switch (typeRegion) {
                case 0:
                    view = new Image(Assets.splitRegion(sheetRegion, 3, 3, 0, 0));
                    color = BlockColorType.Blue;
                    break;
                case 1:
                    view = new Image(Assets.splitRegion(sheetRegion, 3, 3, 0, 1));
                    color = BlockColorType.Orange;
                    break;
                default:
                    view = new Image(Assets.splitRegion(sheetRegion, 3, 3, 0, 2));
                    color = BlockColorType.Purple;
                    break;
            }
            setSize(view.getWidth(), view.getHeight());
        } else {
            sheetRegion = Assets.getRegion("gfx/game/bonusblock.png");
            List<TextureRegion> frames = new ArrayList<TextureRegion>();
            for (int i = 0; i < 5; i++)
                frames.add(Assets.splitRegion(sheetRegion, 6, 1, i, 0));
            AnimActor anim = new AnimActor();
            anim.setFrames(frames, 0.1F);
            view = anim;
            // The bonus sheet is six frames wide; the first five animate and the sixth is the
            // spent look used by consumeBonus.
            setSize(sheetRegion.getRegionWidth() / 6, sheetRegion.getRegionHeight());
        }

        this.addActor(view);
        this.setPosition(getX(), getY(), Align.center);
        view.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        this.type = type;
        // The size must be set before the body is made, since the body takes its shape from it.
        createBody(getX(), getY(), getWidth(), getHeight());

        fixture.setFriction(0);

        body.setType(BodyDef.BodyType.StaticBody);
        FixtureDef fix = new FixtureDef();
        fix.friction = 0;
        EdgeShape es = new EdgeShape();
        // An extra edge along the top of the box, raised by one pixel per side; the ghost vertices
        // three half-widths out let bodies slide across joined blocks without snagging.
        float width = WorldUnits.toWorld(getWidth()) / 2;
        float height = WorldUnits.toWorld(getHeight() + 2) / 2;
        es.set(-width, height, width, height);
        es.setVertex0(-width * 3, height);
        es.setVertex3(width * 3, height);
        fix.shape = es;

        Fixture f = body.createFixture(fix);
        f.setUserData(contactData);
        // The shape's data is copied into the fixture, so it can be disposed right away.
        es.dispose();

        contactData.type = ContactType.BlockBoxs;

        // A hidden block is both invisible and a sensor on both fixtures until activate runs.
        if (this.sensor) {
            view.setVisible(false);
            fixture.setSensor(true);
            f.setSensor(true);
        }
    }

    public final void setHits(int hits) {
        this.hits = hits;
    }

    public final int getHits() {
        return hits;
    }

    @Override
    public final void act(float delta) {
        // Blocks more than 1500 units from the player horizontally are hidden and shown again as
        // the player comes back.
        if (Math.abs(getX() - player.getX()) > 1500) {
            if (isVisible()) setVisible(false);
        } else if (!isVisible()) setVisible(true);

        super.act(delta);
    }

    /**
     * createButter lets a Normal block with no bonus break instead of just bouncing.
     */
    public final void hit(boolean createButter) {

        if (bonusSpent) {
            SoundManager.getInstance().playSound(Sounds.blockEmpty);
            return;
        }
        // A hidden block is revealed after its effect ends; the rest of the hit still runs on this
        // same call.
        if (sensor) {
            final BlockBox g = this;
            this.addActor(Effects.createRevealEffect(new CallbackAction() {
                @Override
                public void run() {
                    GameStats.hiddenBlocksFound++;
                    if (Achievements.getInstance().getAchievementValue(android.support.graphics.drawable.c.a.G()) <= 0) {
                        if (GameServices.getInstance().isAvailable()) {
                            GameServices.getInstance().unlockAchievement(android.support.graphics.drawable.c.a.u());
                        }
                    }

                    g.activate(false);
                }
            }));
        }

        boolean toButter = type == BlockBoxType.Normal && createButter && bonus == BlockBoxBonusType.None;

        float centrX = getX() + getWidth() / 2;
        // The index steps back after a removal so the next entry is not skipped.
        for (int i = 0; i < attached.size; i++) {
            PhysicsActor p = attached.get(i);
            if (p.getBody() != null)
                if (p.getBody().getLinearVelocity().y < minVelocityY)
                    p.getBody().setLinearVelocity(p.getBody().getLinearVelocity().x, minVelocityY);
            if (p instanceof BumpableActor) {
                BumpableActor m = ((BumpableActor) p);
                if (m.isRemoved()) {
                    attached.removeIndex(i);
                    i--;
                } else if (m.getX() < centrX + getWidth() / 3 || (m.getX() + m.getWidth()) > centrX - getWidth() / 3) {
                    if (!toButter) {
                        m.onBlockBumped();
                    } else {
                        m.onBlockBroken();
                    }
                }
            } else if (p instanceof Mushroom) {
                Mushroom m = (Mushroom) p;
                m.clearEffect();
            }
        }

        if (toButter) {
            // The break is only queued when no action is pending, so fast repeated hits do not
            // queue it twice.
            if (getActions().size == 0)
                addAction(new CallbackAction() {
                    @Override
                    public void run() {
                        if (type == BlockBoxType.Normal) {
                            if (body != null) destroyBody();
                            // Contact rectangles that still point at this block are removed so
                            // actors on it stop using a body that is gone.
                            for (PhysicsActor a : attached)
                                a.getContactRects().removeValue(bounds, true);
                            clearChildren();
                            // Row 2 of the block sheet holds the broken-piece image in the column
                            // of this block's color.
                            TextureRegion reg = Assets.splitRegion(sheetRegion, 3, 3, 2, color.ordinal());

                            // break the block into four flying pieces
                            for (int y = 0; y < 2; y++) {
                                for (int x = 0; x < 2; x++) {
                                    Image image = new Image(reg);
                                    getParent().addActor(image);
                                    // The four quarter pieces sit at 1/4 and 3/4 of the width and
                                    // height, so each starts at the center of its own quadrant.
                                    image.setPosition(getX() + x * getWidth() / 2 + getWidth() / 4, getY() + y * getHeight() / 2 + getHeight() / 4, Align.center);
                                    image.setOrigin(Align.center);
                                    image.setScale(0.5f);
                                    image.addAction(Actions.sequence(
                                            new ThrowAction((x - 0.5f) * 20, 30 + y * 10, -100),
                                            Actions.removeActor()));
                                }
                            }

                            GameStats.score += 10;

                            remove();
                        }
                    }
                });
            SoundManager.getInstance().playSound(Sounds.blockBreak);
            GameStats.blocksBroken++;
        } else {
            if (!view.hasActions())
                view.addAction(Actions.sequence(Actions.moveBy(0, 13, 0.1F, Interpolation.sineOut), Actions.moveBy(0, -13, 0.1F, Interpolation.sineIn)));

            // A Normal coin block keeps paying one coin per hit until hits reaches zero; with the
            // default 8 that is 8 coins.
            if (type == BlockBoxType.Normal && bonus == BlockBoxBonusType.Coin) {
                spawnCoin();

                hits--;
                if (hits == 0) {
                    consumeBonus();
                }
            } else if (bonus != BlockBoxBonusType.None) {
                switch (bonus) {
                    case Coin:
                        spawnCoin();
                        consumeBonus();
                        break;
                    case Diamond: {
                        Actor diamond = DiamondItem.createIcon();
                        addActor(diamond);
                        diamond.setZIndex(0);
                        // The block is put above its siblings so the item rising from inside is
                        // drawn behind it; the override also lifts the player one step higher.
                        this.setZIndex(getParent().getChildren().size + 1);
                        diamond.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
                        diamond.addAction(Actions.sequence(Actions.moveToAligned(getWidth() / 2, getHeight() + 26, Align.center, 0.4f), new CallbackAction() {
                                    @Override
                                    public void run() {
                                        DiamondItem bon = new DiamondItem(world);
                                        bon.setPosition(getX() + target.getX(), getY() + target.getY(), Align.center);
                                        bon.launch();
                                        getParent().addActor(bon);
                                    }
                                },
                                Actions.removeActor()));
                        consumeBonus();
                        break;
                    }
                    case Balloon: {
                        BalloonEnemy enemy = new BalloonEnemy(world);
                        getParent().addActor(enemy);
                        // The balloon starts 800 units above the block and drops to one and a half
                        // of its own heights above it before bobbing forever.
                        enemy.setPosition(getX() + getWidth() / 2, getY() + 800, Align.center);
                        enemy.addAction(Actions.sequence(
                                new CallbackAction() {
                                    @Override
                                    public void run() {
                                        ((BalloonEnemy) target).activate();
                                        SoundManager.getInstance().playSound(Sounds.balloonDrop);
                                        target.addAction(Actions.sequence(Actions.moveBy(0, -800 + target.getHeight() * 1.5F, 2.0f, Interpolation.sineOut), Actions.repeat(-1, Actions
                                                .sequence(Actions.moveBy(0, -10, 0.5f), Actions.moveBy(0, 10, 0.5f)))));
                                    }
                                }
                        ));
                        consumeBonus();
                        break;
                    }
                    case Mushroom: {
                        Mushroom.MushroomType mtype;
                        // A player with power level 0 gets a mushroom and any higher level gets a
                        // bomb.
                        if (player.powerLevel == 0) mtype = Mushroom.MushroomType.Mushroom;
                        else mtype = Mushroom.MushroomType.Bomb;

                        Actor mush = Mushroom.createActor(mtype);
                        addActor(mush);
                        mush.setZIndex(0);
                        this.setZIndex(getParent().getChildren().size + 1);
                        mush.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
                        mush.addAction(Actions.sequence(Actions.moveToAligned(getWidth() / 2, getHeight() + 26, Align.center, 0.4f), new CallbackAction() {
                                    @Override
                                    public void run() {
                                        Mushroom bon = new Mushroom(world, player);
                                        bon.setPosition(getX() + getWidth() / 2, getY() + getHeight() + 1, Align.bottom);
                                        bon.setType(mtype);
                                        getParent().addActor(bon);
                                    }
                                },
                                Actions.removeActor()));
                        SoundManager.getInstance().playSound(Sounds.itemAppear);
                        consumeBonus();
                        break;
                    }
                    case Star: {
                        Actor bonus = StarItem.createIcon();
                        addActor(bonus);
                        bonus.setZIndex(0);
                        this.setZIndex(getParent().getChildren().size + 1);
                        bonus.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
                        bonus.addAction(Actions.sequence(Actions.moveToAligned(getWidth() / 2, getHeight() + 26, Align.center, 0.4f), new CallbackAction() {
                                    @Override
                                    public void run() {
                                        StarItem bon = new StarItem(world);
                                        bon.setPosition(getX() + target.getX(), getY() + target.getY(), Align.center);
                                        bon.launch();
                                        getParent().addActor(bon);
                                    }
                                },
                                Actions.removeActor()));
                        consumeBonus();
                        break;
                    }
                }
            }

            SoundManager.getInstance().playSound(Sounds.blockBump);
        }
    }

    private void spawnCoin() {
        Actor coin = CoinItem.createIcon();
        addActor(coin);
        coin.setZIndex(0);
        this.setZIndex(getParent().getChildren().size + 1);

        coin.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        coin.addAction(Actions.sequence(Actions.moveBy(0, 120, 0.2f, Interpolation.sineOut), Actions.delay(0.1f), Actions.moveBy(0, -120, 0.2f, Interpolation.sineIn),
                Actions.removeActor()));
        CoinItem.collect();
        SoundManager.getInstance().playSound(Sounds.coin);
    }

    /**
     * The player is always kept one step above this block in drawing order.
     */
    @Override
    public final void setZIndex(int index) {
        super.setZIndex(index);
        player.setZIndex(index + 1);
    }

    /**
     * The used bonus is swapped for the spent image: frame 5 of the bonus sheet, or row 1 of the
     * block sheet in this block's color.
     */
    private void consumeBonus() {
        bonusSpent = true;
        if (type == BlockBoxType.Bonus) {
            bonus = BlockBoxBonusType.None;
            bonusSpent = true;
            Image image = new Image(Assets.splitRegion(sheetRegion, 6, 1, 5, 0));
            addActor(image);
            image.setPosition(view.getX() + view.getWidth() / 2, view.getY() + view.getHeight() / 2, Align.center);
            view.remove();
            view = image;
            view.addAction(Actions.sequence(Actions.moveTo(0, 13, 0.1F, Interpolation.sineOut), Actions.moveTo(0, 0, 0.1F, Interpolation.sineIn)));
        } else {
            bonus = BlockBoxBonusType.None;
            Image image = new Image(Assets.splitRegion(sheetRegion, 3, 3, 1, color.ordinal()));
            addActor(image);
            image.setPosition(view.getX() + view.getWidth() / 2, view.getY() + view.getHeight() / 2, Align.center);
            view.remove();
            view = image;
            view.addAction(Actions.sequence(Actions.moveTo(0, 13, 0.1F, Interpolation.sineOut), Actions.moveTo(0, 0, 0.1F, Interpolation.sineIn)));
        }
    }

    @Override
    public final boolean canContact(ContactData data) {
        // Enemy bullets and other level geometry pass through; everything else collides.
        switch (data.type) {
            case EnemyBullet:
            case OtherPhysic:
            case StagePhysic:
                return false;
        }
        return true;
    }

    /**
     * Each actor is held at most once, compared by identity.
     */
    public final void attach(PhysicsActor actor) {
        if (!attached.contains(actor, true)) attached.add(actor);
    }

    public final void detach(PhysicsActor actor) {
        attached.removeValue(actor, true);
    }

    public enum BlockBoxType {
        Normal, Bonus
    }

    public enum BlockBoxBonusType {

        None, Coin, Mushroom, Star, Diamond, Balloon;

        /**
         * Unknown or null strings give None; the balloon key is spelled "baloon".
         */
        public static BlockBoxBonusType getTypeByParamString(String str) {
            if ("coin".equals(str)) return Coin;
            else if ("mush".equals(str)) return Mushroom;
            else if ("diamond".equals(str)) return Diamond;
            else if ("star".equals(str)) return Star;
            else if ("baloon".equals(str)) return Balloon;
            return None;
        }
    }

    public enum BlockColorType {
        Blue, Orange, Purple
    }

}
