package solradex.item.widget;

/**
 * A named widget of an item host view.
 */
public interface IWidget {
    String getName();
}
