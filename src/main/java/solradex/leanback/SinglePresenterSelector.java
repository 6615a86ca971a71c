/*
 * Returns one presenter for every item, null included; ObjectAdapter's presenter constructor wraps
 * its argument in this class.
 */
package solradex.leanback;

/**
 * A PresenterSelector that always returns the same Presenter.
 */
public final class SinglePresenterSelector extends PresenterSelector {
    private final Presenter mPresenter;

    public SinglePresenterSelector(Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Presenter getPresenter(Object item) {
        return mPresenter;
    }

    @Override
    public Presenter[] getPresenters() {
        return new Presenter[]{mPresenter};
    }
}
