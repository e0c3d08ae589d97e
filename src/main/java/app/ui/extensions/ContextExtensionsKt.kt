/*
 * Reads night mode by masking the configuration's uiMode; a null along the chain yields false.
 */
package app.ui.extensions

import android.content.Context
import android.content.res.Configuration

val Context.isNightMode: Boolean
    get() = this
        .resources
        ?.configuration
        ?.uiMode
        ?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
