package solradex.blueprint.app

/**
 * A presenter of the blueprint MVP pieces, pointing back at its view.
 */
interface IBasePresenter {
    var baseView: IBaseView?
}
