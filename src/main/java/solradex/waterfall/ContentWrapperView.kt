/*
 * Marker interface with no members, implemented by content wrapper views.
 */
package solradex.waterfall

interface ContentWrapperView
