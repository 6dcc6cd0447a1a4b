/*
 * Defines the settings screen's state, the user actions it accepts and its one-shot navigation
 * effects, pairing each Click intent with a Navigate effect.
 */
package com.belrorio.wallet.feature.settings.ui

import com.belrorio.wallet.core.common.model.Language

object SettingsContract {
    /**
     * The KOREAN default matches LanguageRepositoryImpl's fallback when nothing is stored.
     */
    data class SettingsState(
        val language: Language = Language.KOREAN,
    )

    sealed interface SettingsIntent {
        /**
         * ChangeLanguage is the only intent that carries data and has no matching effect.
         */
        data class ChangeLanguage(val language: Language) : SettingsIntent
        data object ClickHelp : SettingsIntent
        data object ClickFAQ : SettingsIntent
        data object ClickAppInfo : SettingsIntent
        data object ClickLicense : SettingsIntent
    }

    sealed interface SettingsEffect {
        data object NavigateToHelp : SettingsEffect
        data object NavigateToFAQ : SettingsEffect
        data object NavigateToAppInfo : SettingsEffect
        data object NavigateToLicense : SettingsEffect
    }
}
