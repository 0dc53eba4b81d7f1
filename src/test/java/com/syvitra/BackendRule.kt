package com.syvitra

import backend.BackendServer
import com.facebook.internal.FacebookInitProvider
import com.gun0912.tedpermission.provider.TedPermissionProvider
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import com.google.android.gms.common.GoogleApiAvailability
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Starts the backend stand-in on a free port and points the app's API host setting at it; then
 * does the host's part that Robolectric leaves out: the content providers the manifest declares.
 */
class BackendRule : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        server = BackendServer.start(0)
        System.setProperty("syvitra.api", server.baseUrl())
        Robolectric.setupContentProvider(TedPermissionProvider::class.java)
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
    }

    override fun after() = server.stop()

    /** The Play services version the library manifests merge in (aapt here merges none). */
    fun playServicesVersion() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putInt("com.google.android.gms.version", GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) }
    }

    /** Robolectric's network has no capabilities; the app's checks want internet over Wi-Fi. */
    fun internetOverWifi() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET); shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
    }
}
