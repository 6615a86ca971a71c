/*
 * Chooses leanback presenters by tab type. The init block installs a key mapper, so each item is
 * looked up under its getType() value instead of the item itself. The three overrides only pass
 * through to the base class.
 */
package solradex.waterfall.app

import solradex.blueprint.app.DataTabItem
import solradex.leanback.MapPresenterSelector
import solradex.leanback.Presenter

class PagePresenterSelector : MapPresenterSelector() {

    override fun addPresenter(key: Any?, presenter: Presenter?): MapPresenterSelector {
        return super.addPresenter(key, presenter)
    }

    override fun getPresenter(item: Any?): Presenter {
        return super.getPresenter(item)
    }

    override fun getPresenters(): Array<Presenter> {
        return super.getPresenters()
    }

    /**
     * Maps a [DataTabItem] to its type, which is used as the presenter key.
     */
    class TabTypeKeyMapper : KeyMapper {
        override fun findKeyWithValue(itemValue: Any?): Any {
            // The cast throws for null or for any item that is not a DataTabItem.
            return (itemValue as DataTabItem).getType()
        }
    }

    init {
        setKeyMapper(TabTypeKeyMapper())
    }

    companion object{
        const val WaterfallType = "default"
    }

}
