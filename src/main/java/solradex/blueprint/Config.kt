package solradex.blueprint

/**
 * Debug switch of the blueprint pieces (tab list, mod fragments).
 */
object Config {
    @JvmField
    var DEBUG = false
}
