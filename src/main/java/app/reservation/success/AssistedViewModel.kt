package app.reservation.success

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ancestors
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The view model of the fragment that hosts this composition (the one whose FragmentContainerView
 * encloses it), built by [create] when that fragment holds none yet; the flow's screens share it.
 */
@Composable
inline fun <reified VM : ViewModel> assistedViewModel(noinline create: () -> VM): VM =
    scopedViewModel(hostFragment(), create)

/** As [assistedViewModel], scoped to the activity of the hosting fragment. */
@Composable
inline fun <reified VM : ViewModel> assistedActivityViewModel(noinline create: () -> VM): VM =
    scopedViewModel(hostFragment().requireActivity(), create)

@Composable
fun hostFragment(): Fragment =
    (LocalView.current.ancestors.first { it is FragmentContainerView } as FragmentContainerView).getFragment()

inline fun <reified VM : ViewModel> scopedViewModel(owner: ViewModelStoreOwner, noinline create: () -> VM): VM =
    ViewModelProvider(owner, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
    })[VM::class.java]
