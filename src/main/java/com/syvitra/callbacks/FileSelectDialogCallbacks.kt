/*
 * Callback passing the integer id of the option that was picked.
 */
package com.syvitra.callbacks

interface FileSelectDialogCallbacks {
    fun optionClicked(id: Int)

}
