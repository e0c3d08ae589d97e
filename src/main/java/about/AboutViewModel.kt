package about

import android.content.res.Resources
import androidx.lifecycle.ViewModel

/**
 * Named by PresentationComponent and built by the activity graph (mi.DaggerAppComponent); no screen
 * in this tree reads it yet, so it holds only what the graph hands it.
 */
class AboutViewModel(
    private val resources: Resources
) : ViewModel()
