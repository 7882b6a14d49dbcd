// Stand-in for libGDX's Group under its shrunk name (v.a.e_2), holding the Group code for both names (scenes.scene2d.Group extends it).
package com.badlogic.gdx.v.a;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.ak;

public class e_2 extends b_2 {
    /** Holds every child; plain scenes.scene2d.Actor children too (they are never b_2). */
    private final ak<b_2> children = new ak<>();
    private boolean transform = true;

    /** act: own actions, then the children's. */
    @Override
    public void a(float delta) {
        super.a(delta);
        for (Object child : children.items.clone()) if (child != null) ((Actor) child).act(delta);
    }

    /** draw: the visible children (nothing reaches the screen). */
    @Override
    public void a(a_2 batch, float parentAlpha) {
        float alpha = parentAlpha * getColor().M;
        for (Object child : children.items.clone()) if (child != null && ((Actor) child).isVisible()) ((Actor) child).draw(batch, alpha);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && getTouchable() == i.disabled || !isVisible()) return null;
        Vector2 p = new Vector2();
        for (int n = children.size - 1; n >= 0; n--) {
            Actor child = (Actor) children.items[n];
            child.parentToLocalCoordinates(p.set(x, y));
            Actor hit = child.hit(p.x, p.y, touchable);
            if (hit != null) return hit;
        }
        return super.hit(x, y, touchable);
    }

    @Override
    public void setStage(Stage stage) {
        super.setStage(stage);
        for (int n = 0; n < children.size; n++) ((Actor) children.items[n]).setStage(stage);
    }

    @SuppressWarnings("unchecked")
    private void add(Actor actor) {
        if (actor.getParent() != null) actor.getParent().removeActor(actor, false);
        ((ak) children).add(actor);
        actor.setParent(this);
        actor.setStage(getStage());
    }

    /** addActor */
    public void a(b_2 actor) { add(actor); }

    /** addActor, as called with the Actor type */
    public void a(Actor actor) { addActor(actor); }

    public void addActor(Actor actor) {
        if (actor instanceof b_2) a((b_2) actor);
        else add(actor);
    }

    @SuppressWarnings("unchecked")
    private boolean remove(Actor actor, boolean unfocus) {
        if (!((ak) children).removeValue(actor, true)) return false;
        if (unfocus && getStage() != null) getStage().cancelTouchFocus(actor);
        actor.setParent(null);
        actor.setStage(null);
        return true;
    }

    /** removeActor(actor, unfocus) */
    public boolean a(b_2 actor, boolean unfocus) { return remove(actor, unfocus); }

    public boolean removeActor(Actor actor, boolean unfocus) { return actor instanceof b_2 ? a((b_2) actor, unfocus) : remove(actor, unfocus); }

    /** removeActor */
    public boolean d(b_2 actor) { return a(actor, true); }

    public boolean removeActor(Actor actor) { return removeActor(actor, true); }

    /** clearChildren */
    public void an() {
        for (int n = 0; n < children.size; n++) {
            Actor child = (Actor) children.items[n];
            child.setParent(null);
            child.setStage(null);
        }
        children.clear();
    }

    public void clearChildren() { an(); }

    /** clear: children, actions and listeners */
    @Override
    public void M() {
        super.M();
        an();
    }

    /** getChildren */
    public ak<b_2> ao() { return children; }

    public ak<b_2> getChildren() { return ao(); }

    /** The first descendant with the name, depth first by level. */
    @SuppressWarnings("unchecked")
    public <T extends Actor> T findActor(String name) {
        for (int n = 0; n < children.size; n++)
            if (name.equals(((Actor) children.items[n]).getName())) return (T) children.items[n];
        for (int n = 0; n < children.size; n++)
            if (children.items[n] instanceof e_2) {
                T found = ((e_2) children.items[n]).findActor(name);
                if (found != null) return found;
            }
        return null;
    }

    /** findActor */
    public b_2 d(String name) { return findActor(name); }

    /** setTransform */
    public void g(boolean transform) { this.transform = transform; }

    public void setTransform(boolean transform) { g(transform); }

    /** debug (no debug lines are drawn) */
    public e_2 ak() { return this; }
}
