package navigation

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import org.robolectric.Robolectric

/** Records fragment destinations without creating them. */
@Navigator.Name("fragment")
class FragmentRecorder : Navigator<FragmentNavigator.Destination>() {
    override fun createDestination() = FragmentNavigator.Destination(this)
}

/** Records dialog destinations without creating them. */
@Navigator.Name("dialog")
class DialogRecorder : Navigator<DialogFragmentNavigator.Destination>() {
    override fun createDestination() = DialogFragmentNavigator.Destination(this)
}

/** A controller on [graph] that records its fragment and dialog destinations instead of showing them. */
fun recordingNavController(
    graph: Int,
    activity: Activity = Robolectric.buildActivity(AppCompatActivity::class.java).get(),
) = NavHostController(activity).apply {
    navigatorProvider.addNavigator(FragmentRecorder())
    navigatorProvider.addNavigator(DialogRecorder())
    setGraph(graph)
}

/** The simple class name of the current destination. */
fun NavController.screen() = when (val destination = currentDestination) {
    is FragmentNavigator.Destination -> destination.className
    is DialogFragmentNavigator.Destination -> destination.className
    else -> destination.toString()
}.substringAfterLast('.')
