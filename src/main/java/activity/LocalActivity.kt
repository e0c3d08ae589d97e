package activity

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.t_2
import androidx.activity.w_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

object LocalActivity {
    private val defaultActivityLocal =
        compositionLocalOf(defaultFactory = DefaultActivityProvider)

    @Composable
    fun currentActivity(): t_2? {
        // Layered fallback:
        //   1. CompositionLocal provider
        //   2. ViewTree owner
        //   3. Context wrapper unwrapping (last resort)
        val activity: t_2? = defaultActivityLocal.current
            ?: w_2.a(LocalView.current)
            ?: run {
                var ctx: Context? = LocalContext.current
                var owner: t_2? = null
                // Walks the baseContext chain and stops at the first wrapper that is a t_2. A
                // context that is not a ContextWrapper ends the walk and leaves owner null.
                while (ctx is ContextWrapper) {
                    if (ctx is t_2) {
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
