/*
 * createBuilder returns a Client.ClientBuilder whose build call yields a Client.
 */
package network.client

interface ClientBuilderProvider {
    fun createBuilder(): Client.ClientBuilder
}
