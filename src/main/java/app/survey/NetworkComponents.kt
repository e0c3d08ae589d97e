/*
 * Builds the shared Retrofit instance and its OkHttpClient and Gson lazily, on first access of
 * retrofit, through resettable lazies registered with one manager. Gson gets custom deserializers
 * for deployment and form-response models and lenient parsing. OkHttp gets 30-second timeouts,
 * full body logging and a JSON content-type interceptor.
 */
package app.survey

import app.network.interceptor.JsonContentTypeInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.oblanor.oblanor_android_sdk.core.delegate.ResettableLazyManager
import com.oblanor.oblanor_android_sdk.core.delegate.resettableLazy
import com.oblanor.oblanor_android_sdk.data.models.deployment.responses.DeploymentModel
import com.oblanor.oblanor_android_sdk.data.network.deserializer.DeploymentResponseDeserializer
import com.oblanor.oblanor_android_sdk.data.network.deserializer.FormResponseDeserializer
import com.oblanor.oblanor_android_sdk.data.network.deserializer.FormResponseEvent
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object NetworkComponents {

    // ------------------------------------------------------------------------
    //  Resettable Lazies
    // ------------------------------------------------------------------------

    private val lazyManager = ResettableLazyManager()

    /**
     * Each of the three lazies is registered with this same lazyManager.
     */
    private val gsonLazy = resettableLazy(manager = lazyManager){buildGson()}
    private val gson:Gson by gsonLazy

    private val okHttpLazy = resettableLazy(manager = lazyManager) {buildOkHttpClient()}
    private val okHttpClient by okHttpLazy

    /**
     * Reading retrofit forces okHttpClient and gson first, so a single access builds all three
     * objects.
     */
    private val retrofitLazy = resettableLazy(lazyManager) {
        buildRetrofit(okHttpClient, provideGsonConverterFactory(gson))
    }
    val retrofit: Retrofit by retrofitLazy

    /**
     * Gives callers the same cached Retrofit as the retrofit property.
     */
    fun getRetrofit2() = retrofit

    // ------------------------------------------------------------------------
    //  Builders
    // ------------------------------------------------------------------------

    private fun buildGson(): Gson = GsonBuilder()
        .registerTypeAdapter(
            DeploymentModel::class.java,
            DeploymentResponseDeserializer()
        )
        .registerTypeAdapter(
            FormResponseEvent::class.java,
            FormResponseDeserializer()
        )
        .setLenient()
        .create()

    private fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory {
        return GsonConverterFactory.create(gson)
    }

    private fun buildOkHttpClient(): OkHttpClient {
        // BODY logs headers and the full request and response bodies of every call.
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

        // Application interceptors run in the order added, so the logger records a request before
        // JsonContentTypeInterceptor handles it.
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(JsonContentTypeInterceptor())
            .build()
    }

    /**
     * The base URL points at localhost, and endpoints given as relative paths resolve against it.
     */
    private fun buildRetrofit(
        okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit = Retrofit.Builder()
        .addConverterFactory(gsonConverterFactory)
        .client(okHttpClient)
        .baseUrl(
            // Retrofit requires a base URL
            "http://localhost"
        ).build()
}
