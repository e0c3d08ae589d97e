/*
 * Caches one display symbol per currency code, taking it from java.util.Currency on first request
 * and reusing it afterwards.
 */
package app.currency

import java.util.Currency

class CurrencySymbolCache {
    private val symbols: MutableMap<String, String> = mutableMapOf()

    fun getSymbol(currencyCode: String): String {
        var symbol = symbols[currencyCode]

        if (symbol == null) {
            // getInstance throws IllegalArgumentException for an unknown code, so nothing is
            // cached in that case.
            val currency = Currency.getInstance(currencyCode)

            val currencySymbol = currency.symbol
            symbol = normalizeSymbol(currencySymbol)
            symbols[currencyCode] = symbol
        }

        return symbol
    }

    // Returns the first character outside 'A'..'Z', or the whole symbol if there is none.
    private fun normalizeSymbol(symbol: String?): String {
        for (char in symbol.orEmpty()) {
            // For example, "US$" yields "$", while an all-capitals symbol such as "CHF" is
            // returned whole.
            if (char !in 'A'..'Z') {
                return char.toString()
            }
        }
        return symbol ?: "$"
    }
}
