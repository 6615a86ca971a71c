/*
 * An abstract activity-based pager adapter that stores a current-fragment reference and exposes it
 * through a getter.
 */
package solradex.blueprint.app.mod

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import solradex.viewpager.adapter.FragmentStateAdapter

abstract class FragmentModStatePagerAdapter constructor(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private var currentFragment: Fragment? = null


    fun getCurrentFragment(): Fragment? {
        return currentFragment
    }
}
