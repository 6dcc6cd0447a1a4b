/*
 * Declares the browser screen's single state object, the intents the view model handles, the
 * one-shot effects it sends to the UI, and the error values kept in state. The screen renders
 * State, reports taps and WebView events as Intent, and reacts to Effect for the keyboard, script
 * injection, bridge replies and bookmark feedback.
 */
package com.belrorio.wallet.feature.browser.ui

import com.belrorio.wallet.feature.browser.domain.model.Bookmark

object BrowserContract {

    /**
     * url is the page being shown, while urlInput is the text in the address field. showUrlBar and
     * showBookmarks choose which form the top bar takes.
     */
    data class State(
        val url: String = "",
        val pageTitle: String = "",
        val isLoading: Boolean = false,
        val isBookmarked: Boolean = false,
        val showUrlBar: Boolean = false,
        val urlInput: String = "",
        val searchSuggestions: List<String> = emptyList(),
        val showBookmarks: Boolean = false,
        val bookmarks: List<Bookmark> = emptyList(),
        val canGoBack: Boolean = false,
        val canGoForward: Boolean = false,
        val error: BrowserError? = null
    )

    sealed interface Intent {
        data class UpdateUrlInput(val input: String) : Intent
        data class LoadUrl(val input: String) : Intent
        data object ToggleBookmark : Intent
        data object ShowUrlBar : Intent
        data object HideUrlBar : Intent
        data class SelectSuggestion(val suggestion: String) : Intent
        data object ClearUrlInput : Intent
        data class SelectBookmark(val bookmark: Bookmark) : Intent
        data class DeleteBookmark(val bookmark: Bookmark) : Intent
        data object Reload : Intent
        data object ShowBookmarks : Intent
        data object ClearError : Intent
        /**
         * requestId is echoed back in SendUniversalResponse, so the page can match the reply to
         * its request.
         */
        data class HandleUniversalRequest(val requestId: String, val jsonRequest: String) : Intent
        data class LoadBlockchainBridge(val blockchainId: String) : Intent
    }

    sealed interface Effect {
        data object HideKeyboard : Effect
        data class InjectBridgeScript(val script: String) : Effect
        data class SendUniversalResponse(val requestId: String, val response: String) : Effect
        data object BookmarkAdded : Effect
        data object BookmarkRemoved : Effect
    }

    /**
     * One nullable slot holds either a page load failure or one of the two bookmark outcomes.
     */
    sealed interface BrowserError {
        data class PageLoadError(val message: String) : BrowserError
        data object BookmarkAddedSuccess : BrowserError
        data object BookmarkRemovedSuccess : BrowserError
    }
}
