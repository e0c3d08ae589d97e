/*
 * Fetches the form named by the key held in a successful result.
 */
package elterex

import app.tresult.TResult
import app.tresult.getOrThrow

private class CheckOutMapper(
    private val result: TResult<*>,
    private val viewModel: ElteRexViewModel
) : suspend () -> Any {

    override suspend operator fun invoke(): Any {
        // A non-Success result or a non-String value throws a cast error.
        val key = (result as TResult.Success<*>).value as String
        return viewModel.getElteRexForm.execute(formKey = key).getOrThrow()
    }

}
