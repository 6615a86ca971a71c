package solradex.waterfall;

/**
 * A custom section title: when a section holds one, its title row shows this item through the
 * item presenter registered for its type instead of the plain title text.
 */
public class HeaderItem extends ItemModel {
    public HeaderItem(String type) {
        super(type);
    }
}
