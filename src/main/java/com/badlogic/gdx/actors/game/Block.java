package com.badlogic.gdx.actors.game;

import com.badlogic.gdx.actions.BallisticAction;
import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.actors.AnimatedImage;
import com.badlogic.gdx.core.GameState;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.gameutil.UnitScale;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.n;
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
import com.badlogic.gdx.ui.SoundManager;
import com.lanrario.g.prrb.data.ContactType;

/**
 * A block the player can bump from below; depending on type and bonus it breaks, pays out a bonus
 * or just bounces.
 */
public class Block extends PhysicsActor implements Platform {

    BlockType type = BlockType.Normal;

    BlockColorType color = BlockColorType.Blue;

    private Content bonus = Content.None;

    /**
     * Once true, every later hit only plays the empty sound and returns.
     */
    private boolean bonusSpent;
    private boolean sensor;

    TextureRegion sheetRegion;

    private Actor view;
    /**
     * Coin count for a Normal block with a Coin bonus; each hit spends one and the bonus is
     * consumed when it reaches zero.
     */
    private int hits = 8;

    Array<PhysicsActor> attached = new Array<PhysicsActor>();
    Player player;

    /**
     * Actors standing on the block are pushed up at no less than this vertical speed when it is
     * hit.
     */
    private float minVelocityY = UnitScale.toWorldUnits(300);

    public Block(World world, Player player) {
        super(world);
        this.player = player;
    }

    public final void setBonus(Content bonus) {
        this.bonus = bonus;
    }

