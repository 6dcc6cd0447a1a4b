/*
 * Screen model for a blockchain mini app: on Initialize it loads the manifest and, alongside,
 * tracks whether BlockchainService is bound and whether it reports this app as the active
 * blockchain. Both jobs write into one state flow through update, so neither overwrites the
 * other's fields. NavigateBack is turned into a one-shot effect delivered through a channel.
 */
package com.belrorio.wallet.feature.miniapp.blockchain.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrorio.wallet.core.common.result.MiniAppResult
import com.belrorio.wallet.feature.miniapp.blockchain.domain.usecase.ConnectToBlockchainServiceUseCase
import com.belrorio.wallet.feature.miniapp.blockchain.domain.usecase.GetActiveBlockchainIdFromBlockchainServiceUseCase
import com.belrorio.wallet.feature.miniapp.blockchain.domain.usecase.ObserveBlockchainServiceConnectionUseCase
import com.belrorio.wallet.feature.miniapp.common.domain.usecase.LoadMiniAppManifestUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BlockchainViewModel @Inject constructor(
    private val loadMiniAppManifestUseCase: LoadMiniAppManifestUseCase,
    private val observeBlockchainServiceConnectionUseCase: ObserveBlockchainServiceConnectionUseCase,
    private val connectToBlockchainServiceUseCase: ConnectToBlockchainServiceUseCase,
    private val getActiveBlockchainIdUseCase: GetActiveBlockchainIdFromBlockchainServiceUseCase,
) : ViewModel() {
    private val _uiState = MutableStateFlow(BlockchainContract.State())
    val uiState: StateFlow<BlockchainContract.State> = _uiState.asStateFlow()

    /**
     * Rendezvous channel: send suspends until the screen collects, so an effect waits instead of
     * being lost; receiveAsFlow hands each effect to one collector.
     */
    private val _effect = Channel<BlockchainContract.Effect>()
    val effect: Flow<BlockchainContract.Effect> = _effect.receiveAsFlow()

    /**
     * Kept so a repeated Initialize replaces the previous observer instead of adding a second one.
     */
    private var serviceJob: Job? = null

    fun handleIntent(intent: BlockchainContract.Intent) {
        when (intent) {
            is BlockchainContract.Intent.Initialize -> initialize(intent.appId)
            BlockchainContract.Intent.NavigateBack ->
                viewModelScope.launch { _effect.send(BlockchainContract.Effect.NavigateBack) }
        }
    }

    /**
     * 미니앱 매니페스트를 읽고, 서비스에 연결해 이 블록체인이 활성인지 지켜본다.
     */
    private fun initialize(appId: String) {
        _uiState.update { it.copy(isLoading = true, error = null) }
        // Requests binding up front; the active ID flow also binds when collected.
        connectToBlockchainServiceUseCase()
        serviceJob?.cancel()
        serviceJob = viewModelScope.launch {
            // combine emits once both flows have a value; e.g. connected true with an active ID
            // equal to appId gives (true, true), while a null or different ID gives isActive
            // false.
            combine(observeBlockchainServiceConnectionUseCase(), getActiveBlockchainIdUseCase()) { connected, activeId ->
                connected to (activeId == appId)
            }.collect { (connected, active) ->
                _uiState.update { it.copy(isServiceConnected = connected, isActive = active) }
            }
        }
        // Launched separately so the state observer keeps running while the manifest loads;
        // isLoading turns false on both success and error, and error holds the result's toString
        // text.
        viewModelScope.launch {
            val result = loadMiniAppManifestUseCase(appId)
            _uiState.update {
                when (result) {
                    is MiniAppResult.Success -> it.copy(isLoading = false, manifest = result.data)
                    is MiniAppResult.Error -> it.copy(isLoading = false, error = result.toString())
                }
            }
        }
    }
}
