/*
 * Describes the callback that receives a loaded list, with an optional Error whose code defaults
 * to UnDefine (-1), and an optional tag.
 */
package solradex.waterfall

interface ListDataFeedback {

    open class Error @JvmOverloads constructor(var code: Int = UnDefine, var data: Any? = null) {
        companion object {
            const val UnDefine = -1
        }
    }

    fun invoke(boundList: List<Any>?, error: Error? = null, tag: Any? = null)
}
