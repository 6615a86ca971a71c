/*
 * An abstract list component model holding display settings for a list: initial selection, item
 * spacing, scroll type, child clipping, focus-end interception and scroll disabling.
 */
package solradex.waterfall;

public abstract class ListComponent extends ComponentModel {

    /**
     * This is static and replaceable through setTypeId, so a change applies to every
     * ListComponent.
     */
    public static String TYPE_ID = "ListComponent";
    private int initSelection = 0;
    private boolean clipChildren = false;

    public enum ScrollType{
        CenterInParent,
        AndroidDefault
    }

    /**
     * Null until setScrollType is called.
     */
    private ScrollType scrollType;


    public ListComponent(String type) {
        super(type);
    }

    public ScrollType getScrollType() {
        return scrollType;
    }

    public void setScrollType(ScrollType scrollType) {
        this.scrollType = scrollType;
    }

    private boolean disableScroll = false;

    public boolean isDisableScroll() {
        return disableScroll;
    }

    public void disableScroll(){
        disableScroll = true;
    }

    public void setClipChildren(boolean clipChildren){
        this.clipChildren = clipChildren;
    }

    public boolean isClipChildren() {
        return clipChildren;
    }

    /**
     * Defaults to true, unlike the other boolean flags here, which default to false.
     */
    private boolean focusEndIntercept = true;

    /**
     * Returns this so setters can be chained, as setItemBetweenSpace also does.
     */
    public ListComponent setInitSelection(int index) {
        this.initSelection = index;
        return this;
    }

    public boolean isFocusEndIntercept(){
        return focusEndIntercept;
    }

    public void setFocusEndIntercept(boolean focusEndIntercept) {
        this.focusEndIntercept = focusEndIntercept;
    }

    public int getInitSelection() {
        return initSelection;
    }

    private int itemBetweenSpace;

    public int getItemBetweenSpace() {
        return itemBetweenSpace;
    }

    public ListComponent setItemBetweenSpace(int space){
        itemBetweenSpace = space;
        return this;
    }

    public static String getTypeId() {
        return TYPE_ID;
    }

    public static void setTypeId(String typeId) {
        TYPE_ID = typeId;
    }



}
