/*
 * Callback passing a nullable total-experience string together with its integer id.
 */
package com.syvitra.callbacks

interface OnTotalExpUpdate {
    fun onTotalExp(totalExp: String?, totalExpId: Int)
}
