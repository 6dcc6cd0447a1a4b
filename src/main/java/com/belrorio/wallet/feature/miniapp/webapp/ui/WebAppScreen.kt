/*
 * Runs a mini app inside a WebView-backed screen and drives it from the view model's UI state and
 * effect stream. The view model is started for the given app id, and the state selects a spinner,
 * an error view or the web content. The WebView instance is kept in composition state once the web
 * view reports ready. Later URL loads and JavaScript event dispatches from view model effects go
 * through that reference and are skipped while it is still null. Page transaction requests and
 * sheet button presses go back to the view model as intents, and an approval sheet overlays the
 * screen while a transaction is pending.
 */
package com.belrorio.wallet.feature.miniapp.webapp.ui

import android.util.Log
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belrorio.wallet.core.common.model.Language
import com.belrorio.wallet.core.ui.components.Header
import com.belrorio.wallet.core.ui.language.LocalStrings
import com.belrorio.wallet.core.ui.language.getStringsForLanguage
import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppFileManager
import com.belrorio.wallet.feature.miniapp.common.ui.components.ErrorContent
import com.belrorio.wallet.feature.miniapp.common.ui.components.ResponsiveWebViewContainer
import com.belrorio.wallet.feature.miniapp.common.ui.components.ServiceConnectionCard
import com.belrorio.wallet.feature.miniapp.webapp.ui.components.TransactionApprovalBottomSheet
import com.belrorio.wallet.feature.miniapp.webapp.ui.components.WebAppWebView
import org.json.JSONObject

/**
 * Resolves the strings for the given language and provides them through LocalStrings, so nested
 * components read them from LocalStrings.current instead of taking a parameter.
 */
@Composable
fun WebAppScreen(
    appId: String,
    viewModel: WebAppViewModel,
    fileManager: MiniAppFileManager,
    language: Language = Language.KOREAN
) {
    val strings = getStringsForLanguage(language)
    
    CompositionLocalProvider(LocalStrings provides strings) {
        WebAppScreenContent(
            appId = appId,
            viewModel = viewModel,
            fileManager = fileManager
        )
    }
}

