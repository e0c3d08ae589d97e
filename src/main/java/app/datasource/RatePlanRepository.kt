/*
 * Contract for loading one RatePlanEntity by its rate plan code, wrapped in a TResult.
 */
package app.datasource

import app.tresult.TResult
import com.ralretia.app.base_app.shared_data.masterdata.booking.model.RatePlanEntity

interface RatePlanRepository {
    suspend fun getRatePlan(ratePlanCode: String): TResult<RatePlanEntity>
}
