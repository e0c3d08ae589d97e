package network.client

import okhttp3.OkHttpClient

interface ClientProvider {
    /**
     * Whether callers share one OkHttpClient or get separate ones depends on the implementation.
     */
    fun getClient(): OkHttpClient
}
