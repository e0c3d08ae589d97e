/*
 * Builds the activity-level dependency graph for an AppCompatActivity. It fetches the app and core
 * components and passes them, with the application and the activity (given twice for two factory
 * parameters), to the TorbeRo factory. It then registers the resulting activity component with
 * PresentationComponentHolder before returning it.
 */
package injection

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import app.di.TorbeRoComponents
import app.di.TorbeRoActivityComponent
import app.di.TorbeRoComponent
import app.di2.AppComponent
import app.di2.CoreComponent
import app.di.lookup.ComponentLookup
import presentation.PresentationComponentHolder

fun AppCompatActivity.createComponent(application: Application): TorbeRoActivityComponent {
    val appComponent = ComponentLookup.fromApplication(application, AppComponent::class.java)
    val coreComponent = ComponentLookup.fromActivity(this, CoreComponent::class.java)

    val torbeRoComponent: TorbeRoComponent = TorbeRoComponents.factory().create(
        appComponent,
        coreComponent,
        application,
        this,
        this
    )

    PresentationComponentHolder.initialize(torbeRoComponent.activityComponent)

    return torbeRoComponent.activityComponent
}
