/*
 * Provides Android system services, a clock, account access, Firebase messaging and a device
 * currency, each taken from the Application or a static getter. The currency provider takes a
 * TelephonyManager, so the graph needs provideTelephonyManager's result first.
 */
package app.di2

import android.accounts.AccountManager
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.view.accessibility.AccessibilityManager
import com.google.firebase.messaging.FirebaseMessaging
import currency.DeviceCurrency
import java.time.Clock
import java.util.Currency
import java.util.Locale
import app.logger.Logger

class SystemServiceModule {

    fun provideContext(application: Application): Context = application

    fun provideTelephonyManager(application: Application): TelephonyManager =
        application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    fun provideConnectivityManager(application: Application): ConnectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun provideAccessibilityManager(application: Application): AccessibilityManager =
        application.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    /**
     * Uses the device's default time zone as it is at the moment this is called.
     */
    fun provideClock(): Clock = Clock.systemDefaultZone()

    fun provideAccountManager(application: Application): AccountManager =
        AccountManager.get(application)

    /**
     * The network country code, for example "de", becomes a Locale and then that country's
     * currency, giving EUR. A null or empty currency code, or any exception such as one caused by
     * an unknown or empty country, falls back to USD.
     */
    fun provideDeviceCurrency(telephonyManager: TelephonyManager): DeviceCurrency {
        return try {
            val currency = Currency.getInstance(Locale("", telephonyManager.networkCountryIso))
            val currencyCode = currency?.currencyCode
            if (currencyCode != null && currencyCode.isNotEmpty()) {
                DeviceCurrency(currencyCode)
            } else {
                DeviceCurrency("USD")
            }
        } catch (e: Exception) {
            Logger.appLogger.e(e, "did not find device currency, falling back to US currency")
            DeviceCurrency("USD")
        }
    }

    fun provideFirebaseMessaging(): FirebaseMessaging = FirebaseMessaging.getInstance()
}
