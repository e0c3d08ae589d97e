/*
 * Declares a component that injects the content-sync worker, created by its factory from the
 * singleton AppComponent and the Application.
 */
package app.di3

import android.app.Application
import app.di2.AppComponent
import com.ralretia.app.dashboard_feature.service.content.SyncContentWorker

interface SyncContentWorkerComponent {

    interface SyncContentWorkerComponentFactory {
        fun create(singletonBaseAppComponent: AppComponent, application: Application): SyncContentWorkerComponent
    }

    fun injectSyncContentWorker(syncContentWorker: SyncContentWorker)
}
