/*
 * Four states for a load: pending, loading, succeeded or failed.
 */
package solradex.waterfall

enum class Status {
    PENDING, LOADING, SUCCESS, FAIL
}
