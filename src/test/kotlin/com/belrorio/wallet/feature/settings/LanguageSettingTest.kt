/*
 * Checks that a language change made through SettingsViewModel reaches LanguageViewModel and is
 * still read after a simulated restart. Each run is a DataStore on the same settings file, bound
 * to its own scope. Cancelling and joining the first scope closes its DataStore, so that a second
 * one can open the file. The main dispatcher is swapped for an unconfined test dispatcher around
 * each test, so view-model coroutines start at once.
 */
package com.belrorio.wallet.feature.settings

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import com.belrorio.wallet.core.common.model.Language
import com.belrorio.wallet.core.data.datastore.BlockchainDataStore
import com.belrorio.wallet.feature.settings.data.LanguageRepositoryImpl
import com.belrorio.wallet.feature.settings.domain.usecase.GetLanguageUseCase
import com.belrorio.wallet.feature.settings.domain.usecase.SetLanguageUseCase
import com.belrorio.wallet.feature.settings.ui.SettingsContract.SettingsIntent
import com.belrorio.wallet.feature.settings.ui.SettingsViewModel
import com.belrorio.wallet.ui.language.LanguageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class LanguageSettingTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** One app run: a DataStore on the settings file that lives as long as [scope]. */
    private fun openRepository(scope: CoroutineScope) = LanguageRepositoryImpl(
        PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("settings") }
    )

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun languageChangeReachesLanguageViewModelAndIsKeptAcrossRestart() = runBlocking {
        // Its own Job lets this scope be cancelled alone, ending the first run.
        val firstRun = CoroutineScope(Dispatchers.IO + Job())
        val repository = openRepository(firstRun)
        // Nothing is stored yet, so the default is Korean.
        assertEquals(Language.KOREAN, repository.language.first())

        val settings = SettingsViewModel(
            GetLanguageUseCase(repository),
            SetLanguageUseCase(repository),
            BlockchainDataStore(context),
        )
        val languageViewModel = LanguageViewModel(repository)
        // Waits until the view model shows the starting value, so the English match below can only
        // come from the change.
        withTimeout(10_000) { languageViewModel.language.first { it == Language.KOREAN } }
        settings.handleIntent(SettingsIntent.ChangeLanguage(Language.ENGLISH))
        withTimeout(10_000) { languageViewModel.language.first { it == Language.ENGLISH } }
        // Cancelling and joining closes the first DataStore, so the next one can open the same
        // file.
        firstRun.coroutineContext.job.cancelAndJoin()

        val restarted = openRepository(CoroutineScope(Dispatchers.IO + Job()))
        // Read back from the file the first run wrote.
        assertEquals(Language.ENGLISH, restarted.language.first())
    }
}
