/*
 * Holds the login screen's state and turns intents into state changes or a login attempt.
 * handleIntent stores typed text or starts login. login rejects an empty password locally,
 * otherwise marks loading and checks the password with VerifyAppPasswordUseCase in viewModelScope.
 * On a confirmed match it saves the password to the session PasswordManager and sends LoginSuccess
 * through a buffered channel; otherwise it records which error occurred.
 */
package com.belrorio.wallet.feature.auth.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrorio.wallet.core.security.domain.usecase.VerifyAppPasswordUseCase
import com.belrorio.wallet.feature.auth.domain.PasswordManager
import com.belrorio.wallet.feature.auth.ui.login.LoginContract.Effect
import com.belrorio.wallet.feature.auth.ui.login.LoginContract.Intent
import com.belrorio.wallet.feature.auth.ui.login.LoginContract.LoginError
import com.belrorio.wallet.feature.auth.ui.login.LoginContract.State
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
class LoginViewModel @Inject constructor(
    private val verifyAppPasswordUseCase: VerifyAppPasswordUseCase,
    private val passwordManager: PasswordManager
) : ViewModel() {

    /**
     * The state exposed to the screen is read-only; only this class changes it, through update.
     */
    private val _uiState = MutableStateFlow(State())
    val uiState: StateFlow<State> = _uiState.asStateFlow()

    /**
     * The buffered channel keeps an effect until the screen collects it, so send does not suspend
     * and a success sent while the screen is not collecting is not lost.
     */
    private val _effect = Channel<Effect>(Channel.BUFFERED)
    val effect: Flow<Effect> = _effect.receiveAsFlow()

    /**
     * Every edit replaces the password and clears any shown error.
     */
    fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.UpdatePassword -> _uiState.update { it.copy(password = intent.password, error = null) }
            Intent.Login -> login()
        }
    }

    /**
     * 맞는 비밀번호만 세션에 보관하고 다음 화면으로 넘어간다.
     */
    private fun login() {
        val password = _uiState.value.password
        // A second Login while a check is running is ignored.
        if (_uiState.value.isLoading) return
        // An empty password is rejected here without calling the use case.
        if (password.isEmpty()) {
            _uiState.update { it.copy(error = LoginError.EMPTY_PASSWORD) }
            return
        }

        // Loading is set before the coroutine starts, so an immediate second Login already sees it
        // and returns.
        _uiState.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            val result = verifyAppPasswordUseCase(password)
            // Only a successful result holding true counts as a match; a successful false and a
            // failure both take the else branch.
            if (result.getOrNull() == true) {
                // The password is stored before the effect is sent, so the next screen can already
                // read it from PasswordManager.
                passwordManager.setPassword(password)
                _uiState.update { it.copy(isLoading = false) }
                _effect.send(Effect.LoginSuccess)
            } else {
                // For example, Result.success(false) gives WRONG_PASSWORD, and any Result.failure
                // gives VERIFICATION_FAILED.
                val error = if (result.isSuccess) LoginError.WRONG_PASSWORD else LoginError.VERIFICATION_FAILED
                _uiState.update { it.copy(isLoading = false, error = error) }
            }
        }
    }
}
