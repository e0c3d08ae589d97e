package network.client

import p91.z_2

interface ClientProvider {
    /**
     * Whether callers share one z_2 or get separate ones depends on the implementation.
     */
    fun getClient(): z_2
}
