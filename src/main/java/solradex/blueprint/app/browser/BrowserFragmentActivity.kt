/*
 * Hosts one fragment, supplied by a subclass, in a full-screen window and lets an optional
 * listener see key and back events first. onCreate sets the full-screen flag, builds the fragment,
 * inflates the layout and commits the fragment into root_view only on first creation.
 * dispatchKeyEvent, onKeyDown and onBackPressed each ask keyEventListener first. Only a true
 * result stops the event; a missing listener or a false result falls through to the activity's
 * default handling.
 */
package solradex.blueprint.app.browser

import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import solradex.app.blueprint.R

abstract class BrowserFragmentActivity : FragmentActivity() {

    protected abstract fun onCreateFragment(): Fragment

    /**
     * Null means no interception, so every event goes straight to the default handling.
     */
    var keyEventListener: KeyEventListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)

        // This is called on every creation, so after recreation the fragment is built but never
        // committed.
        val fragment = onCreateFragment()

        setContentView(R.layout.browser_fragment)

        // Only on first creation; after recreation the fragment manager restores the fragment in
        // root_view.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.root_view,
                fragment
            ).commit()
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // A null listener gives a null result, and comparing with true turns that into false.
        val handled = keyEventListener?.dispatchKeyEvent(event) == true

        if (handled) return true

        return super.dispatchKeyEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val handled = keyEventListener?.onKeyDown(keyCode, event) == true

        if (handled) return true

        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        // A true from the listener consumes back; otherwise default back handling runs.
        if (keyEventListener?.onBackPressed() == true) return
        super.onBackPressed()
    }

    interface KeyEventListener {
        fun onBackPressed(): Boolean
        fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean
        fun dispatchKeyEvent(event: KeyEvent): Boolean
    }
}
