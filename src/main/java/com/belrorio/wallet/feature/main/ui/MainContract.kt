package com.belrorio.wallet.feature.main.ui

import com.belrorio.wallet.core.common.model.MiniApp

/**
 * 메인 화면 MVI 계약
 */
object MainContract {

    /**
     * @property activeBlockchainId 사용자가 고른(저장된) 활성 블록체인
     * @property serviceBlockchainId BlockchainService 에 올라가 있는 블록체인
     */
    data class State(
        val isLoading: Boolean = true,
        val miniApps: List<MiniApp> = emptyList(),
        val activeBlockchainId: String? = null,
        val serviceBlockchainId: String? = null,
        val error: String? = null,
    )

    sealed interface Intent {
        data class OpenMiniApp(val miniApp: MiniApp) : Intent
        data class SelectBlockchain(val blockchainId: String) : Intent
    }

    sealed interface Effect {
        data class OpenWebApp(val appId: String) : Effect
        data class OpenBlockchainApp(val appId: String) : Effect
    }
}
