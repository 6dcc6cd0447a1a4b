/*
 * Runs the hub use cases and HubViewModel against HubStubServer, which serves the mini apps under
 * stubs/hub/apps; the hub.url system property points HubModule's API at it. The server starts
 * before each test and stops after it. The second test stops it early, then starts a new server on
 * the same port, which turns a failing hub into a working one. Installs and uninstalls go through
 * the real MiniAppFileManager and MiniAppScanner on Robolectric's app storage, and await polls the
 * view model's state while pumping the main looper.
 */
package com.belrorio.wallet.feature.hub

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belrorio.wallet.core.common.result.MiniAppResult
import com.belrorio.wallet.feature.hub.di.HubModule
import com.belrorio.wallet.feature.hub.domain.usecase.GetHubMiniAppsUseCase
import com.belrorio.wallet.feature.hub.domain.usecase.InstallMiniAppFromHubUseCase
import com.belrorio.wallet.feature.hub.domain.usecase.UninstallMiniAppUseCase
import com.belrorio.wallet.feature.hub.ui.HubContract.HubError
import com.belrorio.wallet.feature.hub.ui.HubContract.Intent
import com.belrorio.wallet.feature.hub.ui.HubContract.State
import com.belrorio.wallet.feature.hub.ui.HubViewModel
import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppFileManager
import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppScanner
import com.belrorio.wallet.stubs.HubStubServer
import com.google.gson.Gson
import java.io.File
import java.net.URI
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HubTest {
    /**
     * A relative path, resolved against the directory the tests run in.
     */
    private val appsDir = File("stubs/hub/apps")
    private val fileManager = MiniAppFileManager(ApplicationProvider.getApplicationContext<Context>(), Gson())
    private val scanner = MiniAppScanner(fileManager)
    /**
     * A var because the second test replaces it with a server on the same port, and stopHub must
     * stop whichever one is current.
     */
    private var server = HubStubServer(appsDir)

    @Before
    fun startHub() {
        server.start()
        // Set before any provideHubApi call, so each API is built against this server's address.
        System.setProperty("hub.url", server.url)
    }

    @After
    fun stopHub() {
        server.stop()
        System.clearProperty("hub.url")
    }

    @Test
    fun installThenUninstallFromTheHub() = runBlocking {
        val api = HubModule.provideHubApi()
        val getApps = GetHubMiniAppsUseCase(api, scanner)
        val install = InstallMiniAppFromHubUseCase(api, fileManager, scanner)
        val uninstall = UninstallMiniAppUseCase(fileManager, scanner)
        // Pairs each hub app with its local install flag; the cast fails the test if the listing
        // is not a Success.
        suspend fun installedFlags() = (getApps() as MiniAppResult.Success).data.map { it.appId to it.isInstalled }

        assertEquals(listOf("sample-chain" to false, "sample-dapp" to false), installedFlags())
        // UNDISPATCHED starts collecting at once, before install runs, so the change the install
        // emits cannot be missed.
        val changed = async(start = CoroutineStart.UNDISPATCHED) { scanner.appChanges.first() }
        val manifest = (install("sample-chain") as MiniAppResult.Success).data
        withTimeout(5_000) { changed.await() }
        assertEquals("bridge.js", manifest.bridge?.script)
        // The install also copies the service page the manifest names, not only the manifest.
        assertTrue(File(fileManager.getMiniAppBasePath("sample-chain"), "service.html").isFile)
        assertEquals(listOf("sample-chain" to true, "sample-dapp" to false), installedFlags())

        assertEquals(MiniAppResult.Success(Unit), uninstall("sample-chain"))
        assertEquals(emptyList<String>(), fileManager.getInstalledAppIds())
        // Uninstalling the same app a second time is an error, and so is installing an id the hub
        // does not list.
        assertTrue(uninstall("sample-chain") is MiniAppResult.Error)
        assertTrue(install("no-such-app") is MiniAppResult.Error.InstallationFailed)
    }

    @Test
    fun unreachableHubGivesAnErrorAndRetryRepeatsTheFailedStep() {
        // The port is kept so the later server listens where the API already points.
        val port = URI(server.url).port
        server.stop()
        val api = HubModule.provideHubApi()
        val viewModel = HubViewModel(
            GetHubMiniAppsUseCase(api, scanner),
            InstallMiniAppFromHubUseCase(api, fileManager, scanner),
            UninstallMiniAppUseCase(fileManager, scanner),
        )
        // The view model loads on creation; with nothing listening, the load ends in LoadFailed.
        assertEquals(HubError.LoadFailed, viewModel.await { !it.isLoading }.error)
        viewModel.handleIntent(Intent.Install("sample-dapp"))
        assertEquals(HubError.InstallFailed("sample-dapp"), viewModel.await { it.busyAppId == null }.error)

        server = HubStubServer(appsDir, port).apply { start() }
        // Retry repeats the last failed step, here the install of sample-dapp, which now succeeds
        // and clears the error.
        viewModel.handleIntent(Intent.Retry)
        assertEquals(null, viewModel.await { it.busyAppId == null }.error)
        // A fresh load then shows sample-dapp as installed.
        viewModel.handleIntent(Intent.LoadApps)
        val apps = viewModel.await { !it.isLoading }.apps
        assertEquals(listOf("sample-chain" to false, "sample-dapp" to true), apps.map { it.appId to it.isInstalled })
    }

    private fun HubViewModel.await(done: (State) -> Boolean): State {
        // 500 rounds of idling plus a 10 ms sleep give about five seconds before error() fails the
        // test with the last state.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(uiState.value)) return uiState.value
            Thread.sleep(10)
        }
        error("timed out in ${uiState.value}")
    }
}
