/*
 * Callback passing child and parent integers when an answer is submitted.
 */
package com.syvitra.callbacks

interface OnSubmitAnswer {
    fun onSubmitAnswer(child: Int, parent: Int)
}
