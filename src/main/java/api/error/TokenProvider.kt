/*
 * Supplies a token through a suspending call, so implementations may await asynchronous work.
 */
package api.error

interface TokenProvider {
    suspend fun getToken(): String
}
