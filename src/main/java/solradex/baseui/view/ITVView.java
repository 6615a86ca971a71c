package solradex.baseui.view;

/**
 * A TV view laid out along one orientation.
 */
public interface ITVView {
    enum TVOrientation {
        HORIZONTAL, VERTICAL
    }
}
