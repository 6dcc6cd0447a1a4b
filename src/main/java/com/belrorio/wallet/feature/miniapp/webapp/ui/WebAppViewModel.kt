/*
 * Drives the web app screen. initialize loads the mini-app's manifest and, at the same time,
 * connects to the blockchain service and then tracks the service's active blockchain to show its
 * name. A page's transaction request waits in state until the user approves it, which sends it to
 * the service, or rejects or dismisses it, which answers the page with an error. Both answers
 * leave as one-shot effects. onWebViewReady needs the loaded manifest's main page to build the
 * URL.
 */
package com.belrorio.wallet.feature.miniapp.webapp.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrorio.wallet.core.common.result.MiniAppResult
import com.belrorio.wallet.feature.miniapp.common.domain.usecase.ConnectToServiceUseCase
import com.belrorio.wallet.feature.miniapp.common.domain.usecase.LoadMiniAppManifestUseCase
import com.belrorio.wallet.feature.miniapp.common.domain.usecase.RequestTransactionUseCase
import com.belrorio.wallet.feature.miniapp.common.webview.WebViewFactory
import com.belrorio.wallet.feature.miniapp.webapp.domain.usecase.GetActiveBlockchainIdFromWebAppServiceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class WebAppViewModel @Inject constructor(
    private val loadMiniAppManifestUseCase: LoadMiniAppManifestUseCase,
    private val connectToServiceUseCase: ConnectToServiceUseCase,
    private val requestTransactionUseCase: RequestTransactionUseCase,
    private val getActiveBlockchainIdUseCase: GetActiveBlockchainIdFromWebAppServiceUseCase
) : ViewModel() {

    /**
     * This is the single source of truth for the screen; every change goes through update, so
     * concurrent coroutines do not overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(WebAppContract.State())
    val uiState: StateFlow<WebAppContract.State> = _uiState.asStateFlow()

    /**
     * The buffered channel holds effects sent while nothing collects, and receiveAsFlow hands each
     * effect to only one collector.
     */
    private val _effect = Channel<WebAppContract.Effect>(Channel.BUFFERED)
    val effect: Flow<WebAppContract.Effect> = _effect.receiveAsFlow()

    /**
     * Set by initialize and read by onWebViewReady; it stays null until initialize runs.
     */
    private var appId: String? = null
    /**
     * Kept so a retry cancels the previous connect-and-collect coroutine instead of running two.
     */
    private var connectionJob: Job? = null

    /**
     * 미니앱 매니페스트를 읽고 블록체인 서비스에 연결한다.
     */
    fun initialize(appId: String) {
        this.appId = appId
        // Clearing webUrl means a new URL only comes from onWebViewReady; the old manifest is kept
        // until the load finishes.
        _uiState.update { it.copy(isLoading = true, error = null, webUrl = null) }
        viewModelScope.launch {
            // On error the message is the result's toString, so its wording depends on
            // MiniAppResult.Error.
            when (val result = loadMiniAppManifestUseCase(appId)) {
                is MiniAppResult.Success -> _uiState.update { it.copy(isLoading = false, manifest = result.data) }
                is MiniAppResult.Error -> _uiState.update { it.copy(isLoading = false, manifest = null, error = result.toString()) }
            }
        }
        // Connecting starts without waiting for the manifest, so both run at the same time.
        connectToService()
    }

    fun handleIntent(intent: WebAppContract.Intent) {
        when (intent) {
            WebAppContract.Intent.NavigateBack -> sendEffect(WebAppContract.Effect.NavigateBack)
            WebAppContract.Intent.DismissError -> _uiState.update { it.copy(error = null) }
            is WebAppContract.Intent.RequestTransaction -> _uiState.update {
                it.copy(showTransactionApproval = true, pendingTransactionJson = intent.transactionData)
            }
            WebAppContract.Intent.ApproveTransaction -> approveTransaction()
            // 시트를 그냥 닫아도 페이지는 답을 기다리므로 거부로 알린다
            WebAppContract.Intent.RejectTransaction,
            WebAppContract.Intent.DismissTransactionApproval -> {
                // takePendingTransaction hides the sheet first; the error goes out only if a
                // transaction was actually pending, so a dismiss after a reject sends nothing
                // more.
                if (takePendingTransaction() != null) {
                    sendEffect(WebAppContract.Effect.SendTransactionError(TRANSACTION_REJECTED))
                }
            }
            WebAppContract.Intent.RetryServiceConnection -> connectToService()
        }
    }

    /**
     * WebView 가 만들어지면 미니앱의 첫 페이지 URL 을 내보낸다.
     */
    fun onWebViewReady() {
        // Does nothing until both the app ID and the manifest exist; a call made before the
        // manifest loads produces no URL.
        val appId = appId ?: return
        val manifest = _uiState.value.manifest ?: return
        // 가상 호스트 URL 은 basePath 를 쓰지 않는다
        val url = WebViewFactory.pageUrl(appId, File(""), manifest.main, useVirtualHost = true)
        _uiState.update { it.copy(webUrl = url) }
    }

    private fun connectToService() {
        // Cancelling stops the previous attempt and its ID collection, so only the latest attempt
        // writes isServiceConnected and activeBlockchainName.
        connectionJob?.cancel()
        // Clearing the timeout flag up front means a retry does not keep reporting the last
        // failure while it waits.
        _uiState.update { it.copy(connectionTimeout = false) }
        connectionJob = viewModelScope.launch {
            val connected = connectToServiceUseCase()
            // Both flags come from one result: true gives connected with no timeout, and false
            // gives not connected with a timeout, and collection is skipped.
            _uiState.update { it.copy(isServiceConnected = connected, connectionTimeout = !connected) }
            if (!connected) return@launch
            // Collection lasts as long as this job. Each new ID is loaded as a mini-app manifest
            // to read its name. A null ID or a failed load sets the name to null.
            getActiveBlockchainIdUseCase().collect { blockchainId ->
                val name = blockchainId?.let { (loadMiniAppManifestUseCase(it) as? MiniAppResult.Success)?.data?.name }
                _uiState.update { it.copy(activeBlockchainName = name) }
            }
        }
    }

    private fun approveTransaction() {
        // Taking the pending JSON closes the sheet before the request starts; with nothing
        // pending, the call is ignored.
        val transactionJson = takePendingTransaction() ?: return
        viewModelScope.launch {
            // On success the service's response JSON goes to the page; on failure the exception
            // message goes instead, or TRANSACTION_FAILED when the message is null.
            requestTransactionUseCase(transactionJson).fold(
                onSuccess = { sendEffect(WebAppContract.Effect.SendTransactionResponse(it)) },
                onFailure = { sendEffect(WebAppContract.Effect.SendTransactionError(it.message ?: TRANSACTION_FAILED)) }
            )
        }
    }

    private fun takePendingTransaction(): String? {
        // Returns whatever was pending, or null, and hides the sheet in every case.
        val pending = _uiState.value.pendingTransactionJson
        _uiState.update { it.copy(showTransactionApproval = false, pendingTransactionJson = null) }
        return pending
    }

    private fun sendEffect(effect: WebAppContract.Effect) {
        // send suspends, so it runs in its own coroutine; with the buffered channel it normally
        // completes at once.
        viewModelScope.launch { _effect.send(effect) }
    }

    private companion object {
        /**
         * Fixed English messages sent to the page as transaction errors.
         */
        const val TRANSACTION_REJECTED = "User rejected the transaction"
        const val TRANSACTION_FAILED = "Transaction failed"
    }
}
