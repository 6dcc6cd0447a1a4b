/*
 * Entry activity that sets the theme and the user's chosen language, then shows exactly one of the
 * password setup, login or main screens. The language comes from LanguageViewModel as
 * lifecycle-aware state and is turned into a Strings instance through LocalStrings for all screens
 * below. AppContent picks the first screen once in an effect, using the session password held by
 * the singleton PasswordManager and the stored-password check. The setup and login screens then
 * switch to the main screen through their completion callbacks.
 */
package com.belrorio.wallet

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belrorio.wallet.core.security.domain.usecase.VerifyAppPasswordUseCase
import com.belrorio.wallet.core.ui.language.LocalStrings
import com.belrorio.wallet.core.ui.language.getStringsForLanguage
import com.belrorio.wallet.core.ui.theme.BusanWalletTheme
import com.belrorio.wallet.feature.auth.domain.PasswordManager
import com.belrorio.wallet.feature.auth.ui.login.LoginScreen
import com.belrorio.wallet.feature.auth.ui.setup.SetupPasswordScreen
import com.belrorio.wallet.feature.main.ui.MainScreen
import com.belrorio.wallet.ui.language.LanguageViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 앱 시작 화면: 비밀번호가 없으면 설정, 있으면 로그인, 그 다음 메인 화면
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var verifyAppPasswordUseCase: VerifyAppPasswordUseCase

    @Inject
    lateinit var passwordManager: PasswordManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The ViewModel is scoped to this activity, so the same instance, and so the same
            // language state, survives recomposition.
            val languageViewModel: LanguageViewModel = hiltViewModel()
            val language by languageViewModel.language.collectAsStateWithLifecycle()
            BusanWalletTheme {
                // LocalStrings is a static composition local, so a language change recomposes the
                // whole content below it and every screen switches at once.
                CompositionLocalProvider(LocalStrings provides getStringsForLanguage(language)) {
                    Surface(modifier = Modifier.fillMaxSize()) { AppContent() }
                }
            }
        }
    }

    private enum class Screen { SETUP, LOGIN, MAIN }

    @Composable
    private fun AppContent() {
        // Null means the start screen has not been decided yet. Because this is plain remember,
        // the state is lost on activity recreation and the effect decides again.
        var screen by remember { mutableStateOf<Screen?>(null) }
        // Keyed on Unit, so the decision runs once per composition of AppContent, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            // 이번 세션에 이미 로그인했으면 (액티비티 재생성) 바로 메인
            screen = when {
                // PasswordManager is a singleton that outlives the activity, so a password set by
                // an earlier login or setup still sends the user straight to MAIN.
                passwordManager.getPassword() != null -> Screen.MAIN
                verifyAppPasswordUseCase.hasPassword() -> Screen.LOGIN
                else -> Screen.SETUP
            }
        }
        when (screen) {
            Screen.SETUP -> SetupPasswordScreen(onSetupComplete = { screen = Screen.MAIN })
            Screen.LOGIN -> LoginScreen(onLoginSuccess = { screen = Screen.MAIN })
            Screen.MAIN -> MainScreen()
            // Nothing is drawn while the first screen is still being decided.
            null -> Unit
        }
    }
}
