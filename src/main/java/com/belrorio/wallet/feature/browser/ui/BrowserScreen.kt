/*
 * Renders a browser screen whose state comes from BrowserViewModel and whose user actions go back
 * to it as Intent values. A single collector handles one-shot effects: it hides the keyboard,
 * shows bookmark toasts, injects the bridge script, and forwards responses to the bridge stored on
 * the WebView. The WebView reference is captured through onWebViewCreated and kept in remembered
 * state. Effect handling and the bottom-bar buttons then drive the page directly. The content area
 * shows a plain surface while the URL bar is active, otherwise bookmarks, otherwise the web view
 * with an optional error overlay.
 */
package com.belrorio.wallet.feature.browser.ui

import android.util.Log
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belrorio.wallet.core.ui.language.LocalStrings
import com.belrorio.wallet.feature.browser.bridge.BrowserJavaScriptBridge
import com.belrorio.wallet.feature.browser.ui.BrowserContract.BrowserError
import com.belrorio.wallet.feature.browser.ui.BrowserContract.Effect
import com.belrorio.wallet.feature.browser.ui.BrowserContract.Intent
import com.belrorio.wallet.feature.browser.ui.components.BookmarksView
import com.belrorio.wallet.feature.browser.ui.components.BrowserBottomBar
import com.belrorio.wallet.feature.browser.ui.components.BrowserTopBar
import com.belrorio.wallet.feature.browser.ui.components.BrowserWebView
import com.belrorio.wallet.feature.browser.ui.components.ErrorOverlay

/**
 * Takes its view model from Hilt by default, so callers normally pass only a modifier.
 */
