package currency

/**
 * Currency set from the device settings.
 *
 * @param currencyCode code of the currency.
 */
data class DeviceCurrency(
    val currencyCode: String,
)
