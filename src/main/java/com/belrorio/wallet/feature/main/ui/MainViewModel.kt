/*
 * Backs the main home. One State holds the installed mini-app list, the saved active blockchain id
 * and the id loaded in the blockchain service, each updated by its own coroutine in
 * viewModelScope. At start it initializes the mini-apps if that has not been done, then loads the
 * list, and it reloads whenever the app-change stream emits. Opening an app is sent as an Effect
 * through a channel. Selecting a blockchain goes through SwitchBlockchainUseCase, and starting a
 * new switch cancels any earlier one.
 */
package com.belrorio.wallet.feature.main.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrorio.wallet.core.common.result.MiniAppResult
import com.belrorio.wallet.feature.main.ui.MainContract.Effect
import com.belrorio.wallet.feature.main.ui.MainContract.Intent
import com.belrorio.wallet.feature.main.ui.MainContract.State
import com.belrorio.wallet.feature.miniapp.common.domain.usecase.CheckInitializationStateUseCase
import com.belrorio.wallet.feature.miniapp.common.domain.usecase.GetActiveBlockchainUseCase
import com.belrorio.wallet.feature.miniapp.common.domain.usecase.GetInstalledMiniAppsUseCase
import com.belrorio.wallet.feature.miniapp.common.domain.usecase.InitializeMiniAppsUseCase
import com.belrorio.wallet.feature.miniapp.common.domain.usecase.ObserveAppChangesUseCase
import com.belrorio.wallet.feature.miniapp.common.domain.usecase.ObserveBlockchainServiceUseCase
import com.belrorio.wallet.feature.miniapp.common.domain.usecase.SetActiveBlockchainUseCase
import com.belrorio.wallet.feature.miniapp.common.domain.usecase.SwitchBlockchainUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 설치된 미니앱 목록과 활성 블록체인을 관리한다.
 * 저장은 [SwitchBlockchainUseCase] 가 [SetActiveBlockchainUseCase] 로 한다.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val getInstalledMiniAppsUseCase: GetInstalledMiniAppsUseCase,
    private val initializeMiniAppsUseCase: InitializeMiniAppsUseCase,
    private val checkInitializationStateUseCase: CheckInitializationStateUseCase,
    observeBlockchainServiceUseCase: ObserveBlockchainServiceUseCase,
    private val switchBlockchainUseCase: SwitchBlockchainUseCase,
    private val getActiveBlockchainUseCase: GetActiveBlockchainUseCase,
    @Suppress("UNUSED_PARAMETER") setActiveBlockchainUseCase: SetActiveBlockchainUseCase,
    observeAppChangesUseCase: ObserveAppChangesUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(State())
    val uiState: StateFlow<State> = _uiState.asStateFlow()

    /**
     * Each effect sent into the buffered channel is received once and not replayed to a new
     * collector. trySend fails when the buffer is full.
     */
    private val _effect = Channel<Effect>(Channel.BUFFERED)
    val effect: Flow<Effect> = _effect.receiveAsFlow()

    /**
     * Holds the switch launched most recently, which is cancelled when another switch starts.
     */
    private var switchJob: Job? = null

    /**
     * Three flows are collected for the ViewModel's lifetime, and two one-shot coroutines also
     * run; those two can finish in either order.
     */
    init {
        // 설치/삭제가 있으면 다시 읽는다 (재시작 없이 반영)
        observeAppChangesUseCase().onEach { loadMiniApps() }.launchIn(viewModelScope)
        // Copies every emission of the saved active id into State, whether or not the service
        // switch has finished.
        getActiveBlockchainUseCase()
            .onEach { id -> _uiState.update { it.copy(activeBlockchainId = id) } }
            .launchIn(viewModelScope)
        // Tracks which blockchain the service has loaded, kept separate from the saved choice.
        observeBlockchainServiceUseCase()
            .onEach { id -> _uiState.update { it.copy(serviceBlockchainId = id) } }
            .launchIn(viewModelScope)

        // Initialization must finish before the first load, so the first list includes the
        // initialized apps. The state check skips initialization when it has already been done.
        viewModelScope.launch {
            if (!checkInitializationStateUseCase()) {
                initializeMiniAppsUseCase()
            }
            loadMiniApps()
        }
        // 저장된 활성 블록체인을 서비스에 올린다
        viewModelScope.launch {
            // Takes only the first saved value, so this runs once at start. Later changes to the
            // saved id do not trigger a switch from here.
            getActiveBlockchainUseCase().first()?.let { switchBlockchain(it) }
        }
    }

    fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.OpenMiniApp -> {
                val appId = intent.miniApp.appId
                // The manifest's isBlockchain flag decides which Activity the screen launches.
                _effect.trySend(
                    if (intent.miniApp.manifest.isBlockchain) Effect.OpenBlockchainApp(appId) else Effect.OpenWebApp(appId)
                )
            }
            is Intent.SelectBlockchain -> switchBlockchain(intent.blockchainId)
        }
    }

    /**
     * 이전 전환이 끝나지 않았으면 취소해서, 마지막에 고른 블록체인이 서비스에 남게 한다.
     */
    private fun switchBlockchain(blockchainId: String) {
        switchJob?.cancel()
        switchJob = viewModelScope.launch {
            val result = switchBlockchainUseCase(blockchainId)
            // A successful switch clears error, while any Error replaces it with its toString.
            // Load failures write to the same field, so the latest of the two wins.
            _uiState.update { it.copy(error = (result as? MiniAppResult.Error)?.toString()) }
        }
    }

    /**
     * Sorted by manifest name, so the order does not depend on the map's iteration order. For
     * example, Zeta and Alpha show as Alpha, Zeta.
     */
    private suspend fun loadMiniApps() {
        when (val result = getInstalledMiniAppsUseCase()) {
            is MiniAppResult.Success -> _uiState.update {
                it.copy(isLoading = false, miniApps = result.data.values.sortedBy { app -> app.manifest.name }, error = null)
            }
            is MiniAppResult.Error -> _uiState.update { it.copy(isLoading = false, error = result.toString()) }
        }
    }
}
