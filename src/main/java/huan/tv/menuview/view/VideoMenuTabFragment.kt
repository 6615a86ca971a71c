/*
 * Subclasses TabModFragment without adding or overriding anything.
 */
package huan.tv.menuview.view

import solradex.blueprint.app.mod.TabModFragment

public class VideoMenuTabFragment : TabModFragment() {
}
