/*
 * Defines the setup screen's state, the actions the view model accepts, the one-shot completion
 * signal and the three error kinds. A null error means no message is shown.
 */
package com.belrorio.wallet.feature.auth.ui.setup

object SetupPasswordContract {
    data class State(
        val password: String = "",
        val confirmPassword: String = "",
        val isLoading: Boolean = false,
        val error: SetupError? = null
    )

    sealed interface Intent {
        data class UpdatePassword(val password: String) : Intent
        data class UpdateConfirmPassword(val confirmPassword: String) : Intent
        data object Submit : Intent
    }

    sealed interface Effect {
        data object SetupComplete : Effect
    }

    enum class SetupError { EMPTY_PASSWORD, PASSWORD_MISMATCH, SAVE_FAILED }
}
