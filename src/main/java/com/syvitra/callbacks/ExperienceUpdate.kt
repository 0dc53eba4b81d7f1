/*
 * Callback with no arguments; implementers react whenever onExperience is invoked.
 */
package com.syvitra.callbacks

interface ExperienceUpdate {
    fun onExperience()
}
