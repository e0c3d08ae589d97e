/*
 * Declares a component that exposes the dashboard injector, built by a factory from two parent
 * components plus the application and the activity it serves.
 */
package app.di3

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import app.di2.AppComponent
import app.di2.CoreComponent

interface DashboardComponent {

    val dashboardInjector: DashboardInjector

    interface DashboardComponentFactory {
        fun create(
            singletonBaseAppComponent: AppComponent,
            activityBaseAppComponent: CoreComponent,
            application: Application,
            activity: AppCompatActivity
        ): DashboardComponent
    }
}
