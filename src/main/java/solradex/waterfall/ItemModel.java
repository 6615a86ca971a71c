/*
 * An item model whose type is stored as a String, with a reference to its owning component.
 */
package solradex.waterfall;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ItemModel extends BaseModel implements InternalModelLab.Item {


    @Override
    @NotNull
    public String getType() {
        // The cast throws ClassCastException if the base model holds a non-String type.
        return (String) super.getType();
    }

    public ComponentModel owner;

    public ItemModel() {
    }

    public ItemModel(String type) {
        super(type);
    }

    @Override
    @NotNull
    public List<ObjectModel> getModels() {
        return null;
    }
}
