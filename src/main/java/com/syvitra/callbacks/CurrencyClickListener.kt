/*
 * Callback for a chosen item, passing its exchange rate and currency symbol.
 */
package com.syvitra.callbacks

interface CurrencyClickListener {
    fun itemClickListener(exchangeRate: Double, currencySymbol: String)
}
