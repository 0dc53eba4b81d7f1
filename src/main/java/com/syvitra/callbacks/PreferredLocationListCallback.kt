/*
 * Callback passing a full list of PreferredLocationsDto items on a click.
 */
package com.syvitra.callbacks

import com.syvitra.data.model.preferredLocations.PreferredLocationsDto

interface PreferredLocationListCallback {
    fun onItemClickListener(prefLocItem: List<PreferredLocationsDto>)
}
