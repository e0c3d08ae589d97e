/*
 * Opens the app-private SharedPreferences file simple_persistence_db when an instance is built; no
 * reads or writes on it are defined.
 */
package com.oblanor.oblanor_android_sdk.data.localdb.sharedprefs

import android.content.Context
import android.content.SharedPreferences
import app.survey.LibraryModule

const val SHARED_PREFERENCES_NAME = "simple_persistence_db"

class SimplePersistenceService {
    /**
     * Private app storage; LibraryModule.application must be set before construction.
     */
    private val sp : SharedPreferences =
        LibraryModule.application.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)


}
