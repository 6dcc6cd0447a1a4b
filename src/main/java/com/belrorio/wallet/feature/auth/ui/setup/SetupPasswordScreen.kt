package com.belrorio.wallet.feature.auth.ui.setup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belrorio.wallet.core.ui.language.LocalStrings
import com.belrorio.wallet.feature.auth.R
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

    LaunchedEffect(viewModel) {
        viewModel.effect.collect { effect ->
            when (effect) {
                Effect.SetupComplete -> onSetupComplete()
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)
    ) {
        Image(painter = painterResource(R.drawable.logo), contentDescription = null, modifier = Modifier.size(96.dp))
        Text(text = strings.authSetupTitle, style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(
            value = uiState.password,
            onValueChange = { viewModel.handleIntent(Intent.UpdatePassword(it)) },
            label = { Text(strings.authPassword) },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            modifier = Modifier.fillMaxWidth()
        )
        OutlinedTextField(
            value = uiState.confirmPassword,
            onValueChange = { viewModel.handleIntent(Intent.UpdateConfirmPassword(it)) },
            label = { Text(strings.authConfirmPassword) },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            modifier = Modifier.fillMaxWidth()
        )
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
        Button(
            onClick = { viewModel.handleIntent(Intent.Submit) },
            enabled = !uiState.isLoading,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(strings.authSetupButton)
        }
    }
}