@Composable
fun BrowserScreen(
    modifier: Modifier = Modifier,
    viewModel: BrowserViewModel = hiltViewModel()
) {
    // Collection follows the lifecycle, so uiState updates pause while the screen is below STARTED
    // and resume afterwards.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Keep a reference to the WebView to control it
    var webView by remember { mutableStateOf<WebView?>(null) }
    val context = LocalContext.current
    val strings = LocalStrings.current

    // Cache the script that should be injected
    var bridgeScript by remember { mutableStateOf<String?>(null) }

    // Handle UI Effects
    LaunchedEffect(viewModel) {
        // The effect is keyed on viewModel, so this collector starts once and restarts only if a
        // different view model instance is supplied. The webView and bridgeScript reads go through
        // state delegates and see current values. The other locals used below are the ones
        // captured when the collector started.
        viewModel.effect.collect { effect ->
            when (effect) {
                is Effect.HideKeyboard -> {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                }
                is Effect.InjectBridgeScript -> {
                    // This must be computed before bridgeScript is overwritten, so only the first
                    // script delivered can trigger a reload. Later scripts are evaluated in place.
                    val isFirstLoad = bridgeScript == null
                    bridgeScript = effect.script
                    // If no WebView exists yet, the script is only cached. BrowserWebView then
                    // receives it through injectionScript when it is created.
                    webView?.let { wv ->
                        val currentUrl = wv.url
                        // A null URL or about:blank means no real page is showing yet, so
                        // evaluating the script directly is enough. For example, a first script
                        // arriving while a real web page is open reloads that page, and the reload
                        // can pick up the cached injectionScript.
                        if (isFirstLoad && currentUrl != null && currentUrl != "about:blank") {
                            // The bridge arrived after a real page was already loaded; reload it.
                            Log.d("BrowserScreen", "Bridge loaded late, reloading page: $currentUrl")
                            wv.reload()
                        } else {
                            wv.evaluateJavascript(effect.script, null)
                        }
                    }
                }
                is Effect.SendUniversalResponse -> {
                    // The bridge instance is kept in the WebView's tag
                    val bridge = webView?.tag as? BrowserJavaScriptBridge
                    // If the WebView is null or its tag is not a BrowserJavaScriptBridge, the
                    // response is dropped without any error.
                    bridge?.sendUniversalResponse(effect.requestId, effect.response)
                }
                is Effect.BookmarkAdded -> {
                    // These toasts come from effects. The BrowserError subtypes for bookmarks map
                    // to the same strings when shown through the error overlay.
                    Toast.makeText(context, strings.browserBookmarkAdded, Toast.LENGTH_SHORT).show()
                }
                is Effect.BookmarkRemoved -> {
                    Toast.makeText(context, strings.browserBookmarkRemoved, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // The outer Box fills the given modifier's bounds, and the Column inside stacks the top bar,
    // weighted content and bottom bar.
    Box(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface)
        ) {
        // Top Bar
        BrowserTopBar(
            url = uiState.url,
            pageTitle = uiState.pageTitle,
            isLoading = uiState.isLoading,
            isBookmarked = uiState.isBookmarked,
            showUrlBar = uiState.showUrlBar,
            urlInput = uiState.urlInput,
            searchSuggestions = uiState.searchSuggestions,
            showBookmarks = uiState.showBookmarks,
            onUrlInputChanged = { newInput ->
                viewModel.handleIntent(Intent.UpdateUrlInput(newInput))
            },
            onNavigate = { submittedUrl ->
                viewModel.handleIntent(Intent.LoadUrl(submittedUrl))
            },
            onToggleBookmark = {
                viewModel.handleIntent(Intent.ToggleBookmark)
            },
            onShowUrlBar = {
                viewModel.handleIntent(Intent.ShowUrlBar)
            },
            onHideUrlBar = {
                viewModel.handleIntent(Intent.HideUrlBar)
            },
            onSelectSuggestion = { suggestion ->
                viewModel.handleIntent(Intent.SelectSuggestion(suggestion))
            },
            onClearInput = {
                viewModel.handleIntent(Intent.ClearUrlInput)
            }
        )

        // Content Area (Web View / Bookmarks List)
        Box(modifier = Modifier.weight(1f)) {
            // The URL bar takes priority over bookmarks, and the web view is composed only when
            // neither is active. While it is hidden, the webView variable keeps its last
            // reference, because nothing here resets it to null.
            if (uiState.showUrlBar) {
                // Plain surface behind the URL bar while it is active
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.surface)
                )
            } else if (uiState.showBookmarks) {
                // Selecting or deleting a bookmark only sends an intent. Any navigation or list
                // change comes back through uiState.
                BookmarksView(
                    bookmarks = uiState.bookmarks,
                    onSelectBookmark = { bookmark ->
                        viewModel.handleIntent(Intent.SelectBookmark(bookmark))
                    },
                    onDeleteBookmark = { bookmark ->
                        viewModel.handleIntent(Intent.DeleteBookmark(bookmark))
                    }
                )
            } else {
                // The navigation callbacks read canGoBack, canGoForward and the title from the
                // WebView at the moment they fire. onPageStarted reports an empty title and
                // isLoading true. onPageFinished reports the WebView's title, or empty if none,
                // with isLoading false.
                BrowserWebView(
                    url = uiState.url,
                    injectionScript = bridgeScript,
                    onWebViewCreated = { wv ->
                        webView = wv
                    },
                    onPageStarted = { pageUrl ->
                        viewModel.updateWebViewState(
                            canGoBack = webView?.canGoBack() ?: false,
                            canGoForward = webView?.canGoForward() ?: false,
                            url = pageUrl,
                            title = "",
                            isLoading = true
                        )
                    },
                    onPageFinished = { pageUrl ->
                        viewModel.updateWebViewState(
                            canGoBack = webView?.canGoBack() ?: false,
                            canGoForward = webView?.canGoForward() ?: false,
                            url = pageUrl,
                            title = webView?.title ?: "",
                            isLoading = false
                        )
                    },
                    onError = { error ->
                        viewModel.onPageError(error)
                    },
                    onHandleUniversalRequest = { requestId, jsonRequest ->
                        viewModel.handleIntent(
                            Intent.HandleUniversalRequest(requestId, jsonRequest)
                        )
                    }
                )

                // Error handling overlay
                uiState.error?.let { error ->
                    ErrorOverlay(
                        message = error.toMessage(),
                        onRetry = {
                            viewModel.handleIntent(Intent.ClearError)
                        }
                    )
                }
            }
        }

        // Bottom Bar (navigation controls)
        if (!uiState.showBookmarks) {
            // The bar is hidden only while bookmarks are shown. Back and forward call the WebView
            // directly, so the view model learns of the new page only through the page callbacks
            // above. Reload both reloads the WebView and sends Intent.Reload.
            BrowserBottomBar(
                canGoBack = uiState.canGoBack,
                canGoForward = uiState.canGoForward,
                onGoBack = {
                    webView?.goBack()
                },
                onGoForward = {
                    webView?.goForward()
                },
                onReload = {
                    webView?.reload()
                    viewModel.handleIntent(Intent.Reload)
                },
                onShowBookmarks = {
                    viewModel.handleIntent(Intent.ShowBookmarks)
                }
            )
        }

        }
    }
}

/**
 * This is composable because it reads LocalStrings.current. The when must stay exhaustive over
 * BrowserError, so a new subtype needs a message here.
 */
@Composable
private fun BrowserError.toMessage(): String = when (this) {
    is BrowserError.PageLoadError -> LocalStrings.current.browserPageLoadError
    is BrowserError.BookmarkAddedSuccess -> LocalStrings.current.browserBookmarkAdded
    is BrowserError.BookmarkRemovedSuccess -> LocalStrings.current.browserBookmarkRemoved
}
