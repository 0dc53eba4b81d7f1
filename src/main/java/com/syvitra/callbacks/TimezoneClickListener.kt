/*
 * Callback passing the TimezoneData of the clicked item to the implementer.
 */
package com.syvitra.callbacks

import com.syvitra.data.model.TimezoneData

interface TimezoneClickListener {
    fun itemClickListener(data: TimezoneData)
}
