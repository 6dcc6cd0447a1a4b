/*
 * Holds the hub tab state and turns each Intent into a call to one of three use cases, run in
 * viewModelScope. Loading replaces the whole app list. Install and uninstall share one path: mark
 * the app busy, run the action, then patch only that app's isInstalled flag. A failure is stored
 * as a HubError that carries what Retry needs to repeat the same operation.
 */
package com.belrorio.wallet.feature.hub.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrorio.wallet.core.common.result.MiniAppResult
import com.belrorio.wallet.feature.hub.domain.usecase.GetHubMiniAppsUseCase
import com.belrorio.wallet.feature.hub.domain.usecase.InstallMiniAppFromHubUseCase
import com.belrorio.wallet.feature.hub.domain.usecase.UninstallMiniAppUseCase
import com.belrorio.wallet.feature.hub.ui.HubContract.HubError
import com.belrorio.wallet.feature.hub.ui.HubContract.Intent
import com.belrorio.wallet.feature.hub.ui.HubContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class HubViewModel @Inject constructor(
    private val getHubMiniAppsUseCase: GetHubMiniAppsUseCase,
    private val installMiniAppFromHubUseCase: InstallMiniAppFromHubUseCase,
    private val uninstallMiniAppUseCase: UninstallMiniAppUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(State())
    val uiState: StateFlow<State> = _uiState.asStateFlow()

    /**
     * The catalogue is requested as soon as the ViewModel is created, so the screen opens in the
     * loading state.
     */
    init {
        loadApps()
    }

    fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.LoadApps -> loadApps()
            is Intent.Install -> install(intent.appId)
            is Intent.Uninstall -> uninstall(intent.appId)
            // Retry repeats whatever the last stored error describes. With no stored error it does
            // nothing.
            Intent.Retry -> when (val error = _uiState.value.error) {
                HubError.LoadFailed -> loadApps()
                is HubError.InstallFailed -> install(error.appId)
                is HubError.UninstallFailed -> uninstall(error.appId)
                null -> Unit
            }
        }
    }

    private fun loadApps() {
        // isLoading is set and error cleared before launching, so the spinner shows and the error
        // row hides at once.
        _uiState.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            val result = getHubMiniAppsUseCase()
            _uiState.update {
                when (result) {
                    is MiniAppResult.Success -> it.copy(isLoading = false, apps = result.data)
                    is MiniAppResult.Error -> it.copy(isLoading = false, error = HubError.LoadFailed)
                }
            }
        }
    }

    private fun install(appId: String) =
        changeApp(appId, installed = true, HubError.InstallFailed(appId)) { installMiniAppFromHubUseCase(appId) }

    private fun uninstall(appId: String) =
        changeApp(appId, installed = false, HubError.UninstallFailed(appId)) { uninstallMiniAppUseCase(appId) }

    /**
     * installed is the flag to set on success, and failure is the error to store otherwise. Beyond
     * checking for Success, the action's result is ignored.
     */
    private fun changeApp(appId: String, installed: Boolean, failure: HubError, action: suspend () -> MiniAppResult<*>) {
        _uiState.update { it.copy(busyAppId = appId, error = null) }
        viewModelScope.launch {
            // Only Success counts. Any kind of Error leads to the failure passed in.
            val succeeded = action() is MiniAppResult.Success
            _uiState.update { state ->
                state.copy(
                    busyAppId = null,
                    apps = if (succeeded) {
                        // Patches the local list instead of reloading it. For example, installing
                        // b in [a(false), b(false)] gives [a(false), b(true)], and entries with
                        // other ids are untouched.
                        state.apps.map { if (it.appId == appId) it.copy(isInstalled = installed) else it }
                    } else {
                        state.apps
                    },
                    error = if (succeeded) null else failure,
                )
            }
        }
    }
}
