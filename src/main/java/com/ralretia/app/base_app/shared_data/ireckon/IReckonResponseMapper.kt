/*
 * Turns IReckon replies carried in a TResult into a TResult of their payload: map and handleEmpty
 * check the Success flag and throw an IllegalStateException when it is false, and the two
 * extension functions wrap those calls in runCatching, giving a TResult of the data list or of
 * Unit.
 */
package com.ralretia.app.base_app.shared_data.ireckon

import app.tresult.TResult
import app.tresult.runCatching
import com.ralretia.app.base_app.shared_data.ireckon.model.ApiEmptyResponseEntity
import com.ralretia.app.base_app.shared_data.ireckon.model.ApiResponseEntity
import com.ralretia.app.base_app.shared_data.ireckon.model.IReckonResponseEntity

/**
 * Unwraps IReckon replies: a reply without Success throws, carrying the reply's errors.
 */
class IReckonResponseMapper {
    fun <T> map(response: ApiResponseEntity<T>): List<T> {
        check(response.Success, response.Errors)
        return response.data
    }

    fun handleEmpty(response: ApiEmptyResponseEntity) {
        check(response.Success, response.Errors)
    }

    private fun check(success: Boolean, errors: List<IReckonResponseEntity>) {
        // The errors are joined with a comma and a space, so codes 4 and 7 with messages A and B
        // give "4: A, 7: B"; an empty error list gives an empty message.
        if (!success) throw IllegalStateException(errors.joinToString { "${it.Code}: ${it.Message}" })
    }
}

fun <T> TResult<ApiResponseEntity<T>>.mapResponse(mapper: IReckonResponseMapper): TResult<List<T>> =
    runCatching { mapper.map(this) }

fun TResult<ApiEmptyResponseEntity>.mapEmptyResponse(mapper: IReckonResponseMapper): TResult<Unit> =
    runCatching { mapper.handleEmpty(this) }
