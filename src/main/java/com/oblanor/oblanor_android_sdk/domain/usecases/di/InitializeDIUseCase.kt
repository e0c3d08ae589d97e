package com.oblanor.oblanor_android_sdk.domain.usecases.di

import android.app.Application

import androidx.appcompat.app.AppCompatActivity

import app.survey.ApplicationHolder

class InitializeDIUseCase {
    /**
     * Returns null and initialises nothing when the activity has no application attached.
     */
    operator fun invoke(activity: AppCompatActivity) =
        activity.application?.let {
            ApplicationHolder.init(it)
        }

    operator fun invoke(application: Application) {
        ApplicationHolder.init(application)
    }

}
