/*
 * Shows the messaging screen in Compose, built from a UIConfiguration passed in the launching
 * intent's "configuration" extra, and closes immediately when that extra is missing.
 */
package com.salesforce.android.smi.ui

import androidx.activity.compose.setContent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import messaging.MessagingContent

class MessagingInappActivity: ComponentActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 and later use the typed lookup; older releases use the deprecated call with a
        // safe cast, so a wrong type gives null.
        val configuration = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "configuration", UIConfiguration::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("configuration") as? UIConfiguration
        }
        if (configuration != null) {
            setContent {
                MessagingContent(configuration)
            }
        } else {
            finish()
        }
    }
}
