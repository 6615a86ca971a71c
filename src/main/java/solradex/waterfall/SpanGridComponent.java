/*
 * Describes a grid component whose items are laid out across a set number of spans, with
 * horizontal and vertical spacing between them; SpanGridComponentPresenter reads these values when
 * it binds.
 */
package solradex.waterfall;

/**
 * DESCRIPTION:  SpanGrid 布局组件
 **/
public class SpanGridComponent extends ComponentModel {
    public static final String TYPE = "SpanGridComponent";

    /**
     * 列间距
     */
    private int horizontalSpacing =42;
    /**
     * 行间距
     */
    private int verticalSpacing =42;
    /**
     * spanCount 总共有多少个列
     */
    private int spanCount =24;

    public SpanGridComponent() {
        super(TYPE);
    }

    public SpanGridComponent(int spanCount) {
        super(TYPE);
        this.spanCount = spanCount;
    }

    /**
     * Lets a subclass use its own type string while keeping the default span count and spacing.
     */
    public SpanGridComponent(String type) {
        super(type);
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

   public SpanGridComponent setHorizontalSpacing(int horizontalSpacing) {
       this.horizontalSpacing = horizontalSpacing;
       return this;
   }
    public SpanGridComponent setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
        return this;
    }

    public int getVerticalSpacing() {
        return verticalSpacing;
    }

    public int getHorizontalSpacing() {
        return horizontalSpacing;
    }
}
