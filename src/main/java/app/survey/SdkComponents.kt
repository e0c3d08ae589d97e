/*
 * Lazily opens the Room deployment database and exposes its DAO. It also holds a plain Gson, which
 * has no custom deserializers, and a self reference for callers.
 */
package app.survey

import androidx.room.Room
import com.google.gson.Gson
import com.oblanor.oblanor_android_sdk.core.delegate.ResettableLazyManager
import com.oblanor.oblanor_android_sdk.core.delegate.resettableLazy
import com.oblanor.oblanor_android_sdk.data.localdb.DeploymentDatabase

object SdkComponents {

    private val lazyManager = ResettableLazyManager()

    // ------------------------------------------------------------------
    //  Lazy-initialized database
    // ------------------------------------------------------------------
    private val databaseLazy = resettableLazy(lazyManager){

        // Runs on the first access of database and needs LibraryModule.application initialized by
        // then.
        val buildDatabase = Room.databaseBuilder(
            LibraryModule.application,
            DeploymentDatabase::class.java,
            "deploymentModel-oblanor-local-database"
        )
        // When no migration path exists between schema versions, Room drops and recreates the
        // tables, which loses the stored deployments.
        buildDatabase.fallbackToDestructiveMigration().build()
    }

    internal val database: DeploymentDatabase by databaseLazy

    internal fun deploymentDao() = database.deploymentDao()

    // ------------------------------------------------------------------
    //  Shared Gson
    // ------------------------------------------------------------------
    val gson: Gson = Gson()

    /**
     * The property gson already compiles to getGson(), so this function needs another JVM name to
     * avoid a signature clash.
     */
    @JvmName("sharedGson")
    fun getGson() = gson

    /** The callers reach this object through instance. */
    val instance get() = this
}
