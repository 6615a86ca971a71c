/*
 * Labels a ListComponent with the VerticalListComponent type identifier.
 */
package solradex.waterfall;

/**
 * DESCRIPTION:垂直列表组件
 **/
public class VerticalListComponent extends ListComponent {
    public static String TYPE_ID = "VerticalListComponent";

    public VerticalListComponent() {
        super(TYPE_ID);
    }
}
