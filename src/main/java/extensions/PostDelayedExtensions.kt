package extensions

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs [action] after [delayMillis] in the lifecycle scope of the owner this view is attached to,
 * so it is cancelled with that lifecycle. Returns null, and runs nothing, for a view without an
 * owner.
 */
fun View.postDelayedWithLifecycle(delayMillis: Long, action: () -> Unit): Job? =
    findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
        delay(delayMillis)
        action()
    }
