// Stand-in for Firebase Dynamic Links ktx (com.google.firebase.dynamiclinks.ktx), which no registry
// here serves (firebase-dynamic-links 18.0.0 itself is on the class path, but its builders lack
// the getters the callers' property syntax needs). No link service is reached: shortLinkAsync
// answers at once with the long form of the link (domain?link=..&apn=..&amv=..&ibi=..&isi=..&imv=..),
// and Firebase.dynamicLinks has no incoming link data.
package com.google.firebase.dynamiclinks.ktx

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks get() = NoDynamicLinks

private object NoDynamicLinks : FirebaseDynamicLinks() {
    override fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData> = Tasks.forResult(null)
    override fun getDynamicLink(uri: Uri): Task<PendingDynamicLinkData> = Tasks.forResult(null)
    override fun createDynamicLink(): DynamicLink.Builder = throw UnsupportedOperationException()
}

class DynamicLinkBuilder {
    var link: Uri? = null
    var domainUriPrefix: String? = null
    internal val params = LinkedHashMap<String, String?>()
}

class AndroidParametersBuilder {
    var minimumVersion: Int = 0
}

// Callers use both the property and the setter form.
class IosParametersBuilder {
    @set:JvmName("appStoreId") var appStoreId: String? = null
    @set:JvmName("minimumVersion") var minimumVersion: String? = null
    fun setAppStoreId(id: String) { appStoreId = id }
    fun setMinimumVersion(version: String) { minimumVersion = version }
}

fun DynamicLinkBuilder.androidParameters(packageName: String, init: AndroidParametersBuilder.() -> Unit) {
    val p = AndroidParametersBuilder().apply(init)
    params["apn"] = packageName
    if (p.minimumVersion > 0) params["amv"] = p.minimumVersion.toString()
}

fun DynamicLinkBuilder.iosParameters(bundleId: String, init: IosParametersBuilder.() -> Unit) {
    val p = IosParametersBuilder().apply(init)
    params["ibi"] = bundleId
    params["isi"] = p.appStoreId
    params["imv"] = p.minimumVersion
}

fun FirebaseDynamicLinks.shortLinkAsync(init: DynamicLinkBuilder.() -> Unit): Task<ShortDynamicLink> {
    val b = DynamicLinkBuilder().apply(init)
    val uri = Uri.parse(b.domainUriPrefix.orEmpty()).buildUpon().appendQueryParameter("link", b.link?.toString())
    b.params.forEach { (k, v) -> if (v != null) uri.appendQueryParameter(k, v) }
    val shortLink = uri.build()
    return Tasks.forResult(object : ShortDynamicLink {
        override fun getShortLink(): Uri = shortLink
        override fun getPreviewLink(): Uri? = null
        override fun getWarnings(): List<ShortDynamicLink.Warning> = emptyList()
    })
}
