/*
 * Builds a Moshi instance with a fixed CxApiErrors adapter plus one of two StringHolder adapters,
 * chosen by redactPii.
 */
package app.network8

import adapter.HumanizeStringHolderJsonAdapter
import adapter.IgnoreStringHolderJsonAdapter
import adapter.ImportantCxApiErrorsMoshiAdapter
import com.squareup.moshi.Moshi
import errors.CxApiErrors
import holder.StringHolder

object MoshiProvider {
    fun buildMoshi(redactPii: Boolean = false): Moshi = Moshi.Builder()
        .add(CxApiErrors::class.java, ImportantCxApiErrorsMoshiAdapter())
        .apply {
            // Each instance registers just one StringHolder adapter; the default false picks the
            // humanize one.
            if (redactPii) {
                add(StringHolder::class.java, IgnoreStringHolderJsonAdapter())
            } else {
                add(StringHolder::class.java, HumanizeStringHolderJsonAdapter())
            }
        }
        .build()
}
