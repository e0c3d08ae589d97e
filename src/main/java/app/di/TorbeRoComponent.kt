/*
 * Describes a graph that exposes the activity component; its factory builds it from two base
 * components plus the application, activity and context.
 */
package app.di

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.di2.AppComponent
import app.di2.CoreComponent

interface TorbeRoComponent {
    val activityComponent: TorbeRoActivityComponent

    interface Factory {
        fun create(
            singletonBaseAppComponent: AppComponent,
            activityBaseAppComponent: CoreComponent,
            application: Application,
            activity: AppCompatActivity,
            context: Context
        ): TorbeRoComponent
    }
}
