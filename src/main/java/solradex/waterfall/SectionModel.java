/*
 * Models one section of a waterfall page: an optional title with colour, size, spacing and
 * margins, an optional custom header item, and an ordered list of child components. getComponents
 * creates the list lazily. add, addAll and replace point each ComponentModel's owner at this
 * section, and remove clears it, so a component can reach its section and, through its owner
 * field, the PageModel. getModels exposes the same list for the InternalModelLab.Section contract.
 */
package solradex.waterfall;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class SectionModel extends ObjectModel implements InternalModelLab.Section, Comparable {

    private String title;
    private String titleColor;
    /**
     * Stays -1 until a size is given through the three-argument constructor or setTitleSize.
     */
    private float titleSize = -1;
    private int marginTop;
    private int marginBottom;
    private int titleVerticalSpacing;

    /**
     * 自定义Title
     */
    private HeaderItem customHeadItem;


    /**
     * Raw list that may hold ComponentModels and other objects; it stays null until getComponents
     * or one of the add methods creates it.
     */
    private List mComponentDataList;

    @Nullable
    public PageModel owner;

    public SectionModel() {
    }

    public SectionModel(@Nullable String title) {
        this.title = title;
    }

    public SectionModel(@Nullable String title, String color) {
        this.title = title;
        this.titleColor = color;
    }

    public SectionModel(@Nullable String title, String color, float size) {
        this.title = title;
        this.titleColor = color;
        this.titleSize = size;
    }

    /**
     * Adopts the component as this section's first child and sets its owner.
     */
    public SectionModel(@Nullable String title, ComponentModel component) {
        this.title = title;
        component.owner = this;
        this.getComponents().add(component);
    }

    public void setHeadTitleItem(HeaderItem headTitleItem) {
        this.customHeadItem = headTitleItem;
    }

    public HeaderItem getHeadTitleItem() {
        return customHeadItem;
    }

    public SectionModel(ComponentModel componentData) {
        this(null, componentData);
    }

    @Override
    public <T> T getComponent(int index) {
        // An index at or past the size, or a list that was never created, yields null instead of
        // throwing.
        if (mComponentDataList != null && mComponentDataList.size() > index) {
            return (T) mComponentDataList.get(index);
        }
        return null;
    }

    @Override
    public int getComponentCount() {
        return mComponentDataList == null ? 0 : mComponentDataList.size();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleSize(float titleSize) {
        this.titleSize = titleSize;
    }

    /**
     * Every section reports the boxed integer 0 as its type.
     */
    @Override
    public Object getType() {
        return 0;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getTitleColor() {
        return titleColor;
    }

    @Override
    public float getTitleSize() {
        return titleSize;
    }

    /**
     * A null title and an empty title both count as no title.
     */
    @Override
    public boolean hasTitle() {
        return title != null && !title.isEmpty();
    }

    public boolean add(Object child) {
        if (child instanceof ComponentModel) {
            ((ComponentModel) child).owner = this;
        }
        return getComponents().add(child);
    }

    /**
     * Always returns true; an index outside 0..size makes List.add throw.
     */
    public boolean add(Object child, int index) {
        if (child instanceof ComponentModel) {
            ((ComponentModel) child).owner = this;
        }
        getComponents().add(index, child);
        return true;
    }

    public boolean addAll(List all) {
        for (Object e : all) {
            if (e instanceof ComponentModel) {
                ((ComponentModel) e).owner = this;
            }
        }
        return getComponents().addAll(all);
    }

    public void remove(Object object) {
        if (object instanceof ComponentModel) {
            ((ComponentModel) object).owner = null;
        }
        getComponents().remove(object);
    }

    /**
     * Inserting at the old position first shifts the old object to index + 1, so removing it
     * afterwards leaves the new object where the old one was. For example, [A, B, C] with B
     * replaced by D becomes [A, D, B, C] and then [A, D, C]. Nothing happens when toReplace is
     * absent.
     */
    public void replace(Object toReplace, Object newObj) {
        int index = getComponents().indexOf(toReplace);
        if (index >= 0 && index < getComponents().size()) {
            if (newObj instanceof ComponentModel) {
                ((ComponentModel) newObj).owner = this;
            }
            this.add(newObj, index);
            this.remove(toReplace);
        }
    }

    /**
     * Unlike remove, leaves each removed component's owner pointing at this section.
     */
    public void clear() {
        getComponents().clear();
    }

    @Override
    public <T> List<T> getComponents() {
        if (mComponentDataList == null) {
            mComponentDataList = new ArrayList<>();
        }
        return mComponentDataList;
    }

    /**
     * Works like clear but does not create the list when it was never created.
     */
    public void clearComponents() {
        if (mComponentDataList != null) {
            this.mComponentDataList.clear();
        }
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String toString() {
        return super.toString() + " title:" + title;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public SectionModel setMarginTop(int marginTop) {
        this.marginTop = marginTop;
        return this;
    }

    public SectionModel setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
        return this;
    }

    public SectionModel setTitleVerticalSpacing(int titleVerticalSpacing) {
        this.titleVerticalSpacing = titleVerticalSpacing;
        return this;
    }

    /**
     * Appends matches to out in list order and skips entries that are not ComponentModels. Type
     * must be non-null whenever the list has entries, because equals is called on it.
     */
    public void findComponentsByType(Object type, List<Object> out) {
        if (mComponentDataList != null && mComponentDataList.size() > 0) {
            for (Object cmp : mComponentDataList) {
                if (cmp instanceof ComponentModel) {
                    if (type.equals(((ComponentModel) cmp).getType())) {
                        out.add(cmp);
                    }
                }
            }
        }
    }

    public int getTitleVerticalSpacing() {
        return titleVerticalSpacing;
    }


    /**
     * Returns the same live list as getComponents, so changes made through either are shared.
     */
    @Override
    public List<ObjectModel> getModels() {
        return getComponents();
    }

    @Override
    public int compareTo(@NonNull Object o) {
        // The same instance compares as 0; different sections are ordered by their identity
        // hash codes.
        return this == o ? 0 : Integer.compare(System.identityHashCode(this), System.identityHashCode(o));
    }
}
