/*
 * Supplies Android framework objects from an activity or application. Each method either upcasts
 * the given instance, reads a property from it, or looks up a system service or library singleton.
 * Methods take an AppCompatActivity, Application or Context and keep no state, so they can be
 * called in any order.
 */
package app.di3

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.nfc.NfcAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class AndroidSystemModule {

    fun provideActivity(
        activity: AppCompatActivity
    ): Activity = activity

    /**
     * The scope belongs to the activity's lifecycle, so coroutines launched in it are cancelled
     * when the activity is destroyed.
     */
    fun provideLifecycleScope(
        activity: AppCompatActivity
    ): LifecycleCoroutineScope = activity.lifecycleScope

    /**
     * Casting to a non-null type means a missing service throws here instead of yielding null; the
     * same holds for the connectivity and Wi-Fi providers.
     */
    fun provideAlarmManager(
        application: Application
    ): AlarmManager = application.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun provideConnectivityManager(
        application: Application
    ): ConnectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Null on devices without NFC support
    fun provideNfcAdapter(
        application: Application
    ): NfcAdapter? = NfcAdapter.getDefaultAdapter(application)

    fun providePackageManager(
        application: Application
    ): PackageManager = application.getPackageManager()

    fun provideResources(
        application: Application
    ): Resources = application.getResources()

    fun provideReviewManager(context: Context): ReviewManager =
        ReviewManagerFactory.create(context)

    fun provideWifiManager(application: Application): WifiManager {
        return (application.getSystemService(Context.WIFI_SERVICE) as WifiManager)
    }

    fun provideWorkManager(context: Context): WorkManager = WorkManager.getInstance(context)
}
