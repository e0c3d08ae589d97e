/*
 * Builds the dependency components for three kinds of caller: an activity, a plain Context and an
 * application-level worker. Each function looks up the shared AppComponent from the application
 * and passes it to a different generated factory together with the inputs that caller can supply.
 * Only the activity path also needs CoreComponent from the activity, and only that path publishes
 * its result beyond the return value.
 */
package app.di4

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.di2.AppComponent
import app.di2.CoreComponent
import mi.DaggerAppComponent as DiAppComponent
import app.di3.AppComponentFactory
import app.di3.DashboardInjector
import app.di3.ReceiverComponent
import app.di3.SyncContentWorkerComponent
import app.di3.WorkerComponentFactory
import app.di5.PresentationComponentProvider
import app.di.lookup.ComponentLookup
import app.contexts.ContextUtils

/**
 * Builds the component for this activity and hands its injector to the presentation layer.
 */
fun AppCompatActivity.createAppComponent(
    application: Application
): DashboardInjector {
    
    // The argument order must match the parameters of the generated factory's create method.
    val appComponent =
        DiAppComponent.factory().create(
            ComponentLookup.fromApplication(application, AppComponent::class.java),
            ComponentLookup.fromActivity(this, CoreComponent::class.java),
            application,
            this
        )
    
    // The injector is stored for the presentation layer before it is returned, so later lookups
    // see this activity's component.
    PresentationComponentProvider.setPresentationComponent(appComponent.dashboardInjector)
    
    return appComponent.dashboardInjector
}

fun createContextComponent(
    context: Context,
): ReceiverComponent {
    // Only the application-scoped component and the given context are passed, so this works
    // wherever a Context exists, such as in a receiver.
    return AppComponentFactory.factory().create(
        ComponentLookup.fromApplication(context, AppComponent::class.java),
        context
    )
}

fun createApplicationComponent(appContext: Context): SyncContentWorkerComponent {
    // Needs only the AppComponent and the Application derived from the context, so no activity is
    // required.
    return WorkerComponentFactory.factory().create(
        ComponentLookup.fromApplication(appContext, AppComponent::class.java),
        ContextUtils.getApplication(appContext)
    )
}
