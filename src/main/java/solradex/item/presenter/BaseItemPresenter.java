package solradex.item.presenter;

/**
 * A SimpleItemPresenter with no cover, border or focus scale: subclasses make and bind the host
 * view themselves.
 */
public class BaseItemPresenter extends SimpleItemPresenter {

    public BaseItemPresenter() {
        super(new Builder().enableCover(false).enableBorder(false).setFocusScale(1f));
    }
}
