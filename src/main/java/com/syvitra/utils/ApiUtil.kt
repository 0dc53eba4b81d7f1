/*
 * Turns an error string from an API call into user feedback: either a toast or one of the
 * Utilities dialogs, chosen by a numeric error code. manageApiError reads the code and message
 * with org.json. manageApiErrorR instead deserializes the same text into an ErrorResponse with
 * Gson, and both route the same set of codes to the same helpers. Each method first checks for a
 * case-insensitive "Something went wrong" and shows that raw text as a toast. Parse and dispatch
 * exceptions are logged with Timber and replaced by the generic some_error_occurred toast.
 */
package com.syvitra.utils

import android.app.Activity
import android.content.Context
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import com.syvitra.R
import com.syvitra.data.model.ErrorResponse
import com.google.gson.Gson
import org.json.JSONObject
import timber.log.Timber

object ApiUtil {

    /**
     * Passed as the last argument to the CV, PT and English test alerts.
     */
    const val TAG = "ApiUtil"

    /**
     * Needs a Context for toasts and string resources, and an Activity, which only the
     * session-expire dialog and the English-test-not-working alert receive.
     */
    fun manageApiError(
        error: String,
        context: Context,
        activity: Activity
    ) {
        // The contains check ignores case, so any casing of the phrase skips JSON parsing, and the
        // whole raw string becomes the toast text.
        if (error.contains("Something went wrong", true)) {
            Toast.makeText(context, error, LENGTH_SHORT).show()
        } else {
            try {
                // JSONObject(error) is built twice, once for the message and once for the code. A
                // body that is not a JSON object, or that lacks either key, throws JSONException
                // and ends in the catch below. Because the message is read first, a missing
                // message ends there before the code is looked at.
                val msg = JSONObject(error).get("message").toString()
                // get returns Any, and when compares it with the Int constants by equality. A
                // numeric 490 in the JSON therefore matches, while the same code sent as the
                // string "490" falls through to else.
                when (JSONObject(error).get("code")) {
                    // Session expiry (490) and a blocked user (499) lead to the same dialog, which
                    // also receives the Activity.
                    ApiUtil.API_ERROR_CODE_SESSION_EXPIRE, ApiUtil.API_ERROR_CODE_USER_BLOCK -> {
                        Utilities.showSessionExpireDialog(context, msg, activity)
                    }
                    // For 500 the server message is ignored and the localized generic text is
                    // shown instead.
                    ApiUtil.API_ERROR_CODE_INTERNAL_SERVER_ERROR -> {
                        Toast.makeText(
                            context,
                            context.getString(R.string.some_error_occurred),
                            LENGTH_SHORT
                        ).show()
                    }
                    ApiUtil.API_ERROR_CODE_EMAIL_ID_REQUIRED -> {
                        Utilities.showEmailRequiredAlert(context, msg)
                    }
                    ApiUtil.API_ERROR_CODE_CV_NOT_COMPLETED -> {
                        Utilities.showCVNotCompletedAlert(context, msg, TAG)
                    }
                    ApiUtil.API_ERROR_CODE_PT_NOT_COMPLETED -> {
                        Utilities.showPTNotCompletedAlert(context, msg, TAG)
                    }
                    ApiUtil.API_ERROR_CODE_ENGLISH_TEST_NOT_COMPLETED -> {
                        Utilities.showEnglishTestNotCompletedAlert(context, msg, TAG)
                    }
                    // This alert takes no message, so the server text for 473 is dropped.
                    API_ERROR_CODE_NO_SUBSCRIPTION -> {
                        Utilities.showTakeSubscriptionAlert(context)
                    }
                    API_ERROR_CODE_ET_NOT_WORKING -> {
                        Utilities.showTakeEnglishTestNotWorkingAlert(activity, msg)
                    }
                    API_ERROR_CODE_BASIC_DETAILS_NOT_COMPLETED -> {
                        Utilities.showBasicDetailsNotCompletedAlert(context, msg)
                    }
                    API_ERROR_CODE_EDUCATION_DETAILS_NOT_COMPLETED -> {
                        Utilities.showEducationDetailsNotCompletedAlert(context, msg)
                    }
                    else -> {
                        // Any other code shows the server message as a plain toast, including the
                        // constants below that have no branch, such as 460 or 482.
                        Toast.makeText(context, msg, LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                // Logs only the exception message, not the stack trace, before falling back to the
                // generic toast.
                Timber.e("e.localizedMessage : ${e.localizedMessage}")
                Toast.makeText(
                    context,
                    context.getString(R.string.some_error_occurred),
                    LENGTH_SHORT
                ).show()
            }
        }
    }


    fun manageApiErrorR(
        error: String,
        context: Context,
        activity: Activity
    ) {
        try {
            val gson = Gson()
            // Gson parses the body before the "Something went wrong" check. Text that cannot be
            // read as an ErrorResponse therefore reaches the outer catch and shows the generic
            // message rather than the raw text.
            val errorObj: ErrorResponse = gson.fromJson(error, ErrorResponse::class.java)

            if (error.contains("Something went wrong", true)) {
                Toast.makeText(context, error, LENGTH_SHORT).show()
            } else {
                try {
                    // Every constant here has a distinct value, so the branch order, which differs
                    // from manageApiError, does not change which branch runs.
                    when (errorObj.code) {
                        API_ERROR_CODE_SESSION_EXPIRE, ApiUtil.API_ERROR_CODE_USER_BLOCK -> {
                            Utilities.showSessionExpireDialog(context, errorObj.message, activity)
                        }
                        API_ERROR_CODE_INTERNAL_SERVER_ERROR -> {
                            Toast.makeText(
                                context,
                                context.getString(R.string.some_error_occurred),
                                LENGTH_SHORT
                            ).show()
                        }
                        // 473 shows the subscription alert without any text from the response.
                        API_ERROR_CODE_NO_SUBSCRIPTION -> {
                            Utilities.showTakeSubscriptionAlert(context)
                        }
                        API_ERROR_CODE_EMAIL_ID_REQUIRED -> {
                            Utilities.showEmailRequiredAlert(context, errorObj.message)
                        }
                        API_ERROR_CODE_CV_NOT_COMPLETED -> {
                            Utilities.showCVNotCompletedAlert(context, errorObj.message, TAG)
                        }
                        API_ERROR_CODE_PT_NOT_COMPLETED -> {
                            Utilities.showPTNotCompletedAlert(context, errorObj.message, TAG)
                        }
                        API_ERROR_CODE_ENGLISH_TEST_NOT_COMPLETED -> {
                            Utilities.showEnglishTestNotCompletedAlert(
                                context,
                                errorObj.message,
                                TAG
                            )
                        }
                        API_ERROR_CODE_ET_NOT_WORKING -> {
                            Utilities.showTakeEnglishTestNotWorkingAlert(activity, errorObj.message)
                        }
                        API_ERROR_CODE_BASIC_DETAILS_NOT_COMPLETED -> {
                            Utilities.showBasicDetailsNotCompletedAlert(context, errorObj.message)
                        }
                        API_ERROR_CODE_EDUCATION_DETAILS_NOT_COMPLETED -> {
                            Utilities.showEducationDetailsNotCompletedAlert(
                                context,
                                errorObj.message
                            )
                        }

                        else -> {
                            // Unlisted codes show the deserialized message as a plain toast.
                            Toast.makeText(context, errorObj.message, LENGTH_SHORT).show()
                        }
                    }
                } catch (e: Exception) {
                    // This inner catch covers failures inside the dialog helpers. The outer catch
                    // below covers Gson parsing.
                    Timber.e("e.localizedMessage : ${e.localizedMessage}")
                    Toast.makeText(
                        context,
                        context.getString(R.string.some_error_occurred),
                        LENGTH_SHORT
                    ).show()
                }
            }
        } catch (e: Exception) {
            Timber.e("e.localizedMessage : ${e.localizedMessage}")
            Toast.makeText(
                context,
                context.getString(R.string.some_error_occurred),
                LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Public constants can be used by callers outside this object, while the private ones are
     * referenced only by the two routers here. Codes without a branch in either router reach the
     * else toast.
     */
    private const val API_ERROR_CODE_INTERNAL_SERVER_ERROR = 500
    const val API_ERROR_CODE_SESSION_EXPIRE = 490
    const val API_ERROR_CODE_USER_BLOCK = 499
    private const val API_ERROR_CODE_NO_SUBSCRIPTION = 473
    private const val API_ERROR_CODE_EMAIL_ID_REQUIRED = 477
    const val API_ERROR_CODE_CV_NOT_COMPLETED = 478
    const val API_ERROR_CODE_PT_NOT_COMPLETED = 479
    const val API_ERROR_CODE_ENGLISH_TEST_NOT_COMPLETED = 481
    const val API_ERROR_CODE_ET_NOT_WORKING = 420
    const val API_ERROR_CODE_VIDEO_CV_REQUIRED = 460
    const val API_ERROR_CODE_BASIC_DETAILS_NOT_COMPLETED = 428
    const val API_ERROR_CODE_EDUCATION_DETAILS_NOT_COMPLETED = 429
    const val API_ERROR_CODE_PREFERRED_LOCATION_ISSUE = 482
    const val API_ERROR_CODE_NO_MATCHED_JOB_CV_NOT_COMPLETED = 483
    const val API_ERROR_CODE_NOT_ELIGIBLE_FOR_THE_JOB = 484
    const val API_ERROR_CODE_FREE_TRIAL_USER_ENGLISH_TEST_NOT_COMPLETED = 459
    const val API_ERROR_CODE_WHOLE_CV_NOT_COMPLETED = 492
}
