// Stand-in for libGDX's com.badlogic.gdx.scenes.scene2d.ui.ScrollPane: holds its widget, offset by the scroll amounts.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class ScrollPane extends com.badlogic.gdx.scenes.scene2d.Group {
    private final Actor widget;
    private float scrollX, scrollY;
    private boolean overscrollX, overscrollY, disableX, disableY, flickScroll = true;

    public ScrollPane(Actor widget) {
        this.widget = widget;
        addActor(widget);
    }

    /** setScrollX */
    public void o(float pixels) {
        scrollX = pixels;
        layout();
    }

    /** setScrollY */
    public void p(float pixels) {
        scrollY = pixels;
        layout();
    }

    /** setOverscroll */
    public void c(boolean overscrollX, boolean overscrollY) {
        this.overscrollX = overscrollX;
        this.overscrollY = overscrollY;
    }

    /** setScrollingDisabled */
    public void b(boolean x, boolean y) {
        disableX = x;
        disableY = y;
    }

    /** setFlickScroll */
    public void c(boolean flickScroll) { this.flickScroll = flickScroll; }

    /** Places the widget: its top left at the pane's top left, less the scroll amounts. */
    public void layout() { widget.setPosition(-scrollX, getHeight() - widget.getHeight() + scrollY); }

    /** layout */
    public void y_() { layout(); }

    /** getScrollX */
    public float q() { return scrollX; }

    /** updateVisualScroll (scrolling is not animated) */
    public void r() { layout(); }
}
