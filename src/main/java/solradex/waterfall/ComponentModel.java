/*
 * Groups child items and carries top and bottom margins. Adding an ItemModel through add or addAll
 * also sets that item's owner to this component. The item list is created on the first getItems
 * call, while getItem and getItemCount treat a list that was never created as empty. The type
 * defaults to DEFAULT_TYPE.
 */
package solradex.waterfall;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Base component model, holds a list of sub items and its own margins.
 */
public class ComponentModel extends BaseModel implements InternalModelLab.Component {

    public SectionModel owner;


    /**
     * undefined size value
     */
    public static final int UNDEFINED = -2;

    private int marginTop, marginBottom;

    public int getMarginTop() {
        return marginTop;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public ComponentModel setMarginTop(int marginTop) {
        this.marginTop = marginTop;
        return this;
    }

    public ComponentModel setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
        return this;
    }

    private ArrayList items;
    public static String DEFAULT_TYPE = "waterfall";

    public ComponentModel() {
        this(DEFAULT_TYPE);
    }

    public ComponentModel(String groupName) {
        super(groupName);
        // Height -2 equals UNDEFINED, and width -1 replaces BaseModel's -1000 default.
        setWidth(-1).setHeight(-2);
    }

    @Override
    public <T> List<T> getItems() {
        if (null == items) {
            items = new ArrayList<>();
        }
        return items;
    }

    @Override
    public <T> T getItem(int pos) {
        // Returns null when no item was ever added or pos is at or past the size. A negative pos
        // still reaches get and throws IndexOutOfBoundsException.
        return null != this.items && this.items.size() > pos ? (T) this.items.get(pos) : null;
    }

    @NotNull
    @Override
    public String getType() {
        // Throws ClassCastException if setType stored a value that is not a String.
        return (String) super.getType();
    }

    public boolean add(Object o) {
        if (o instanceof ItemModel) {
            ((ItemModel) o).owner = this;
        }
        return getItems().add(o);
    }

    /**
     * Owners are set on every ItemModel before the list grows, and other objects are added as they
     * are.
     */
    public boolean addAll(List models) {
        for (Object model : models) {
            if (model instanceof ItemModel) {
                ((ItemModel) model).owner = this;
            }
        }
        return getItems().addAll(models);
    }

    /**
     * row count of this model, defaults to 0
     *
     * @return
     */
    @Override
    public int getRowCount() {
        // Stays 0 whatever the item count.
        return 0;
    }


    @Override
    public int getItemCount() {
        return null != items ? items.size() : 0;
    }

    @NotNull
    @Override
    public List<ObjectModel> getModels() {
        // Returns the same list instance, so changes to it change this model.
        return getItems();
    }

}
