/*
 * Declares an empty marker interface with no members.
 */
package solradex.waterfall

interface InternalComponentView {

}
