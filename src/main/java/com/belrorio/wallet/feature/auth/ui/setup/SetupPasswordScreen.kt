/*
 * Renders the first-run password form from the view model's state and forwards each edit and the
 * submit tap as intents. Typed text goes to the view model, comes back through uiState and fills
 * the two fields. The view model's one-shot effect triggers navigation through onSetupComplete. An
 * error, when set, is shown as a red line above the button.
 */
package com.belrorio.wallet.feature.auth.ui.setup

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
import com.belrorio.wallet.feature.auth.ui.setup.SetupPasswordContract.Effect
import com.belrorio.wallet.feature.auth.ui.setup.SetupPasswordContract.Intent
import com.belrorio.wallet.feature.auth.ui.setup.SetupPasswordContract.SetupError

/**
 * 첫 실행 때 앱 비밀번호를 정하는 화면
 */
@Composable
fun SetupPasswordScreen(
    onSetupComplete: () -> Unit,
    viewModel: SetupPasswordViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val strings = LocalStrings.current

    // Keyed on the view model, so the collector starts once and survives recompositions; it
    // restarts only if a different view model instance is supplied.
    LaunchedEffect(viewModel) {
        viewModel.effect.collect { effect ->
            when (effect) {
                Effect.SetupComplete -> onSetupComplete()
            }
        }
    }

    AuthLayout(title = strings.authSetupTitle) {
        PasswordField(
            value = uiState.password,
            onValueChange = { viewModel.handleIntent(Intent.UpdatePassword(it)) },
            label = strings.authPassword
        )
        PasswordField(
            value = uiState.confirmPassword,
            onValueChange = { viewModel.handleIntent(Intent.UpdateConfirmPassword(it)) },
            label = strings.authConfirmPassword
        )
        // Each error kind maps to one message, and SAVE_FAILED uses the generic error text.
        uiState.error?.let { error ->
            Text(
                text = when (error) {
                    SetupError.EMPTY_PASSWORD -> strings.authEmptyPassword
                    SetupError.PASSWORD_MISMATCH -> strings.authPasswordMismatch
                    SetupError.SAVE_FAILED -> strings.errorOccurred
                },
                color = MaterialTheme.colorScheme.error
            )
        }
        // Disabled while a save is running, matching the isLoading guard in submit.
        Button(
            onClick = { viewModel.handleIntent(Intent.Submit) },
            enabled = !uiState.isLoading,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(strings.authSetupButton)
        }
    }
}
