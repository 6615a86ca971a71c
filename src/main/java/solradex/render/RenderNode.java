package solradex.render;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A node drawn on a host view's canvas: a box at (x, y) inside its parent with children drawn in
 * zOrder. A width or height of -1 fills the parent; the Layout, if any, places the node in it.
 */
public class RenderNode {
    public static final int MATCH_PARENT = -1;

    private final List<RenderNode> mChildren = new ArrayList<>();
    private RenderNode mParent;
    private Layout mLayout;
    private int mX;
    private int mY;
    private int mWidth;
    private int mHeight;
    private int mZOrder;
    private boolean mVisible = true;

    public RenderNode add(RenderNode child) {
        if (child.mParent != null) {
            child.mParent.mChildren.remove(child);
        }
        child.mParent = this;
        mChildren.add(child);
        invalidate();
        return this;
    }

    public RenderNode addToBack(RenderNode child) {
        add(child);
        mChildren.remove(child);
        mChildren.add(0, child);
        return this;
    }

    public void remove(RenderNode child) {
        if (mChildren.remove(child)) {
            child.mParent = null;
            invalidate();
        }
    }

    public List<RenderNode> children() {
        return mChildren;
    }

    public RenderNode getParent() {
        return mParent;
    }

    public RenderNode setSize(int width, int height) {
        mWidth = width;
        mHeight = height;
        invalidate();
        return this;
    }

    public RenderNode setPosition(int x, int y) {
        mX = x;
        mY = y;
        invalidate();
        return this;
    }

    public RenderNode setPositionF(float x, float y) {
        return setPosition((int) x, (int) y);
    }

    public RenderNode setLayout(Layout layout) {
        mLayout = layout;
        invalidate();
        return this;
    }

    public int getX() {
        return mX;
    }

    public void setX(int x) {
        mX = x;
        invalidate();
    }

    public int getY() {
        return mY;
    }

    public void setY(int y) {
        mY = y;
        invalidate();
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        mWidth = width;
        invalidate();
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        mHeight = height;
        invalidate();
    }

    /** The width the node takes, resolving MATCH_PARENT against the parent. */
    public int width() {
        if (mWidth == MATCH_PARENT) {
            return mParent == null ? 0 : mParent.width();
        }
        return mWidth;
    }

    /** The height the node takes, resolving MATCH_PARENT against the parent. */
    public int height() {
        if (mHeight == MATCH_PARENT) {
            return mParent == null ? 0 : mParent.height();
        }
        return mHeight;
    }

    public int getZOrder() {
        return mZOrder;
    }

    public RenderNode setZOrder(int zOrder) {
        mZOrder = zOrder;
        invalidate();
        return this;
    }

    public boolean isVisible() {
        return mVisible;
    }

    /** Shows or hides the node; animate is accepted for callers that ask for a fade, drawn at once. */
    public void setVisible(boolean visible, boolean animate) {
        if (mVisible != visible) {
            mVisible = visible;
            invalidate();
        }
    }

    /** Asks the view that hosts the tree to draw again. */
    public void invalidate() {
        if (mParent != null) {
            mParent.invalidate();
        }
    }

    public void draw(Canvas canvas) {
        if (!mVisible) {
            return;
        }
        int left = mX;
        int top = mY;
        if (mLayout != null && mParent != null) {
            int[] position = mLayout.place(this, mParent);
            left = position[0];
            top = position[1];
        }
        int save = canvas.save();
        canvas.translate(left, top);
        onDraw(canvas);
        List<RenderNode> ordered = new ArrayList<>(mChildren);
        Collections.sort(ordered, (a, b) -> Integer.compare(a.mZOrder, b.mZOrder));
        for (RenderNode child : ordered) {
            child.draw(canvas);
        }
        canvas.restoreToCount(save);
    }

    protected void onDraw(Canvas canvas) {
    }
}
