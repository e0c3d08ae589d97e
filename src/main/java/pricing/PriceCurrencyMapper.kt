package pricing

import java.text.NumberFormat
import java.util.Currency

/**
 * Formats prices in a hotel's currency: a currency code gives a number format in the device's
 * locale with that currency's symbol and fraction digits.
 */
class PriceCurrencyMapper {

    fun numberFormat(currencyCode: String): NumberFormat =
        NumberFormat.getCurrencyInstance().apply {
            currency = Currency.getInstance(currencyCode)
            maximumFractionDigits = currency?.defaultFractionDigits?.takeIf { it >= 0 } ?: 2
        }

    fun format(price: Double, formatter: NumberFormat): String = formatter.format(price)

    fun format(price: Double, currencyCode: String): String = format(price, numberFormat(currencyCode))

    fun currencySymbol(currencyCode: String): String = Currency.getInstance(currencyCode).symbol
}
