/*
 * Gson fills these two nullable Ints from the job_module and courses_module JSON keys; each stays
 * null when its key is absent.
 */
package com.syvitra.data.model.modulesVisibilityStatus

import com.google.gson.annotations.SerializedName

data class ModulesVisibilityStatusDto(
    @SerializedName("job_module")
    val jobModule: Int? = null,
    @SerializedName("courses_module")
    val coursesModule: Int? = null
)