    @Override
    public final n getBounds() {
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
    public final void setup(BlockType type, int typeRegion, boolean sensor) {
        this.sensor = sensor;

        if (type != BlockType.Bonus) {
            sheetRegion = ActorUtil.loadRegion("gfx/game/destroyblock_new.png");
            // Any typeRegion other than 0 or 1 falls back to Purple, the third column of the
            // sheet.
            switch (typeRegion) {
                case 0:
                    view = new Image(ActorUtil.cropRegion(sheetRegion, 3, 3, 0, 0));
                    color = BlockColorType.Blue;
                    break;
                case 1:
                    view = new Image(ActorUtil.cropRegion(sheetRegion, 3, 3, 0, 1));
                    color = BlockColorType.Orange;
                    break;
                default:
                    view = new Image(ActorUtil.cropRegion(sheetRegion, 3, 3, 0, 2));
                    color = BlockColorType.Purple;
                    break;
            }
            setSize(view.getWidth(), view.getHeight());
        } else {
            sheetRegion = ActorUtil.loadRegion("gfx/game/bonusblock.png");
            Array<com.badlogic.gdx.graphics.g2d.r> frames = new Array<>();
            for (int i = 0; i < 5; i++)
                frames.add(ActorUtil.cropRegion(sheetRegion, 6, 1, i, 0));
            AnimatedImage anim = new AnimatedImage();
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
        float width = UnitScale.toWorldUnits(getWidth()) / 2;
        float height = UnitScale.toWorldUnits(getHeight() + 2) / 2;
        es.set(-width, height, width, height);
        es.setVertex0(-width * 3, height);
        es.setVertex3(width * 3, height);
        fix.shape = es;

        Fixture f = body.createFixture(fix);
        f.setUserData(contactListener);
        // The shape's data is copied into the fixture, so it can be disposed right away.
        es.dispose();

        contactListener.type = ContactType.BlockBoxs;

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
            SoundManager.playSound("mfx/hit_block.mp3");
            return;
        }
        // A hidden block is revealed after its effect ends; the rest of the hit still runs on this
        // same call.
        if (sensor) {
            addAction(new B2Closure(this));
        }

        boolean toButter = type == BlockType.Normal && createButter && bonus == Content.None;

        float centrX = getX() + getWidth() / 2;
        // The index steps back after a removal so the next entry is not skipped.
        for (int i = 0; i < attached.size; i++) {
            PhysicsActor p = attached.get(i);
            if (p.getBody() != null)
                if (p.getBody().getLinearVelocity().y < minVelocityY)
                    p.getBody().setLinearVelocity(p.getBody().getLinearVelocity().x, minVelocityY);
            if (p instanceof Enemy) {
                Enemy m = ((Enemy) p);
                if (m.isDead()) {
                    attached.removeIndex(i);
                    i--;
                } else if (m.getX() < centrX + getWidth() / 3 || (m.getX() + m.getWidth()) > centrX - getWidth() / 3) {
                    m.scheduleDie();
                }
            }
        }

        if (toButter) {
            // The break is only queued when no action is pending, so fast repeated hits do not
            // queue it twice.
            if (getActions().size == 0)
                addAction(new B2Closure2(this));
            SoundManager.playSound("mfx/block_destroyed.mp3");
        } else {
            if (!view.hasActions())
                view.addAction(Actions.sequence(Actions.moveBy(0, 13, 0.1F, Interpolation.sineOut), Actions.moveBy(0, -13, 0.1F, Interpolation.sineIn)));

            // A Normal coin block keeps paying one coin per hit until hits reaches zero; with the
            // default 8 that is 8 coins.
            if (type == BlockType.Normal && bonus == Content.Coin) {
                spawnCoin();

                hits--;
                if (hits == 0) {
                    consumeBonus();
                }
            } else if (bonus != Content.None) {
                switch (bonus) {
                    case Coin:
                        spawnCoin();
                        break;
                    case Diamond:
                        riseAndSpawn(Diamond.updateSync(), new B2Closure4(this));
                        break;
                    case Star:
                        riseAndSpawn(StarBonus.updateSync(), new B2Closure5(this));
                        break;
                    case MushroomL:
                        // the mushroom makes a small player big, a big one gets fire
                        riseAndSpawn(ActorUtil.createImage("gfx/game/mushroom.png"), new CallAction() {
                            @Override
                            public void run() {
                                player.d(player.l() == 0 ? 1 : 2);
                            }
                        });
                        SoundManager.playSound("mfx/mushroom_appear.mp3");
                        break;
                    case Balloon: {
                        BalloonActor balloon = new BalloonActor(world);
                        getParent().addActor(balloon);
                        // The balloon starts 800 units above the block and drops to one and a half
                        // of its own heights above it before bobbing forever.
                        balloon.setPosition(getX() + getWidth() / 2, getY() + 800, Align.center);
                        balloon.addAction(new B2Closure6(this));
                        break;
                    }
                }
                consumeBonus();
            }

            SoundManager.playSound("mfx/hit_block.mp3");
        }
    }

    /** The block breaks into four flying pieces and is gone. */
    static void access$3100(Block block) {
        if (block.type == BlockType.Normal) {
            if (block.body != null) block.destroyBody();
            // Contact rectangles that still point at this block are removed so
            // actors on it stop using a body that is gone.
            for (PhysicsActor a : block.attached)
                a.getTouchPoints().removeValue(block.bounds, true);
            block.clearChildren();
            // Row 2 of the block sheet holds the broken-piece image in the column
            // of this block's color.
            TextureRegion reg = ActorUtil.cropRegion(block.sheetRegion, 3, 3, 2, block.color.ordinal());
            for (int y = 0; y < 2; y++) {
                for (int x = 0; x < 2; x++) {
                    Image image = new Image(reg);
                    block.getParent().addActor(image);
                    // The four quarter pieces sit at 1/4 and 3/4 of the width and
                    // height, so each starts at the center of its own quadrant.
                    image.setPosition(block.getX() + x * block.getWidth() / 2 + block.getWidth() / 4, block.getY() + y * block.getHeight() / 2 + block.getHeight() / 4, Align.center);
                    image.setOrigin(Align.center);
                    image.setScale(0.5f);
                    image.addAction(Actions.sequence(new BallisticAction((x - 0.5f) * 20, 30 + y * 10, -100), Actions.removeActor()));
                }
            }
            GameState.n += 10;
            block.remove();
        }
    }

    /** An item's icon rises out of the block; then the item itself is made. */
    private void riseAndSpawn(Actor icon, CallAction spawn) {
        addActor(icon);
        icon.setZIndex(0);
        // The block is put above its siblings so the item rising from inside is
        // drawn behind it; the override also lifts the player one step higher.
        this.setZIndex(getParent().getChildren().size + 1);
        icon.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        icon.addAction(Actions.sequence(Actions.moveToAligned(getWidth() / 2, getHeight() + 26, Align.center, 0.4f), spawn, Actions.removeActor()));
    }

    private void spawnCoin() {
        Actor coin = Coin.updateSync();
        addActor(coin);
        coin.setZIndex(0);
        this.setZIndex(getParent().getChildren().size + 1);

        coin.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        coin.addAction(Actions.sequence(Actions.moveBy(0, 120, 0.2f, Interpolation.sineOut), Actions.delay(0.1f), Actions.moveBy(0, -120, 0.2f, Interpolation.sineIn),
                Actions.removeActor()));
        Coin.collect();
        SoundManager.playSound("mfx/coin.mp3");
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
        bonus = Content.None;
        Image image = new Image(type == BlockType.Bonus ? ActorUtil.cropRegion(sheetRegion, 6, 1, 5, 0)
                : ActorUtil.cropRegion(sheetRegion, 3, 3, 1, color.ordinal()));
        addActor(image);
        image.setPosition(view.getX() + view.getWidth() / 2, view.getY() + view.getHeight() / 2, Align.center);
        view.remove();
        view = image;
        view.addAction(Actions.sequence(Actions.moveTo(0, 13, 0.1F, Interpolation.sineOut), Actions.moveTo(0, 0, 0.1F, Interpolation.sineIn)));
    }

    @Override
    public final boolean isStageContact(BodyData data) {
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

    // the names GameLayer and the platform handlers use
    public final void a(BlockType type, int typeRegion, boolean sensor) { setup(type, typeRegion, sensor); }
    public final void a(Content bonus) { setBonus(bonus); }
    public final void a(int hits) { setHits(hits); }
    public final int c() { return getHits(); }
    public final boolean b() { return isSensor(); }
    public final void a(boolean withAction) { activate(withAction); }
    public final void setActive(boolean withAction) { activate(withAction); }
    public final void b(boolean createButter) { hit(createButter); }
    @Override public final void landOn(PhysicsActor actor) { attach(actor); }
    @Override public final boolean isSolid() { return isSensor(); }

    public enum BlockType {
        Normal, Bonus
    }

    public enum Content {

        None, Coin, MushroomL, Star, Diamond, Balloon;

        /**
         * Unknown or null strings give None; the balloon key is spelled "baloon".
         */
        public static Content a(String str) {
            if ("coin".equals(str)) return Coin;
            else if ("mush".equals(str)) return MushroomL;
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
