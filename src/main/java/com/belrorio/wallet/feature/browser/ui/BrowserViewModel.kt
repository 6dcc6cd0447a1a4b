/*
 * Drives the in-app browser. It keeps one State, turns address input into URLs and search
 * suggestions, tracks whether the current page is bookmarked, and relays page bridge requests to
 * the active blockchain. Two collectors started in init follow the stored bookmarks and the active
 * blockchain id. WebView callbacks arrive through updateWebViewState and onPageError, and user
 * actions arrive through handleIntent. Anything meant for the WebView or the keyboard leaves as an
 * effect on a buffered channel.
 */
package com.belrorio.wallet.feature.browser.ui

import android.util.Log
import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrorio.wallet.core.common.result.MiniAppResult
import com.belrorio.wallet.core.data.datastore.BlockchainDataStore
import com.belrorio.wallet.feature.browser.domain.model.Bookmark
import com.belrorio.wallet.feature.browser.domain.usecase.AddBookmarkUseCase
import com.belrorio.wallet.feature.browser.domain.usecase.CheckBookmarkStatusUseCase
import com.belrorio.wallet.feature.browser.domain.usecase.DeleteBookmarkUseCase
import com.belrorio.wallet.feature.browser.domain.usecase.GetBookmarksUseCase
import com.belrorio.wallet.feature.browser.domain.usecase.RequestUniversalMethodUseCase
import com.belrorio.wallet.feature.browser.domain.usecase.ToggleBookmarkUseCase
import com.belrorio.wallet.feature.browser.ui.BrowserContract.BrowserError
import com.belrorio.wallet.feature.browser.ui.BrowserContract.Effect
import com.belrorio.wallet.feature.browser.ui.BrowserContract.Intent
import com.belrorio.wallet.feature.browser.ui.BrowserContract.State
import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppFileManager
import com.belrorio.wallet.feature.miniapp.common.domain.usecase.GetInstalledMiniAppsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BrowserViewModel @Inject constructor(
    private val getBookmarksUseCase: GetBookmarksUseCase,
    private val addBookmarkUseCase: AddBookmarkUseCase,
    private val deleteBookmarkUseCase: DeleteBookmarkUseCase,
    private val toggleBookmarkUseCase: ToggleBookmarkUseCase,
    internal val checkBookmarkStatusUseCase: CheckBookmarkStatusUseCase,
    private val blockchainDataStore: BlockchainDataStore,
    internal val fileManager: MiniAppFileManager,
    private val requestUniversalMethodUseCase: RequestUniversalMethodUseCase,
    internal val getInstalledMiniAppsUseCase: GetInstalledMiniAppsUseCase
) : ViewModel() {

    internal val _uiState = MutableStateFlow(State())
    val uiState: StateFlow<State> = _uiState.asStateFlow()

    private val _effect = Channel<Effect>(Channel.BUFFERED)
    val effect: Flow<Effect> = _effect.receiveAsFlow()

    /**
     * Together with observedUrl, this keeps at most one bookmark-status stream running, for the
     * last url seen.
     */
    private var bookmarkStatusJob: Job? = null
    private var observedUrl: String? = null

    /**
     * Both collectors run until the view model is cleared, because viewModelScope is cancelled
     * then.
     */
    init {
        viewModelScope.launch { getBookmarksUseCase().collect(BookmarksCollector(this@BrowserViewModel)) }
        viewModelScope.launch { blockchainDataStore.activeBlockchainId.collect(ActiveBlockchainCollector(this@BrowserViewModel)) }
    }

    fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.UpdateUrlInput -> _uiState.update {
                it.copy(urlInput = intent.input, searchSuggestions = suggestionsFor(intent.input, it.bookmarks))
            }
            is Intent.LoadUrl -> loadUrl(intent.input)
            is Intent.SelectSuggestion -> loadUrl(intent.suggestion)
            is Intent.SelectBookmark -> loadUrl(intent.bookmark.url.orEmpty())
            is Intent.ToggleBookmark -> toggleBookmark()
            is Intent.ShowUrlBar -> _uiState.update {
                // Opening the field prefills it with the current url, so the user edits the
                // address instead of starting from empty.
                it.copy(showUrlBar = true, urlInput = it.url, searchSuggestions = emptyList())
            }
            // Also closes the bookmark list, whose top bar has only this way back
            is Intent.HideUrlBar -> {
                _uiState.update { it.copy(showUrlBar = false, showBookmarks = false) }
                // trySend is used because this path does not suspend. On a buffered channel it
                // fails only when the buffer is full or the channel is closed.
                _effect.trySend(Effect.HideKeyboard)
            }
            is Intent.ClearUrlInput -> _uiState.update { it.copy(urlInput = "", searchSuggestions = emptyList()) }
            is Intent.DeleteBookmark -> viewModelScope.launch { deleteBookmarkUseCase(intent.bookmark.id) }
            is Intent.Reload, is Intent.ClearError -> _uiState.update { it.copy(error = null) }
            is Intent.ShowBookmarks -> _uiState.update { it.copy(showBookmarks = true) }
            is Intent.HandleUniversalRequest -> viewModelScope.launch {
                // Reads the active blockchain id when the request arrives, taking one value from
                // the stored flow.
                val blockchainId = blockchainDataStore.activeBlockchainId.first()
                val response = requestUniversalMethodUseCase(intent.requestId, blockchainId, intent.jsonRequest)
                _effect.send(Effect.SendUniversalResponse(intent.requestId, response))
            }
            is Intent.LoadBlockchainBridge -> viewModelScope.launch { loadBlockchainBridge(intent.blockchainId) }
        }
    }

    /**
     * BrowserWebView 가 페이지 시작/완료를 알릴 때 호출된다.
     */
    fun updateWebViewState(canGoBack: Boolean, canGoForward: Boolean, url: String, title: String, isLoading: Boolean) {
        _uiState.update {
            it.copy(canGoBack = canGoBack, canGoForward = canGoForward, url = url, pageTitle = title, isLoading = isLoading)
        }
        // Page start and page finish both pass the url here. The check in observeBookmarkStatus
        // keeps an unchanged url from restarting the status stream.
        observeBookmarkStatus(url)
    }

    fun onPageError(error: String) {
        _uiState.update { it.copy(isLoading = false, error = BrowserError.PageLoadError(error)) }
    }

    private fun loadUrl(input: String) {
        // Blank or whitespace-only input is ignored and the state is left as it was.
        if (input.isBlank()) return
        val url = toUrl(input)
        _uiState.update {
            // One update closes the address field and bookmark list and clears the input, the
            // suggestions and any error.
            it.copy(url = url, showUrlBar = false, showBookmarks = false, urlInput = "", searchSuggestions = emptyList(), error = null)
        }
        _effect.trySend(Effect.HideKeyboard)
        observeBookmarkStatus(url)
    }

    private fun observeBookmarkStatus(url: String) {
        if (url == observedUrl) return
        observedUrl = url
        // The previous stream is cancelled first, so the old url stops feeding the bookmark
        // status.
        bookmarkStatusJob?.cancel()
        bookmarkStatusJob = viewModelScope.launch {
            flow<Boolean> { emitBookmarkStatus(this@BrowserViewModel, url) }.collect(BookmarkStatusCollector(this@BrowserViewModel))
        }
    }

    private fun toggleBookmark() {
        val state = _uiState.value
        // With no page there is nothing to bookmark; the top bar disables its star in that case
        // too.
        if (state.url.isBlank()) return
        viewModelScope.launch {
            toggleBookmarkUseCase(state.pageTitle.ifBlank { state.url }, state.url)
            // Reads the status after the toggle to decide which feedback effect to send.
            val added = checkBookmarkStatusUseCase(state.url).first()
            _effect.send(if (added) Effect.BookmarkAdded else Effect.BookmarkRemoved)
        }
    }

    /**
     * 활성 블록체인의 매니페스트에 적힌 브릿지 스크립트를 읽어 페이지에 주입하게 한다.
     */
    private suspend fun loadBlockchainBridge(blockchainId: String) {
        val manifest = loadBridgeManifest(blockchainId)
        // script stays null when the manifest result is not Success or names no bridge. Otherwise
        // it holds the result of loading that bridge.
        val script = (manifest as? MiniAppResult.Success)?.data?.bridge?.let { loadBlockchainBridgeScript(blockchainId, it) }
        if (script is MiniAppResult.Success) {
            _effect.send(Effect.InjectBridgeScript(script.data))
        } else {
            // Logs the script's result if a load was tried, and the manifest result otherwise.
            Log.w(TAG, "No bridge script for $blockchainId: ${script ?: manifest}")
        }
    }

    private companion object {
        const val TAG = "BrowserViewModel"
        const val SEARCH_URL = "https://www.google.com/search?q="

        /**
         * 주소(스킴 유무 무관)는 그대로/https 로 열고, 그 밖의 입력은 검색한다.
         */
        fun toUrl(input: String): String {
            val text = input.trim()
            return when {
                text.contains("://") && text.none { it.isWhitespace() } -> text
                Patterns.WEB_URL.matcher(text).matches() -> "https://$text"
                else -> searchUrl(text)
            }
        }

        /**
         * The text is trimmed and URL-encoded, so "hello world" becomes the search prefix plus
         * "hello+world".
         */
        fun searchUrl(text: String): String = SEARCH_URL + URLEncoder.encode(text.trim(), "UTF-8")

        fun suggestionsFor(input: String, bookmarks: List<Bookmark>): List<String> {
            if (input.isBlank()) return emptyList()
            val matches = bookmarks.mapNotNull { it.url }.filter { it.contains(input.trim(), ignoreCase = true) }
            // The typed address or search comes first, then bookmark urls that contain the input,
            // and distinct drops repeats. For "hello world", toUrl already yields the search URL,
            // so only one copy is kept.
            return (listOf(toUrl(input), searchUrl(input)) + matches).distinct()
        }
    }
}
