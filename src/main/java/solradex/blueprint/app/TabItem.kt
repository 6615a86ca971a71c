/*
 * Holds a tab's type, title and optional payload object. Building it with only a title leaves the
 * type as DEFAULT_TYPE. There is no no-argument constructor, so a title is always given.
 */
package solradex.blueprint.app

class TabItem : DataTabItem {

    private var type: Any = DEFAULT_TYPE

    private var title: String = ""

    private var obj: Any? = null

    override fun getType() = type

    override fun setType(type: Any) {
        this.type = type
    }

    override fun getTitle() = title

    override fun setTitle(title: String) {
        this.title = title
    }

    override fun getObj() = obj

    override fun setObj(obj: Any?) {
        this.obj = obj
    }

    constructor(title: String) {
        this.title = title
    }

    constructor(type: Any, title: String) {
        this.type = type
        this.title = title
    }


    companion object {
        const val DEFAULT_TYPE = "unDefine"
    }
}
