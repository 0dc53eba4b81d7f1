/*
 * Callback passing a position and the answer string submitted for it.
 */
package com.syvitra.callbacks

interface OnQuestionClick {
    fun onSubmitAnswer(position: Int, data: String)
}
