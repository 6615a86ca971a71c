/*
 * A placeholder ItemModel of type TYPE that reports a fixed width of -1 and height of -1000
 * instead of real sizes.
 */
package solradex.waterfall;

class LoadingItem extends ItemModel {
    @Override
    public float getWidth() {
        return -1;
    }

    @Override
    public float getHeight() {
        return -1000;
    }

    @Override
    public String getType() {
        return TYPE;
    }

    public LoadingItem() {
        super(TYPE);
    }

    public static final String TYPE = "LoadingItem";
}
