/*
 * Login screen contract: the UI state, the user intents, the one-time effects and the error kinds
 * shared by LoginViewModel and LoginScreen.
 */
package com.belrorio.wallet.feature.auth.ui.login

object LoginContract {
    /**
     * State starts with an empty password, no loading and no error.
     */
    data class State(
        val password: String = "",
        val isLoading: Boolean = false,
        val error: LoginError? = null
    )

    sealed interface Intent {
        data class UpdatePassword(val password: String) : Intent
        data object Login : Intent
    }

    sealed interface Effect {
        /**
         * Effects are delivered once each, unlike State, which is re-read on every recomposition.
         */
        data object LoginSuccess : Effect
    }

    /**
     * WRONG_PASSWORD means the check ran and failed; VERIFICATION_FAILED means the check itself
     * failed.
     */
    enum class LoginError { EMPTY_PASSWORD, WRONG_PASSWORD, VERIFICATION_FAILED }
}
