/*
 * Supplies the process-wide Crashlytics instance from FirebaseCrashlytics.getInstance().
 */
package app.di2

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsModule {
    fun provideCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
}
