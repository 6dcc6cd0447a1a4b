/*
 * Starts the full MainActivity under Robolectric and checks MainViewModel against storage, the hub
 * and BlockchainService. startMainActivity records each activity so that finishActivities can
 * pause, stop and destroy it and drain the main looper after every test. await polls uiState while
 * idling the main looper, for about fifteen seconds. The view models come from the activity's
 * ViewModelProvider, so the test works on the same instances the activity uses.
 */
package com.belrorio.wallet.feature.main.ui

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.belrorio.wallet.MainActivity
import com.belrorio.wallet.TestHost
import com.belrorio.wallet.core.data.datastore.BlockchainDataStore
import com.belrorio.wallet.core.data.datastore.MiniAppDataStore
import com.belrorio.wallet.feature.hub.ui.HubContract
import com.belrorio.wallet.feature.hub.ui.HubViewModel
import com.belrorio.wallet.feature.miniapp.blockchain.service.BlockchainService
import com.belrorio.wallet.feature.miniapp.common.data.common.writeMiniApp
import com.belrorio.wallet.stubs.FakeAndroidKeyStore
import com.belrorio.wallet.stubs.HubStubServer
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Every activity started in a test, kept for teardown.
     */
    private val activities = mutableListOf<ActivityController<MainActivity>>()

    private fun startMainActivity(): MainActivity {
        FakeAndroidKeyStore.install()
        // setup() takes the activity through its start-up lifecycle, so its view models exist
        // before the test fetches them.
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { activities += it }.get()
    }

    /** Leaves no composition or pending main-thread work behind for the next test */
    @After
    fun finishActivities() {
        activities.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun MainViewModel.await(done: (MainContract.State) -> Boolean): MainContract.State {
        // 1500 rounds with a 10 ms sleep give about fifteen seconds before the test fails with the
        // last state.
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(uiState.value)) return uiState.value
            Thread.sleep(10)
        }
        error("timed out in ${uiState.value}")
    }

    @Test
    fun firstStartInitialisesStorageAndHubInstallsShowWithoutRestart() {
        // Clearing the flag makes this start take the first-start path.
        runBlocking { MiniAppDataStore(app).setInitialized(false) }
        val hub = HubStubServer(File("stubs/hub/apps")).apply { start() }
        System.setProperty("hub.url", hub.url)
        try {
            val activity = startMainActivity()
            val main = ViewModelProvider(activity)[MainViewModel::class.java]
            // A first start lists no mini apps, yet it creates the miniapps folder and sets the
            // flag, as the next two lines check.
            assertEquals(emptyList<Any>(), main.await { !it.isLoading }.miniApps)
            assertTrue(File(app.filesDir, "miniapps").isDirectory)
            assertTrue(runBlocking { MiniAppDataStore(app).isInitialized.first() })

            // Taken from the same activity; an install through it must appear in MainViewModel's
            // list without restarting the activity.
            val hubViewModel = ViewModelProvider(activity)[HubViewModel::class.java]
            hubViewModel.handleIntent(HubContract.Intent.Install("sample-dapp"))
            assertEquals(listOf("sample-dapp"), main.await { it.miniApps.isNotEmpty() }.miniApps.map { it.appId })
            hubViewModel.handleIntent(HubContract.Intent.Uninstall("sample-dapp"))
            main.await { it.miniApps.isEmpty() }
        } finally {
            hub.stop()
            System.clearProperty("hub.url")
        }
    }

    @Test
    fun storedBlockchainIsLoadedAtStartAndASwitchIsKeptAndObserved() {
        // Two blockchain apps with a service page, written before the start so both count as
        // installed.
        for (id in listOf("chain-a", "chain-b")) writeMiniApp(app, id, "blockchain", ""","service":"service.html"""")
        runBlocking { BlockchainDataStore(app).setActiveBlockchainId("chain-a") }
        // Bound before the activity starts, so the stored chain-a is loaded into the service and
        // shows up as serviceBlockchainId.
        val service = TestHost.bindService(BlockchainService::class.java)

        val main = ViewModelProvider(startMainActivity())[MainViewModel::class.java]
        main.await { it.serviceBlockchainId == "chain-a" }
        main.handleIntent(MainContract.Intent.SelectBlockchain("chain-b"))
        main.await { it.activeBlockchainId == "chain-b" && it.serviceBlockchainId == "chain-b" }

        // An id with no installed app sets an error, and the service keeps chain-b active.
        main.handleIntent(MainContract.Intent.SelectBlockchain("missing"))
        main.await { it.error != null }
        assertEquals("chain-b", service.activeBlockchainId.value)
    }
}
