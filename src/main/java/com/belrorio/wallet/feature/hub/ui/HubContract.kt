package com.belrorio.wallet.feature.hub.ui

import com.belrorio.wallet.feature.hub.domain.usecase.HubMiniApp

object HubContract {
    /**
     * @property busyAppId 설치/삭제가 진행 중인 앱
     * @property error 마지막 실패. Retry 가 그 작업을 다시 한다.
     */
    data class State(
        val apps: List<HubMiniApp> = emptyList(),
        val isLoading: Boolean = false,
        val busyAppId: String? = null,
        val error: HubError? = null,
    )

    sealed interface Intent {
        data object LoadApps : Intent
        data class Install(val appId: String) : Intent
        data class Uninstall(val appId: String) : Intent
        data object Retry : Intent
    }

    sealed interface HubError {
        data object LoadFailed : HubError
        data class InstallFailed(val appId: String) : HubError
        data class UninstallFailed(val appId: String) : HubError
    }
}
