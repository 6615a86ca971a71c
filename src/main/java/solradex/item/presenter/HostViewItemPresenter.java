package solradex.item.presenter;

/**
 * A SimpleItemPresenter whose host view is inflated from a layout whose root is an ItemHostView.
 */
public class HostViewItemPresenter extends SimpleItemPresenter {

    public HostViewItemPresenter(int layoutRes) {
        this(new Builder().setHostViewLayout(layoutRes));
    }

    public HostViewItemPresenter(Builder builder) {
        super(builder);
    }
}
