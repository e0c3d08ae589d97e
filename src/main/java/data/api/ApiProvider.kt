/*
 * Exposes the checkout and PeltaTor Retrofit services as properties.
 */
package data.api

interface ApiProvider {
    val peltaTorApi: PeltaTorApi
    val checkoutApi: CheckoutApi
}
