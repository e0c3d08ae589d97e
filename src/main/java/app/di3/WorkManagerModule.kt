/*
 * Supplies the WorkManager instance for a given Context.
 */
package app.di3

import android.content.Context
import androidx.work.WorkManager

class WorkManagerModule {

    fun provideWorkManager(context: Context): WorkManager = WorkManager.getInstance(context)
}
