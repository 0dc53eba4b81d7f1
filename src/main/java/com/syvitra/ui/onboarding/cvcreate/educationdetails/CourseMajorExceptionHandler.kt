/*
 * Posts a fixed error to courseMajorList when a coroutine launched with this handler throws, so
 * observers get an error instead of waiting after loading.
 */
package com.syvitra.ui.onboarding.cvcreate.educationdetails

import com.syvitra.utils.Resource

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class CourseMajorExceptionHandler(key: CoroutineExceptionHandler.Key, private val model: AddEducationDetailsViewModel) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key)  {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Observers get null data and no details of the exception.
        model.courseMajorList.postValue(Resource.error("Something went wrong", null))
    }
}
