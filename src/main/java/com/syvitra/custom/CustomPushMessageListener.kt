package com.syvitra.custom

import android.app.Activity
import android.os.Bundle
import com.syvitra.utils.NotificationUtils
import com.moengage.pushbase.push.PushMessageListener
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class CustomPushMessageListener : PushMessageListener() {

    /**
     * Only payloads that carry notification_type are offered to NotificationUtils. If it returns
     * false, or the key is absent, the SDK's default click handling runs instead.
     */
    override fun onNotificationClick(activity: Activity, payload: Bundle) {
        if (payload.containsKey("notification_type")) {
            val jsonObject = convertBundleToJSONObject(payload)

            // If you want to handle navigation on your own.
            if (!NotificationUtils.notificationRedirectionHandledSuccessfully(activity, jsonObject)) {
                super.onNotificationClick(activity, payload)
            }
        } else {
            // For handling default or other type of notifications super function
            // can be called.
            super.onNotificationClick(activity, payload)
        }
    }

    /**
     * Convert the provided bundle to json object.
     *
     *
     * Mainly used here to convert the notification bundle to json object.
     *
     * @param bundle is the bundle that needs to be parsed and converted into JSON object
     * @return The converted JSON object form the provided bundle.
     */
    private fun convertBundleToJSONObject(bundle: Bundle): JSONObject {
        // Keys whose values JSONObject rejects are logged and skipped, so the result can hold
        // fewer keys than the bundle.
        val jsonObject = JSONObject()
        for (key in bundle.keySet()) {
            try {
                jsonObject.put(key, bundle.get(key))
            } catch (e: JSONException) {
                Timber.e("e.localizedMessage : " + e.localizedMessage)
            }

        }
        return jsonObject
    }
}
