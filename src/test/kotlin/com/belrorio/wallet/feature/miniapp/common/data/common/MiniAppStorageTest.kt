/*
 * Writes mini app folders into app storage and checks what MiniAppFileManager and MiniAppScanner
 * make of them. writeMiniApp is internal so MainViewModelTest can reuse it. The test puts one
 * valid blockchain app next to folders whose manifest is missing, cut off or short of fields, and
 * the scan must keep only the valid one.
 */
package com.belrorio.wallet.feature.miniapp.common.data.common

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.belrorio.wallet.core.common.result.MiniAppResult
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A mini app's folder in the app's storage, as an install leaves it */
internal fun writeMiniApp(
    context: Context,
    appId: String,
    type: String = "app",
    extra: String = "",
    manifest: String? = """{"appId":"$appId","name":"App $appId","version":"1.0.0","type":"$type","main":"index.html"$extra}""",
): File {
    // The folder sits under filesDir/miniapps and is made whether or not a manifest follows.
    val dir = File(context.filesDir, "miniapps/$appId").apply { mkdirs() }
    // A null manifest leaves the folder empty; extra goes in after the main field, so it must
    // begin with a comma.
    manifest?.let { File(dir, "manifest.json").writeText(it) }
    return dir
}

@RunWith(RobolectricTestRunner::class)
class MiniAppStorageTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val fileManager = MiniAppFileManager(context, Gson())

    @Test
    fun scannerKeepsOnlyAppsWhoseManifestReads() = runBlocking {
        // The bridge field and the script file beside it let loadBridgeScript read the script
        // back.
        val chain = writeMiniApp(context, "chain", "blockchain", ""","bridge":{"script":"bridge.js"}""")
        File(chain, "bridge.js").writeText("window.provider = {}")
        writeMiniApp(context, "no-manifest", manifest = null)
        writeMiniApp(context, "broken", manifest = """{"appId": """)
        // Valid JSON but without version, type or main, so it counts as invalid and is dropped
        // from the scan.
        writeMiniApp(context, "incomplete", manifest = """{"appId":"incomplete","name":"X"}""")

        val apps = (MiniAppScanner(fileManager).scanInstalledApps() as MiniAppResult.Success).data
        // The result is keyed by app id, and only chain remains.
        assertEquals(setOf("chain"), apps.keys)
        assertEquals(chain.absolutePath, apps.getValue("chain").basePath)
        assertTrue(apps.getValue("chain").manifest.isBlockchain)
        assertEquals(MiniAppResult.Success("window.provider = {}"), fileManager.loadBridgeScript("chain", "bridge.js"))
        assertTrue(fileManager.loadBridgeScript("chain", "missing.js") is MiniAppResult.Error.FileNotFound)
        // A folder without manifest.json gives ManifestNotFound carrying the app id, while
        // unparsable or incomplete manifests give InvalidManifest.
        assertEquals(MiniAppResult.Error.ManifestNotFound("no-manifest"), fileManager.loadManifest("no-manifest"))
        assertTrue(fileManager.loadManifest("broken") is MiniAppResult.Error.InvalidManifest)
        assertTrue(fileManager.loadManifest("incomplete") is MiniAppResult.Error.InvalidManifest)
    }
}
