package solradex.item.bean;

/**
 * A standard card: its texts and flag. Flag text and colour default to none.
 */
public interface StandItem {
    String obtainFloatText();

    String obtainNormalTitle();

    boolean obtainFlagVisible();

    default String obtainFlagText() {
        return null;
    }

    default int obtainFlagBgColor() {
        return 0;
    }
}
