package app.subscription.toast

import android.content.Context
import com.adyen.checkout.redirect.RedirectComponent

/**
 * Provides the Adyen redirect return URL for the given context.
 */
class RedirectReturnUrlProvider(private val context: Context) {
    /**
     * The URL comes from the Adyen redirect component for the context given at construction.
     */
    fun getReturnUrl(): String {
        return RedirectComponent.getReturnUrl(context)
    }
}
