// Stand-in for libGDX's com.badlogic.gdx.scenes.scene2d.Actor, real and shrunk member names (shrunk names hold the code, real names call them).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.b_2;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.v.a.e_2;
import com.badlogic.gdx.v.a.i;

public class Actor {
    Stage stage;
    e_2 parent;
    final Array<InputListener> listeners = new Array<>();
    final Array<Action> actions = new Array<>();
    String name;
    i touchable = i.enabled;
    boolean visible = true;
    float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
    final b_2 color = new b_2(1, 1, 1, 1);
    Object userObject;

    // --- act, draw, hit, events ---

    /** act: runs the actions, dropping those that finish. */
    public void a(float delta) {
        for (int n = 0; n < actions.size; n++) {
            Action action = actions.get(n);
            if (action.act(delta) && n < actions.size) {
                int index = actions.get(n) == action ? n : actions.indexOf(action, true);
                if (index != -1) {
                    actions.removeIndex(index);
                    action.setActor(null);
                    n--;
                }
            }
        }
    }

    public void act(float delta) { a(delta); }

    /** draw: nothing is drawn. */
    public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
    }

    public void draw(Batch batch, float parentAlpha) { a((com.badlogic.gdx.graphics.g2d.a_2) batch, parentAlpha); }

    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && this.touchable != i.enabled || !visible) return null;
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    /** Hands the event to this actor's listeners and then its ancestors' (bubbling); returns whether it was cancelled. */
    public boolean fire(InputEvent event) {
        if (event.getStage() == null) event.setStage(getStage());
        event.setTarget(this);
        for (Actor a = this; a != null; a = a.parent) {
            a.notifyListeners(event);
            if (event.isStopped() || !event.getBubbles()) break;
        }
        return event.isCancelled();
    }

    boolean notifyListeners(InputEvent event) {
        if (listeners.size == 0) return event.isCancelled();
        event.setListenerActor(this);
        Object[] snapshot = java.util.Arrays.copyOf(listeners.items, listeners.size);
        for (Object l : snapshot) {
            InputListener listener = (InputListener) l;
            if (listener.handle(event)) {
                event.handle();
                if (event.getType() == InputEvent.Type.touchDown && event.getStage() != null)
                    event.getStage().addTouchFocus(listener, this, event.getTarget(), event.getPointer(), event.getButton());
            }
        }
        return event.isCancelled();
    }

    /** addListener */
    public boolean a(InputListener listener) {
        if (listeners.contains(listener, true)) return false;
        listeners.add(listener);
        return true;
    }

    public boolean addListener(InputListener listener) { return a(listener); }

    public boolean removeListener(InputListener listener) { return listeners.removeValue(listener, true); }

    // --- actions ---

    /** addAction */
    public void a(Action action) {
        action.setActor(this);
        actions.add(action);
    }

    public void addAction(Action action) { a(action); }

    /** removeAction */
    public void b(Action action) {
        if (actions.removeValue(action, true)) action.setActor(null);
    }

    public void removeAction(Action action) { b(action); }

    public Array<Action> getActions() { return actions; }

    public boolean hasActions() { return actions.size > 0; }

    /** clearActions */
    public void K() {
        for (int n = actions.size - 1; n >= 0; n--) actions.get(n).setActor(null);
        actions.clear();
    }

    public void clearActions() { K(); }

    /** clear: actions and listeners */
    public void M() {
        K();
        listeners.clear();
    }

    public void clear() { M(); }

    // --- tree ---

    public Stage getStage() { return stage; }

    public void setStage(Stage stage) { this.stage = stage; }

    /** getParent */
    public e_2 P() { return parent; }

    public e_2 getParent() { return P(); }

    /** setParent */
    protected void a(e_2 parent) { this.parent = parent; }

    public void setParent(e_2 parent) { a(parent); }

    /** remove */
    public boolean l_() { return parent != null && parent.removeActor(this, true); }

    public boolean remove() { return l_(); }

    /** setZIndex */
    public void b(int index) {
        if (parent == null) return;
        @SuppressWarnings("unchecked") Array<Actor> children = (Array) parent.getChildren();
        if (!children.removeValue(this, true)) return;
        index = Math.max(0, Math.min(index, children.size));
        children.add(this);
        System.arraycopy(children.items, index, children.items, index + 1, children.size - 1 - index);
        children.items[index] = this;
    }

    public void setZIndex(int index) { b(index); }

    public int getZIndex() { return parent == null ? -1 : ((Array) parent.getChildren()).indexOf(this, true); }

    // --- state ---

    /** setTouchable */
    public void a(i touchable) { this.touchable = touchable; }

    public i getTouchable() { return touchable; }

    /** isVisible */
    public boolean S() { return visible; }

    public boolean isVisible() { return S(); }

    /** setVisible */
    public void a_(boolean visible) { this.visible = visible; }

    public void setVisible(boolean visible) { a_(visible); }

    /** getUserObject */
    public Object T() { return userObject; }

    /** setUserObject */
    public void a(Object userObject) { this.userObject = userObject; }

    public void setUserObject(Object userObject) { a(userObject); }

    /** setName */
    public void c(String name) { this.name = name; }

    public void setName(String name) { c(name); }

    public String getName() { return name; }

    /** setColor */
    public void a(b_2 color) { this.color.set(color); }

    public void setColor(Color color) { a(color instanceof b_2 ? (b_2) color : new b_2(color)); }

    /** setColor */
    public void c(float r, float g, float b, float a) { color.set(r, g, b, a); }

    public void setColor(float r, float g, float b, float a) { c(r, g, b, a); }

    /** getColor */
    public b_2 ae() { return color; }

    public b_2 getColor() { return ae(); }

    // --- position and size ---

    /** getX */
    public float U() { return x; }

    public float getX() { return U(); }

    /** getY */
    public float V() { return y; }

    public float getY() { return V(); }

    /** getWidth */
    public float s_() { return width; }

    public float getWidth() { return s_(); }

    /** getHeight */
    public float j() { return height; }

    public float getHeight() { return j(); }

    /** setX */
    public void f(float x) {
        if (this.x != x) {
            this.x = x;
            positionChanged();
        }
    }

    public void setX(float x) { f(x); }

    /** setY */
    public void g(float y) { setY(y); }

    public void setY(float y) {
        if (this.y != y) {
            this.y = y;
            positionChanged();
        }
    }

    /** setPosition */
    public void c(float x, float y) {
        if (this.x != x || this.y != y) {
            this.x = x;
            this.y = y;
            positionChanged();
        }
    }

    public void setPosition(float x, float y) { c(x, y); }

    /** setPosition(x, y, alignment) */
    public void a(float x, float y, int alignment) {
        if ((alignment & Align.right) != 0) x -= getWidth();
        else if ((alignment & Align.left) == 0) x -= getWidth() / 2;
        if ((alignment & Align.top) != 0) y -= getHeight();
        else if ((alignment & Align.bottom) == 0) y -= getHeight() / 2;
        setPosition(x, y);
    }

    public void setPosition(float x, float y, int alignment) { a(x, y, alignment); }

    /** moveBy */
    public void d(float x, float y) {
        if (x != 0 || y != 0) setPosition(this.x + x, this.y + y);
    }

    public void moveBy(float x, float y) { d(x, y); }

    /** positionChanged */
    protected void o_() {
    }

    protected void positionChanged() { o_(); }

    /** setWidth */
    public void h(float width) {
        if (this.width != width) {
            this.width = width;
            sizeChanged();
        }
    }

    public void setWidth(float width) { h(width); }

    /** setHeight */
    public void i(float height) {
        if (this.height != height) {
            this.height = height;
            sizeChanged();
        }
    }

    public void setHeight(float height) { i(height); }

    /** setSize */
    public void a(float width, float height) {
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            sizeChanged();
        }
    }

    public void setSize(float width, float height) { a(width, height); }

    protected void sizeChanged() {
    }

    public void setBounds(float x, float y, float width, float height) {
        setPosition(x, y);
        setSize(width, height);
    }

    // --- origin, scale, rotation ---

    /** getOriginX */
    public float Z() { return originX; }

    /** getOriginY */
    public float aa() { return originY; }

    /** setOrigin */
    public void e(float originX, float originY) { setOrigin(originX, originY); }

    public void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    /** setOrigin(alignment) */
    public void g(int alignment) {
        originX = (alignment & Align.left) != 0 ? 0 : (alignment & Align.right) != 0 ? getWidth() : getWidth() / 2;
        originY = (alignment & Align.bottom) != 0 ? 0 : (alignment & Align.top) != 0 ? getHeight() : getHeight() / 2;
    }

    public void setOrigin(int alignment) { g(alignment); }

    /** getScaleX */
    public float ab() { return scaleX; }

    public float getScaleX() { return ab(); }

    /** getScaleY */
    public float ac() { return scaleY; }

    public float getScaleY() { return ac(); }

    /** setScaleX */
    public void j(float scaleX) { this.scaleX = scaleX; }

    public void setScaleX(float scaleX) { j(scaleX); }

    /** setScaleY */
    public void k(float scaleY) { this.scaleY = scaleY; }

    public void setScaleY(float scaleY) { k(scaleY); }

    /** setScale */
    public void l(float scaleXY) { setScale(scaleXY, scaleXY); }

    public void setScale(float scaleXY) { l(scaleXY); }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /** getRotation */
    public float ad() { return rotation; }

    public float getRotation() { return ad(); }

    /** setRotation */
    public void m(float degrees) {
        if (rotation != degrees) {
            rotation = degrees;
            rotationChanged();
        }
    }

    public void setRotation(float degrees) { m(degrees); }

    /** rotateBy */
    public void n(float degrees) {
        if (degrees != 0) setRotation(rotation + degrees);
    }

    public void rotateBy(float degrees) { n(degrees); }

    /** rotationChanged */
    protected void t_() {
    }

    protected void rotationChanged() { t_(); }

    // --- coordinates ---

    /** Parent coordinates to this actor's (position, scale and rotation about the origin). */
    public Vector2 parentToLocalCoordinates(Vector2 p) {
        float tx = p.x - x - originX, ty = p.y - y - originY;
        if (rotation == 0) return p.set(tx / scaleX + originX, ty / scaleY + originY);
        double rad = Math.toRadians(rotation);
        float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
        return p.set((tx * cos + ty * sin) / scaleX + originX, (-tx * sin + ty * cos) / scaleY + originY);
    }

    public Vector2 stageToLocalCoordinates(Vector2 stageCoords) {
        if (parent != null) parent.stageToLocalCoordinates(stageCoords);
        return parentToLocalCoordinates(stageCoords);
    }

    @Override
    public String toString() {
        String n = name != null ? name : getClass().getName();
        return n.substring(n.lastIndexOf('.') + 1);
    }
}
