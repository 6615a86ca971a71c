/*
 * Passes the type id from getTypeId() to ListComponent, and narrows setItemBetweenSpace's return
 * type so chained calls keep this class.
 */
package solradex.waterfall;

/**
 * A single-line horizontal list; ListComponentPresenter shows it.
 */
public class HorizontalListComponent extends ListComponent {
    public HorizontalListComponent() {
        super(getTypeId());
    }

    @Override
    public HorizontalListComponent setItemBetweenSpace(int space) {
        super.setItemBetweenSpace(space);
        return this;
    }
}
