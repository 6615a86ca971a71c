/*
 * Component model that also carries horizontal and vertical spacing, both 42 by default; the
 * setters return this for chaining, and the flow presenters copy both values onto their layout
 * when binding.
 */
package solradex.waterfall;

public class FlowComponent extends ComponentModel {

    private int horizontalSpacing = 42;

    private int verticalSpacing = 42;

    public FlowComponent() {
    }

    public FlowComponent(String id) {
        super(id);
    }

    /**
     * 设置横向间距
     */
    public FlowComponent setHorizontalSpacing(int xPixel) {
        this.horizontalSpacing = xPixel;
        return this;
    }

    /**
     * 设置纵向间距
     */
    public FlowComponent setVerticalSpacing(int yPixel) {
        this.verticalSpacing = yPixel;
        return this;
    }

    public int getVerticalSpacing() {
        return verticalSpacing;
    }

    public int getHorizontalSpacing() {
        return horizontalSpacing;
    }
}
