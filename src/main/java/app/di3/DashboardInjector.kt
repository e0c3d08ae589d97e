/*
 * Lists injection entry points for two dashboard activities, extending PresentationComponent so
 * its members come along.
 */
package app.di3

import app.di5.PresentationComponent
import com.ralretia.app.dashboard_feature.main.MainActivity
import com.ralretia.app.dashboard_feature.mobilekey.MobileKeyErrorActivity

interface DashboardInjector : PresentationComponent {
    fun injectMainActivity(mainActivity: MainActivity)
    fun injectMobileKeyErrorActivity(mobileKeyErrorActivity: MobileKeyErrorActivity)
}
