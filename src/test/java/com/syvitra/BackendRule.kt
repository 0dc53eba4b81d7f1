package com.syvitra

import backend.BackendServer
import com.facebook.internal.FacebookInitProvider
import com.gun0912.tedpermission.provider.TedPermissionProvider
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric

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
}
