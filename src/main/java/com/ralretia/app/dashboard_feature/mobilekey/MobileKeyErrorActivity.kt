/*
 * Shows the mobile key error screen, with its layout drawn behind the navigation bar.
 */
package com.ralretia.app.dashboard_feature.mobilekey

import android.os.Bundle
import android.view.View
import com.ralretia.app.base_app.app.BaseActivity
import app.di4.createAppComponent
import app.errors.LayoutIds

class MobileKeyErrorActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The flags and the injection are applied before super.onCreate, so they are in place
        // before it runs.
        val decorView: View = window.decorView
        val visibilityFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        decorView.systemUiVisibility = visibilityFlags
        val injector = createAppComponent(this.application)
        injector.injectMobileKeyErrorActivity(this)

        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.mobileKeyError)
    }
}
