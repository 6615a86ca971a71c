package solradex.render;

/**
 * Places a node inside its parent instead of its own x and y.
 */
public abstract class Layout {

    /** Returns the node's left and top inside the parent. */
    public abstract int[] place(RenderNode node, RenderNode parent);

    /** Aligns the node to the parent's edges or centre, offset by the node's x and y. */
    public static class Relative extends Layout {
        private boolean mCenterVertical;
        private boolean mCenterHorizontal;
        private boolean mAlignParentRight;
        private boolean mAlignParentBottom;

        public Relative centerVertical() {
            mCenterVertical = true;
            return this;
        }

        public Relative centerHorizontal() {
            mCenterHorizontal = true;
            return this;
        }

        public Relative alignParentRight() {
            mAlignParentRight = true;
            return this;
        }

        public Relative alignParentBottom() {
            mAlignParentBottom = true;
            return this;
        }

        @Override
        public int[] place(RenderNode node, RenderNode parent) {
            int left = node.getX();
            int top = node.getY();
            if (mAlignParentRight) {
                left = parent.width() - node.width() - node.getX();
            } else if (mCenterHorizontal) {
                left = (parent.width() - node.width()) / 2 + node.getX();
            }
            if (mAlignParentBottom) {
                top = parent.height() - node.height() - node.getY();
            } else if (mCenterVertical) {
                top = (parent.height() - node.height()) / 2 + node.getY();
            }
            return new int[]{left, top};
        }
    }
}
