package hosts

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import co.classplus.app.R

/**
 * A plain host for a screen part that a screen outside this part of the app shows: the start
 * command puts a fragment (or shows a dialog / bottom sheet) named on its command line here.
 * A feature whose dialog needs a listener or other set-up extends this class in src/test
 * (`hosts.<Name>Host`) and overrides [createContent]. Test hosts are not in the manifest.
 */
open class HostActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // AppCompat needs its theme in place before super.onCreate.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // Runs only on first creation. After recreation the fragment manager restores the fragment
        // itself, and adding it again would show it twice.
        if (savedInstanceState == null) createContent()?.let(::showContent)
    }

    /** The fragment, dialog or bottom sheet to show; by default the one named by [EXTRA_FRAGMENT]. */
    open fun createContent(): Fragment? = intent.getStringExtra(EXTRA_FRAGMENT)?.let { name ->
        (Class.forName(name).getDeclaredConstructor().newInstance() as Fragment).apply { arguments = intent.extras }
    }

    /** A dialog fragment is shown as a dialog, any other fragment fills the screen. */
    fun showContent(fragment: Fragment) {
        // The fragment is tagged with its class's simple name.
        if (fragment is DialogFragment) fragment.show(supportFragmentManager, fragment.javaClass.simpleName)
        else supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
    }

    companion object {
        const val EXTRA_FRAGMENT = "hosts.fragment"
    }
}
