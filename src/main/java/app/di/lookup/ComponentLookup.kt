package app.di.lookup

import android.app.Activity
import android.content.Context
import dagger.hilt.EntryPoints

/**
 * Finds a parent component of the activity graphs: the application's singleton component or the
 * activity's own component, each read through its generated component holder.
 */
object ComponentLookup {

    fun <T : Any> fromApplication(context: Context, type: Class<T>): T =
        EntryPoints.get(context.applicationContext, type)

    fun <T : Any> fromActivity(activity: Activity, type: Class<T>): T =
        EntryPoints.get(activity, type)
}
