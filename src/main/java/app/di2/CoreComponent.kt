package app.di2

import app.analytics5.AnalyticsTracker
import diagnostics.EventLogger
import featureflag.FeatureFlagRepository
import http.HttpClientProvider
import image.ImageLoaderProvider
import network.NetworkStatus
import auth.AuthRepository
import persistence.LocalCache
import persistence.LocalDatabase
import scheduling.Scheduler
import serialization.Serializer
import store.AuthStore
import store.ConfigStore
import store.Persistor
import app.session2.SessionStore

/**
 * Accessors only: every instance comes from whatever implements this interface. Names differ from
 * types in places; preferences() hands out the Persistor and repository() the AuthRepository.
 */
interface CoreComponent {

    fun httpClient(): HttpClientProvider
    fun preferences(): Persistor
    fun serializer(): Serializer
    fun analytics(): AnalyticsTracker
    fun repository(): AuthRepository
    fun networkStatus(): NetworkStatus
    fun logger(): EventLogger
    fun sessionStore(): SessionStore
    fun database(): LocalDatabase
    fun scheduler(): Scheduler
    fun cache(): LocalCache
    fun configStore(): ConfigStore
    fun featureFlags(): FeatureFlagRepository
    fun authStore(): AuthStore
    fun imageLoader(): ImageLoaderProvider
}
