/*
 * Draws the login form from LoginViewModel's state and sends user actions back to it as intents. A
 * password field reports each edit, an error line appears when the state holds an error, and the
 * button requests login. A separate effect collector calls onLoginSuccess when the ViewModel
 * reports success, which MainActivity uses to switch to the main screen.
 */
package com.belrorio.wallet.feature.auth.ui.login

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belrorio.wallet.core.ui.language.LocalStrings
import com.belrorio.wallet.feature.auth.ui.AuthLayout
import com.belrorio.wallet.feature.auth.ui.PasswordField
import com.belrorio.wallet.feature.auth.ui.login.LoginContract.Effect
import com.belrorio.wallet.feature.auth.ui.login.LoginContract.Intent
import com.belrorio.wallet.feature.auth.ui.login.LoginContract.LoginError

/**
 * 저장된 앱 비밀번호로 로그인하는 화면
 */
@Composable
fun LoginScreen(
    onLoginSuccess: () -> Unit,
    viewModel: LoginViewModel = hiltViewModel()
) {
    // Collection follows the lifecycle, so state updates are not gathered while the screen is
    // stopped.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val strings = LocalStrings.current

    // Keyed on the ViewModel, so the collector starts once and restarts only for a different
    // instance. The effect flow comes from a channel, so each effect reaches a single collector
    // once.
    LaunchedEffect(viewModel) {
        viewModel.effect.collect { effect ->
            when (effect) {
                Effect.LoginSuccess -> onLoginSuccess()
            }
        }
    }

    AuthLayout(title = strings.authLoginTitle) {
        PasswordField(
            value = uiState.password,
            onValueChange = { viewModel.handleIntent(Intent.UpdatePassword(it)) },
            label = strings.authPassword
        )
        // The error line appears only while the state holds an error; typing clears it, because
        // UpdatePassword resets error to null.
        uiState.error?.let { error ->
            Text(
                text = when (error) {
                    LoginError.EMPTY_PASSWORD -> strings.authEmptyPassword
                    LoginError.WRONG_PASSWORD -> strings.authWrongPassword
                    // A failed check shows the generic error text instead of "wrong password".
                    LoginError.VERIFICATION_FAILED -> strings.errorOccurred
                },
                color = MaterialTheme.colorScheme.error
            )
        }
        // The button is disabled while a check runs. LoginViewModel also ignores Login while
        // loading, so a tap slipping through before recomposition does nothing.
        Button(
            onClick = { viewModel.handleIntent(Intent.Login) },
            enabled = !uiState.isLoading,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(strings.authLoginButton)
        }
    }
}
