/*
 * Hosts one mini-app in a Compose screen. It reads the app ID from the launching intent and closes
 * at once if none is given. Otherwise it renders WebAppScreen with a Hilt ViewModel, the injected
 * file manager and the current language.
 */
package com.belrorio.wallet.feature.miniapp.webapp

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belrorio.wallet.core.ui.theme.BusanWalletTheme
import com.belrorio.wallet.feature.miniapp.R
import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppFileManager
import com.belrorio.wallet.feature.miniapp.webapp.ui.WebAppScreen
import com.belrorio.wallet.ui.language.LanguageViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 웹 앱 미니앱 하나([EXTRA_APP_ID])를 띄우는 화면
 */
@AndroidEntryPoint
class WebAppActivity : Hilt_WebAppActivity() {

    @Inject
    lateinit var fileManager: MiniAppFileManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies before any window content is
        // created.
        setTheme(R.style.Theme_BusanWallet)
        super.onCreate(savedInstanceState)
        // Without the extra, the activity finishes and returns before setContent, so nothing is
        // shown.
        val appId = intent.getStringExtra(EXTRA_APP_ID) ?: return finish()
        setContent {
            val languageViewModel: LanguageViewModel = hiltViewModel()
            // The language is collected with lifecycle awareness, so collection pauses while the
            // activity is stopped, and each change recomposes WebAppScreen.
            val language by languageViewModel.language.collectAsStateWithLifecycle()
            BusanWalletTheme {
                WebAppScreen(
                    appId = appId,
                    viewModel = hiltViewModel(),
                    fileManager = fileManager,
                    language = language
                )
            }
        }
    }

    companion object {
        /**
         * Intent extra key; callers put the mini-app ID under this name.
         */
        const val EXTRA_APP_ID = "appId"
    }
}