@Composable
private fun WebAppScreenContent(
    appId: String,
    viewModel: WebAppViewModel,
    fileManager: MiniAppFileManager
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Stays null until WebAppWebView calls onWebViewReady, so the URL load and script dispatches
    // below do nothing before then.
    var webView by remember { mutableStateOf<WebView?>(null) }
    val strings = LocalStrings.current

    // Initialize when screen appears
    LaunchedEffect(appId) {
        // Keyed on appId, so initialization runs once per app id and runs again only when the id
        // changes.
        viewModel.initialize(appId)
    }

    // Load URL into WebView when ready
    LaunchedEffect(uiState.webUrl) {
        // A null URL loads nothing, and the load is also skipped if the WebView has not been
        // captured yet when webUrl changes.
        uiState.webUrl?.let { url ->
            webView?.loadUrl(url)
        }
    }

    // Handle effects from ViewModel (e.g., sending transaction responses)
    LaunchedEffect(viewModel) {
        // Collection lasts as long as this composition holds the same view model, and effects
        // other than the two transaction cases are ignored.
        viewModel.effect.collect { effect ->
            when (effect) {
                is WebAppContract.Effect.SendTransactionResponse -> {
                    // Send response to WebView via JavaScript
                    val jsCode = """
                        (function() {
                            const event = new CustomEvent('transactionResponse', {
                                detail: ${effect.responseJson}
                            });
                            window.dispatchEvent(event);
                        })();
                    """.trimIndent()
                    // responseJson is spliced in unquoted as the event detail, so it must already
                    // be a well-formed JavaScript value, such as a JSON object.
                    webView?.evaluateJavascript(jsCode, null)
                }
                is WebAppContract.Effect.SendTransactionError -> {
                    // Send error to WebView as an escaped string literal
                    val jsCode = """
                        (function() {
                            const event = new CustomEvent('transactionError', {
                                detail: { error: ${JSONObject.quote(effect.error)} }
                            });
                            window.dispatchEvent(event);
                        })();
                    """.trimIndent()
                    // JSONObject.quote wraps the message in double quotes and escapes embedded
                    // quotes and backslashes, so an error such as bad "nonce" arrives in the page
                    // as the string literal "bad \"nonce\"".
                    webView?.evaluateJavascript(jsCode, null)
                }
                else -> {}
            }
        }
    }

    Scaffold(
        topBar = {
            Header(
                title = strings.headerTitle,
                showBackButton = false,
                onBackClick = remember(viewModel) { { viewModel.handleIntent(WebAppContract.Intent.NavigateBack) } },
                showBlockchainInfo = uiState.activeBlockchainName?.isNotEmpty() == true,
                blockchainName = uiState.activeBlockchainName
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center
        ) {
            // Branch order sets precedence: loading hides any error, and an error hides the web
            // content.
            when {
                uiState.isLoading -> {
                    CircularProgressIndicator()
                }
                
                uiState.error != null -> {
                    // uiState is a delegated property and cannot be smart-cast, so the elvis
                    // operator supplies a non-null String for the parameter.
                    ErrorContent(
                        error = uiState.error ?: "오류가 발생했습니다",
                        onRetry = remember(viewModel, appId) {
                            {
                                // The error is dismissed before initialization is started again,
                                // so the retry begins from a state with no error.
                                viewModel.handleIntent(WebAppContract.Intent.DismissError)
                                viewModel.initialize(appId)
                            }
                        }
                    )
                }

                else -> {
                    // With no manifest, the content branch renders nothing inside the box.
                    uiState.manifest?.let { manifest ->
                        ResponsiveWebViewContainer {
                            WebAppWebView(
                                appId = appId,
                                manifest = manifest,
                                fileManager = fileManager,
                                onTransactionRequest = remember(viewModel) {
                                    { transactionData ->
                                        viewModel.handleIntent(
                                            WebAppContract.Intent.RequestTransaction(transactionData)
                                        )
                                    }
                                },
                                onVpRequest = remember {
                                    { vpRequest ->
                                        Log.w("WebAppScreen", "VP request received but feature is disabled")
                                    }
                                },
                                onWebViewReady = remember(viewModel) {
                                    {
                                        // The reference is stored before the view model is
                                        // notified, so work started by onWebViewReady can already
                                        // reach the WebView.
                                        webView = it
                                        viewModel.onWebViewReady()
                                    }
                                }
                            )
                        }
                    }
                }
            }

            // Show connection error if service failed to connect
            if (!uiState.isServiceConnected && uiState.connectionTimeout) {
                // Drawn after the main content in the same box, so it overlays it, and it appears
                // only when the service is disconnected and the timeout flag is set.
                ServiceConnectionCard(
                    onRetry = remember(viewModel) {
                        { viewModel.handleIntent(WebAppContract.Intent.RetryServiceConnection) }
                    }
                )
            }
        }
    }

    // Show transaction approval bottom sheet when pending
    if (uiState.showTransactionApproval && uiState.pendingTransactionJson != null) {
        // The sheet sits outside the Scaffold, and the non-null assertion relies on the null check
        // in the enclosing condition.
        TransactionApprovalBottomSheet(
            blockchainType = uiState.activeBlockchainName ?: "Blockchain",
            transactionJson = uiState.pendingTransactionJson!!,
            onApprove = remember(viewModel) {
                { viewModel.handleIntent(WebAppContract.Intent.ApproveTransaction) }
            },
            onReject = remember(viewModel) {
                { viewModel.handleIntent(WebAppContract.Intent.RejectTransaction) }
            },
            onDismiss = remember(viewModel) {
                { viewModel.handleIntent(WebAppContract.Intent.DismissTransactionApproval) }
            }
        )
    }

}
