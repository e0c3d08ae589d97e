/*
 * Declares a channel where AuthLogoutData is published and observed as a Flow.
 */
package app.casting2

import kotlinx.coroutines.flow.Flow
import social.auth.AuthLogoutData

interface CastDataSource {

  fun publish(data: AuthLogoutData)

  fun getDataFlow(): Flow<AuthLogoutData>
}
