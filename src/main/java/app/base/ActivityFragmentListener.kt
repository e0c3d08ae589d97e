package app.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Activity that a fragment registers its [ActivityCallbacks] with. An activity that forwards its
 * events overrides [setActivityCallbacks]; the others have no events to forward and keep none.
 */
abstract class ActivityFragmentListener : AppCompatActivity() {

    open fun setActivityCallbacks(callbacks: ActivityCallbacks?) = Unit

    fun addCallbacks(callbacks: ActivityCallbacks?) = setActivityCallbacks(callbacks)
}
