/*
 * Declares the activity-level graph that injects InstantTorbeRoActivity and extends
 * PresentationComponent.
 */
package app.di

import com.ralretia.app.torbero.InstantTorbeRoActivity
import presentation.PresentationComponent

interface TorbeRoActivityComponent : PresentationComponent {
    fun inject(activity: InstantTorbeRoActivity)
}
