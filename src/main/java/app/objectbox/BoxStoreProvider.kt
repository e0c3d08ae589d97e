/*
 * Builds one ObjectBox store on first request and hands that same store back on every later call.
 */
package app.objectbox

import android.content.Context
import database.ObjectBoxBuilder
import io.objectbox.BoxStore

public class BoxStoreProvider {

    public companion object {
        /**
         * Shared by all provider instances; once it is built, the context passed on later calls is
         * ignored.
         */
        private var boxStore: BoxStore? = null
    }

    public fun getBoxStore(context: Context): BoxStore {
        if (boxStore == null)
            boxStore = ObjectBoxBuilder.builder().androidContext(context).build()
        return boxStore!!
    }
}
