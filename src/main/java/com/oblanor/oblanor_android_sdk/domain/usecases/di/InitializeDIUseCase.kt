/*
 * Passes an Application to LibraryModule.init, either directly or taken from an activity.
 */
package com.oblanor.oblanor_android_sdk.domain.usecases.di

import android.app.Application

import androidx.appcompat.app.AppCompatActivity

import app.survey.LibraryModule

class InitializeDIUseCase {
    /**
     * When the activity has no application, init is skipped and null is returned.
     */
    operator fun invoke(activity: AppCompatActivity) =
        activity.application?.let {
            LibraryModule.init(it)
        }

    operator fun invoke(application: Application) {
        LibraryModule.init(application)
    }

}
