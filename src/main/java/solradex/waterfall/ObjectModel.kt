/*
 * Base class for a tree of named models. findModelByName searches depth-first, checking the node
 * itself before its children in order. equals and hashCode treat two models with the same
 * non-empty name as equal, and logDom logs the whole tree recursively.
 */
package solradex.waterfall

import android.util.Log

abstract class ObjectModel : ModelGroup {
    override var name: String? = null

    var dataBundle = HashMap<String, Any>()

    override fun findModelByName(name: String): ObjectModel? {
        if (name == this.name)
            return this
        getModels()?.forEach {
            it.findModelByName(name)?.let {
                return it
            }
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (other is ObjectModel) {
            other.name?.let {
                // Name equality applies only when the other model's name is non-empty; otherwise
                // the fallback is Any's reference identity.
                if (it.isNotEmpty()
                    && it == this.name
                ) {
                    return true
                }
            }
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        val n = name
        // This matches equals: a named model hashes by its name, and an unnamed one falls back to
        // the identity hash.
        if (n != null && n.isNotEmpty()) {
            return n.hashCode()
        }
        return super.hashCode()
    }

    fun logDom() {
        Log.d("ObjectModel", "log dom name:$name ," + "this:$this")
        getModels()?.forEach {
            it.logDom()
        }
    }

    override fun toString(): String {
        return "ObjectModel name:$name ,${super.toString()}"
    }
}
