package views

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/** Sets up the view tree of a fragment's root view. */
object ViewTreeSetup {
    /**
     * Gives [view] the owners of the fragment that holds it (its view lifecycle, its view model
     * store and saved state), which a ComposeView reads from the view tree to compose.
     */
    fun attach(view: View) {
        val fragment = view.findFragment<Fragment>()
        view.setViewTreeLifecycleOwner(fragment.viewLifecycleOwner)
        view.setViewTreeViewModelStoreOwner(fragment)
        view.setViewTreeSavedStateRegistryOwner(fragment)
    }
}
