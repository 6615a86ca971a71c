/*
 * Forwards the menu module's load, show and hide calls to its view. startLoad gives the view the
 * data provider before it shows the fragment and starts loading. show and hide only toggle the
 * fragment.
 */
package huan.tv.menuview.presenter

import huan.tv.menuview.mod.VideoMenuMod

import solradex.blueprint.app.mod.IDataModPresenter

class VideoMenuModPresenter(provider: IDataModPresenter.ListDataProvider, menuView: VideoMenuMod.View) :
    VideoMenuMod.Presenter {

    override var provider: IDataModPresenter.ListDataProvider = provider

    override var menuView: VideoMenuMod.View = menuView

    override fun startLoad() {
        menuView.initMainPresenter(provider)
        menuView.showFragment()
        menuView.startLoad()
    }

    override fun show() {
        menuView.showFragment()
    }

    override fun hide() {
        menuView.hideFragment()
    }

}
