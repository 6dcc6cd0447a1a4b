/*
 * Holds the password form state, validates it on submit and stores the password. Each edit
 * replaces one field and clears any error. Submit checks a snapshot of the state, marks loading
 * and saves through the use case. On success it hands the password to the password manager and
 * emits SetupComplete.
 */
package com.belrorio.wallet.feature.auth.ui.setup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrorio.wallet.core.security.domain.usecase.SaveAppPasswordUseCase
import com.belrorio.wallet.feature.auth.domain.PasswordManager
import com.belrorio.wallet.feature.auth.ui.setup.SetupPasswordContract.Effect
import com.belrorio.wallet.feature.auth.ui.setup.SetupPasswordContract.Intent
import com.belrorio.wallet.feature.auth.ui.setup.SetupPasswordContract.SetupError
import com.belrorio.wallet.feature.auth.ui.setup.SetupPasswordContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SetupPasswordViewModel @Inject constructor(
    private val saveAppPasswordUseCase: SaveAppPasswordUseCase,
    private val passwordManager: PasswordManager
) : ViewModel() {

    private val _uiState = MutableStateFlow(State())
    val uiState: StateFlow<State> = _uiState.asStateFlow()

    /**
     * Buffered so SetupComplete is kept until the screen collects it, even if no collector is
     * active when it is sent.
     */
    private val _effect = Channel<Effect>(Channel.BUFFERED)
    val effect: Flow<Effect> = _effect.receiveAsFlow()

    fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.UpdatePassword -> _uiState.update { it.copy(password = intent.password, error = null) }
            is Intent.UpdateConfirmPassword -> _uiState.update { it.copy(confirmPassword = intent.confirmPassword, error = null) }
            Intent.Submit -> submit()
        }
    }

    /**
     * 빈 칸이나 불일치면 아무것도 저장하지 않고 메시지만 보여준다.
     */
    private fun submit() {
        val state = _uiState.value
        // A second Submit while a save is running is ignored.
        if (state.isLoading) return
        // Emptiness is checked first, so password "" with confirmation "a" gives EMPTY_PASSWORD,
        // not PASSWORD_MISMATCH.
        val error = when {
            state.password.isEmpty() || state.confirmPassword.isEmpty() -> SetupError.EMPTY_PASSWORD
            state.password != state.confirmPassword -> SetupError.PASSWORD_MISMATCH
            else -> null
        }
        if (error != null) {
            _uiState.update { it.copy(error = error) }
            return
        }

        _uiState.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            // Uses the validated snapshot, so typing during the save does not change what gets
            // stored.
            val result = saveAppPasswordUseCase(state.password)
            if (result.isSuccess) {
                // Reached only after the use case reports success; on failure the password manager
                // is not touched.
                passwordManager.setPassword(state.password)
                // Loading is cleared before the effect is sent, so the button is enabled again
                // when navigation is triggered.
                _uiState.update { it.copy(isLoading = false) }
                _effect.send(Effect.SetupComplete)
            } else {
                _uiState.update { it.copy(isLoading = false, error = SetupError.SAVE_FAILED) }
            }
        }
    }
}
