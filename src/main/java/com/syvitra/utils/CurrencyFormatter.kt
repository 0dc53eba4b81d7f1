/*
 * Formats amounts as currency strings, or as plain numbers when no currency code is given. One
 * shared NumberFormat is rebuilt only when the requested language, country or currency differs
 * from the cached values. The fraction-digit limits are written onto the shared formatter on every
 * call, just before it formats.
 */
package com.syvitra.utils

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import timber.log.Timber

object CurrencyFormatter {

	private const val DEFAULT_LANGUAGE_CODE = "en_us"
	private const val DEFAULT_COUNTRY_CODE = "US"
	private const val DEFAULT_CURRENCY_CODE = "USD"
	private const val DEFAULT_MIN_FRACTION_DIGITS = 0
	private const val DEFAULT_MAX_FRACTION_DIGITS = 2
	private const val DECIMAL_FORMAT_PATTERN = "#0.00"

	private lateinit var currencyFormatter: NumberFormat
	private lateinit var currency: Currency
	private lateinit var selectedLocale: Locale
	private lateinit var selectedLanguageCode: String
	/**
	 * Created on first use and shared by all calls that pass a null currency code.
	 */
	private val decimalFormatter: NumberFormat by lazy { DecimalFormat(DECIMAL_FORMAT_PATTERN) }

	/**
	 * Runs on first access to the object, so the lateinit fields are set before format reads them.
	 */
	init {
		setDefaultCurrencyAndLanguage()
	}

	/**
	 * The language default is read at call time from the cached language, so omitting it keeps
	 * whatever the last rebuild used.
	 */
	fun format(amount: Double, languageCode: String? = selectedLanguageCode, countryCode: String? = DEFAULT_COUNTRY_CODE, currencyCode: String? = DEFAULT_CURRENCY_CODE,
			   minFractionDigits: Int = DEFAULT_MIN_FRACTION_DIGITS, maxFractionDigits: Int = DEFAULT_MAX_FRACTION_DIGITS): String {
		// With the default limits 0 and 2, 3.456 gives "3.46" and 3.5 gives "3.5", because the
		// limits set here override the two fixed decimals in the pattern.
		if (currencyCode == null) {
			decimalFormatter.minimumFractionDigits = minFractionDigits
			decimalFormatter.maximumFractionDigits = maxFractionDigits
			return decimalFormatter.format(amount)
		} else {
			val languageCodeToBeUsed = languageCode ?: DEFAULT_LANGUAGE_CODE
			val countryCodeToBeUsed = countryCode ?: DEFAULT_COUNTRY_CODE

			// A rebuild happens only when one of the three values changes, so repeated calls with
			// the same codes reuse the existing formatter.
			if (languageCodeToBeUsed != selectedLanguageCode || countryCodeToBeUsed != selectedLocale.country || currencyCode != currency.currencyCode) {
				recreateCurrencyAndLanguage(languageCodeToBeUsed, countryCodeToBeUsed, currencyCode)
			}

			currencyFormatter.minimumFractionDigits = minFractionDigits
			currencyFormatter.maximumFractionDigits = maxFractionDigits

			return currencyFormatter.format(amount)
		}
	}

	private fun setDefaultCurrencyAndLanguage() {
		recreateCurrencyAndLanguage(DEFAULT_LANGUAGE_CODE, DEFAULT_COUNTRY_CODE, DEFAULT_CURRENCY_CODE)
		currencyFormatter.minimumFractionDigits = DEFAULT_MIN_FRACTION_DIGITS
		currencyFormatter.maximumFractionDigits = DEFAULT_MAX_FRACTION_DIGITS
	}

	private fun recreateCurrencyAndLanguage(languageCode: String, countryCode: String, currencyCode: String) {
		Timber.e("Recreating...Language Code: $languageCode, Country Code: $countryCode, Currency Code: $currencyCode")
		try {
			selectedLocale = Locale(languageCode, countryCode)
			selectedLanguageCode = languageCode
		} catch (e: Exception) {
			Timber.i(e)
			// If the Locale cannot be built, the locale is rebuilt from the previously cached
			// language code alone.
			selectedLocale = Locale(selectedLanguageCode)
		}
		try {
			currency = Currency.getInstance(currencyCode)
		} catch (e: Exception) {
			Timber.i(e)
			// Currency.getInstance throws for a code it does not recognise, and that case falls
			// back to USD.
			currency = Currency.getInstance(DEFAULT_CURRENCY_CODE)
		}
		// Symbols and grouping always come from English. selectedLocale only feeds the comparison
		// in format and is not used here.
		currencyFormatter = NumberFormat.getCurrencyInstance(Locale.ENGLISH).apply {
			setCurrency(CurrencyFormatter.currency)
		}
	}
}
