/*
 * Turns the stored language into screen state and turns settings intents into either a language
 * write or a one-shot navigation effect. The screen collects uiState and effect and reports user
 * actions through handleIntent. A language change never sets uiState directly; the new value shows
 * only once getLanguageUseCase's flow emits it.
 */
package com.belrorio.wallet.feature.settings.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrorio.wallet.core.data.datastore.BlockchainDataStore
import com.belrorio.wallet.feature.settings.domain.usecase.GetLanguageUseCase
import com.belrorio.wallet.feature.settings.domain.usecase.SetLanguageUseCase
import com.belrorio.wallet.feature.settings.ui.SettingsContract.SettingsEffect
import com.belrorio.wallet.feature.settings.ui.SettingsContract.SettingsIntent
import com.belrorio.wallet.feature.settings.ui.SettingsContract.SettingsState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * blockchainDataStore is part of the committed factory's signature; no settings job reads it.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    getLanguageUseCase: GetLanguageUseCase,
    private val setLanguageUseCase: SetLanguageUseCase,
    @Suppress("unused") blockchainDataStore: BlockchainDataStore,
) : ViewModel() {

    /**
     * Holds the default SettingsState() until the language flow first emits. WhileSubscribed(5000)
     * keeps the upstream alive for 5 seconds after the last collector leaves, so a quick
     * resubscribe, such as across a rotation, reuses it.
     */
    val uiState: StateFlow<SettingsState> = getLanguageUseCase()
        .map { SettingsState(language = it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), SettingsState())

    /**
     * A channel rather than state, so each effect goes to one collector once and is never
     * replayed. BUFFERED holds up to 64 effects sent while nothing collects.
     */
    private val _effect = Channel<SettingsEffect>(Channel.BUFFERED)
    val effect: Flow<SettingsEffect> = _effect.receiveAsFlow()

    fun handleIntent(intent: SettingsIntent) {
        when (intent) {
            is SettingsIntent.ChangeLanguage -> viewModelScope.launch { setLanguageUseCase(intent.language) }
            // trySend never suspends. If the buffer is already full it returns a failed result and
            // the effect is dropped.
            SettingsIntent.ClickHelp -> _effect.trySend(SettingsEffect.NavigateToHelp)
            SettingsIntent.ClickFAQ -> _effect.trySend(SettingsEffect.NavigateToFAQ)
            SettingsIntent.ClickAppInfo -> _effect.trySend(SettingsEffect.NavigateToAppInfo)
            SettingsIntent.ClickLicense -> _effect.trySend(SettingsEffect.NavigateToLicense)
        }
    }
}
