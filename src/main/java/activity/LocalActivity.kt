package activity

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

object LocalActivity {
    private val defaultActivityLocal =
        compositionLocalOf(defaultFactory = DefaultActivityProvider)

    @Composable
    fun currentActivity(): OnBackPressedDispatcherOwner? {
        // Layered fallback:
        //   1. CompositionLocal provider
        //   2. ViewTree owner
        //   3. Context wrapper unwrapping (last resort)
        val activity: OnBackPressedDispatcherOwner? = defaultActivityLocal.current
            ?: LocalView.current.findViewTreeOnBackPressedDispatcherOwner()
            ?: run {
                var ctx: Context? = LocalContext.current
                var owner: OnBackPressedDispatcherOwner? = null
                // Walks the baseContext chain and stops at the first wrapper that is an OnBackPressedDispatcherOwner. A
                // context that is not a ContextWrapper ends the walk and leaves owner null.
                while (ctx is ContextWrapper) {
                    if (ctx is OnBackPressedDispatcherOwner) {
                        owner = ctx
                        break
                    }
                    ctx = ctx.baseContext
                }
                owner
            }
        return activity
    }
}
