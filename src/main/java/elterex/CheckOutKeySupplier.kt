package elterex

import app.remoteconfig.OblanorConstantKeys
import app.tresult.TResult

private class CheckOutKeySupplier(
    private val result: TResult<*>
) : () -> String {

    override fun invoke(): String {
        // Throws unless result is a Success of OblanorConstantKeys with a non-null checkoutKey.
        return ((result as TResult.Success<*>).value as OblanorConstantKeys).oblanorElterexCheckoutKey!!
    }

}
