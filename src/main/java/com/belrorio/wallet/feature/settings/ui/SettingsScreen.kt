/*
 * Renders the settings page as a scrolling column holding a language picker and two sections of
 * tappable rows, all driven by SettingsViewModel. Taps never navigate directly: each becomes a
 * SettingsIntent sent to the view model, which answers with a SettingsEffect that this screen maps
 * onto the matching caller callback. Display state arrives through uiState, while one-off
 * navigation travels on the separate effect stream.
 */
package com.belrorio.wallet.feature.settings.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.QuestionAnswer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belrorio.wallet.core.ui.language.LocalStrings
import com.belrorio.wallet.feature.settings.ui.SettingsContract.SettingsEffect
import com.belrorio.wallet.feature.settings.ui.SettingsContract.SettingsIntent
import com.belrorio.wallet.feature.settings.ui.components.LanguageSection
import com.belrorio.wallet.feature.settings.ui.components.SettingsListItem
import com.belrorio.wallet.feature.settings.ui.components.SettingsSection
import kotlinx.coroutines.flow.collectLatest

/**
 * The navigation callbacks default to no-ops, so if one is omitted the tap still reaches the view
 * model but its effect leads nowhere.
 */
@Composable
fun SettingsScreen(
    modifier: Modifier = Modifier,
    onNavigateToHelp: () -> Unit = {},
    onNavigateToFAQ: () -> Unit = {},
    onNavigateToAppInfo: () -> Unit = {},
    onNavigateToLicense: () -> Unit = {},
    viewModel: SettingsViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, so uiState keeps its last value
    // until the screen is visible again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val strings = LocalStrings.current

    // Keyed on the view model, so recomposition does not restart the collector; it restarts only
    // for a new instance and is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        // collectLatest cancels an unfinished handler when a newer effect arrives, but these
        // handlers only call plain callbacks and finish at once.
        viewModel.effect.collectLatest { effect ->
            when (effect) {
                SettingsEffect.NavigateToHelp -> onNavigateToHelp()
                SettingsEffect.NavigateToFAQ -> onNavigateToFAQ()
                SettingsEffect.NavigateToAppInfo -> onNavigateToAppInfo()
                SettingsEffect.NavigateToLicense -> onNavigateToLicense()
            }
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp)
    ) {
        Spacer(modifier = Modifier.height(20.dp))

        // remember keyed on viewModel keeps the same lambda across recompositions, giving
        // LanguageSection a stable callback; every row below uses the same pattern.
        LanguageSection(
            language = uiState.language,
            onLanguageChange = remember(viewModel) {
                {
                    newLanguage ->
                    viewModel.handleIntent(SettingsIntent.ChangeLanguage(newLanguage))
                }
            }
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Help and FAQ rows each send their click intent instead of navigating themselves.
        SettingsSection(title = strings.settingsSupportSection) {
            SettingsListItem(
                title = strings.settingsHelp,
                description = strings.settingsHelpDescription,
                icon = Icons.AutoMirrored.Outlined.HelpOutline,
                onClick = remember(viewModel) {
                    { viewModel.handleIntent(SettingsIntent.ClickHelp) }
                }
            )
            SettingsListItem(
                title = strings.settingsFaq,
                description = strings.settingsFaqDescription,
                icon = Icons.Outlined.QuestionAnswer,
                onClick = remember(viewModel) {
                    { viewModel.handleIntent(SettingsIntent.ClickFAQ) }
                }
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // App info and License rows follow the same intent-then-effect path to their callbacks.
        SettingsSection(title = strings.settingsAboutSection) {
            SettingsListItem(
                title = strings.settingsAppInfo,
                description = strings.settingsAppInfoDescription,
                icon = Icons.Outlined.Info,
                onClick = remember(viewModel) {
                    { viewModel.handleIntent(SettingsIntent.ClickAppInfo) }
                }
            )
            SettingsListItem(
                title = strings.settingsLicense,
                description = strings.settingsLicenseDescription,
                icon = Icons.Outlined.Description,
                onClick = remember(viewModel) {
                    { viewModel.handleIntent(SettingsIntent.ClickLicense) }
                }
            )
        }

        // Bottom spacing lets the last row clear the screen edge when scrolled to the end.
        Spacer(modifier = Modifier.height(32.dp))
    }
}
