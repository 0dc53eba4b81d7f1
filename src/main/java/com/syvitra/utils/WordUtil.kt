package com.syvitra.utils

/**
 * Text helpers for the name, address and company fields.
 */
object WordUtil {

    /**
     * Turns the first letter of every word to upper case and leaves everything else as it is, so
     * the length is unchanged and a second call gives the same text.
     */
    fun capitalize(text: String): String {
        val chars = text.toCharArray()
        for (i in chars.indices) {
            if (i == 0 || chars[i - 1].isWhitespace()) {
                chars[i] = chars[i].titlecaseChar()
            }
        }
        return String(chars)
    }
}
