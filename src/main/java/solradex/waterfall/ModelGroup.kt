/*
 * Declares a named node in a model tree that exposes its child models and a lookup by name.
 */
package solradex.waterfall

interface ModelGroup {
    var name: String?

    fun getModels(): List<ObjectModel>?

    fun findModelByName(name: String): ObjectModel?
}
