/*
 * Runnable that shows an upload-success state and, after a delay, either displays the single
 * uploaded file or submits the resume to the view model. Both paths write the response's data into
 * the fragment's uploadedImage. They also read docsList, mCameraFile, token and the companion
 * flags workExp and eduDet from the fragment.
 */
package com.syvitra.ui.onboarding.cvparsing.uploadedFiles

import android.net.Uri
import android.os.Handler
import android.view.View
import com.appsflyer.AppsFlyerLib
import com.syvitra.R
import com.syvitra.data.model.UploadImageResponse
import com.syvitra.utils.Prefs
import java.util.HashMap

internal class UploadSuccessAction(private val fragment: UploadedFilesFragment, private val response: UploadImageResponse) : Runnable {

    override fun run() {
        fragment.uploadedFilesBinding.clUploadDone.setVisibility(View.VISIBLE)
        fragment.uploadedFilesBinding.uploadProgress.setVisibility(View.GONE)
        fragment.uploadedFilesBinding.uploadDone.setVisibility(View.VISIBLE)
        fragment.uploadedFilesBinding.tvUploadMessage.setText(fragment.getString(R.string.upload_successful))
        // Handler() binds to the looper of the thread that runs run(), so the block runs on that
        // same thread 1600 ms later.
        Handler().postDelayed({
            // The fragment may be detached during the delay, and requireContext would then throw,
            // so the block stops early.
            if (!fragment.isAdded) return@postDelayed
            fragment.uploadedFilesBinding.clUploadDone.setVisibility(View.GONE)
            fragment.uploadedFilesBinding.tvCreateCv.setEnabled(true)
            // When docsList is null or empty, the user stays on this screen with the file shown;
            // otherwise the resume goes straight to uploadCandidateResume.
            if (fragment.docsList.isNullOrEmpty()) {
                try {
                    fragment.uploadedImage = response.data
                    // If mCameraFile is null, the !! throws into the catch below, which leaves
                    // uploadedImage set but the file name and layout unchanged.
                    fragment.uploadedFilesBinding.tvName.setText(Uri.parse(fragment.mCameraFile!!.getAbsolutePath()).getLastPathSegment())
                    fragment.uploadedFilesBinding.clFileLayout.setVisibility(View.VISIBLE)
                    fragment.uploadedFilesBinding.llUploadRecs.setVisibility(View.GONE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                fragment.uploadedFilesBinding.clUploadDone.setVisibility(View.GONE)
                val map = HashMap<String, Any>()
                map["CV Upload proceed"] = ""
                AppsFlyerLib.getInstance().logEvent(fragment.requireContext(), "CV Upload proceed", map)
                fragment.uploadedImage = response.data
                val map2 = mutableMapOf<String, String>()
                map2["language_id"] = Prefs.getIntValues(fragment.requireContext(), "language_id").toString()
                map2["user_id"] = Prefs.getStringValues(fragment.requireContext(), "id").toString()
                map2["resume"] = fragment.uploadedImage
                map2["work_experience_exist"] = UploadedFilesFragment.workExp.toString()
                map2["education_exist"] = UploadedFilesFragment.eduDet.toString()
                fragment.cvparsingViewModel.uploadCandidateResume(fragment.token, map2)
            }
        }, 1600)
    }
}
