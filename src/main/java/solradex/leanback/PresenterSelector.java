package solradex.leanback;

/**
 * Picks the Presenter for an item.
 */
public abstract class PresenterSelector {

    public abstract Presenter getPresenter(Object item);

    /** All the presenters this selector may return, or null when unknown. */
    public Presenter[] getPresenters() {
        return null;
    }
}
