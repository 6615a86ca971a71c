package solradex.blueprint.app

class TabItem : DataTabItem {

    override var type: Any = DEFAULT_TYPE

    override var title: String = ""

    override var obj: Any? = null

    /**
     * Type stays DEFAULT_TYPE when only a title is given; obj starts null.
     */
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
