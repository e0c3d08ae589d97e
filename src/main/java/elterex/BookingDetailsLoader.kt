/*
 * Fetches a form through the view model's getElteRexForm, using the id held in idResult.
 */
package elterex

import app.tresult.TResult
import app.tresult.getOrThrow

class BookingDetailsLoader(
    private val viewModel: ElteRexViewModel,
    private val idResult: TResult<String>
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Throws ClassCastException unless idResult is a Success.
        val id = (idResult as TResult.Success).value
        return viewModel.getElteRexForm.execute(id).getOrThrow()
    }
}
