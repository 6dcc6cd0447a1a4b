/*
 * Hosts a single blockchain mini-app's own page in an Activity started with an appId extra.
 * onCreate sets the theme and the localized strings. BlockchainScreen then asks
 * BlockchainViewModel to initialize that app and renders a loading, error or web view state. The
 * web view loads the manifest's main page from the app's install path. The ViewModel's
 * NavigateBack effect finishes the Activity.
 */
package com.belrorio.wallet.feature.miniapp.blockchain

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belrorio.wallet.core.ui.components.Header
import com.belrorio.wallet.core.ui.language.LocalStrings
import com.belrorio.wallet.core.ui.language.getStringsForLanguage
import com.belrorio.wallet.core.ui.theme.BusanWalletTheme
import com.belrorio.wallet.feature.miniapp.R
import com.belrorio.wallet.feature.miniapp.blockchain.ui.BlockchainContract
import com.belrorio.wallet.feature.miniapp.blockchain.ui.BlockchainViewModel
import com.belrorio.wallet.feature.miniapp.blockchain.ui.components.BlockchainWebView
import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppFileManager
import com.belrorio.wallet.feature.miniapp.common.ui.components.ErrorContent
import com.belrorio.wallet.feature.miniapp.common.webview.WebViewFactory
import com.belrorio.wallet.ui.language.LanguageViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

/**
 * 블록체인 미니앱의 자체 화면 (manifest.main)
 */
@AndroidEntryPoint
class BlockchainActivity : Hilt_BlockchainActivity() {

    @Inject
    lateinit var fileManager: MiniAppFileManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the window is created with it.
        setTheme(R.style.Theme_BusanWallet)
        super.onCreate(savedInstanceState)
        // With no appId there is nothing to show, so the Activity finishes and setContent is
        // skipped.
        val appId = intent.getStringExtra(EXTRA_APP_ID) ?: return finish()
        setContent {
            val languageViewModel: LanguageViewModel = hiltViewModel()
            val language by languageViewModel.language.collectAsStateWithLifecycle()
            BusanWalletTheme {
                // The strings are rebuilt from the collected language, so the screen follows
                // language changes while it is open.
                CompositionLocalProvider(LocalStrings provides getStringsForLanguage(language)) {
                    // The injected file manager is passed down, so the web view and the base path
                    // both use this one instance.
                    BlockchainScreen(appId = appId, fileManager = fileManager, onBack = ::finish)
                }
            }
        }
    }

    companion object {
        /**
         * Callers put the appId under this key, and onCreate reads it back from the same key.
         */
        const val EXTRA_APP_ID = "appId"
    }
}

@Composable
private fun BlockchainScreen(
    appId: String,
    fileManager: MiniAppFileManager,
    onBack: () -> Unit,
    viewModel: BlockchainViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val strings = LocalStrings.current

    // Keyed on appId, so Initialize runs once per appId while this stays composed. The retry
    // button sends the same intent again.
    LaunchedEffect(appId) {
        viewModel.handleIntent(BlockchainContract.Intent.Initialize(appId))
    }
    // Back presses go through the ViewModel, which answers with NavigateBack. Only that effect
    // finishes the Activity.
    LaunchedEffect(viewModel) {
        viewModel.effect.collect { effect ->
            when (effect) {
                BlockchainContract.Effect.NavigateBack -> onBack()
            }
        }
    }

    Scaffold(
        topBar = {
            Header(
                title = uiState.manifest?.name ?: appId,
                showBackButton = true,
                onBackClick = { viewModel.handleIntent(BlockchainContract.Intent.NavigateBack) },
                showBlockchainInfo = true,
                blockchainName = when {
                    // Connection state is checked first, so the header says connecting until the
                    // service connects, whatever isActive holds.
                    !uiState.isServiceConnected -> strings.blockchainServiceConnecting
                    uiState.isActive -> strings.blockchainActive
                    else -> strings.blockchainInactive
                }
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center
        ) {
            val manifest = uiState.manifest
            val error = uiState.error
            when {
                // Loading wins first, then error, then content; if none applies, the box stays
                // empty.
                uiState.isLoading -> CircularProgressIndicator()
                error != null -> ErrorContent(
                    error = "${strings.errorOccurred}\n$error",
                    onRetry = { viewModel.handleIntent(BlockchainContract.Intent.Initialize(appId)) }
                )
                // manifest.main is resolved against the app's base path into a page URL, with
                // useVirtualHost set to false. It is loaded once the web view has been created.
                manifest != null -> BlockchainWebView(
                    blockchainId = appId,
                    manifest = manifest,
                    fileManager = fileManager,
                    onWebViewCreated = { webView ->
                        val basePath = File(fileManager.getMiniAppBasePath(appId))
                        webView.loadUrl(WebViewFactory.pageUrl(appId, basePath, manifest.main, useVirtualHost = false))
                    }
                )
            }
        }
    }
}
