/*
 * Declares a client type whose nested builder produces instances through build.
 */
package network.client

interface Client {
    interface ClientBuilder {
        fun build(): Client
    }
}
