/*
 * Groups the blockchain screen's UI state, the intents it sends to BlockchainViewModel and the
 * one-shot effects it gets back; state starts loading, with no manifest, error or connection.
 */
package com.belrorio.wallet.feature.miniapp.blockchain.ui

import com.belrorio.wallet.core.common.model.MiniAppManifest

class BlockchainContract {
    /**
     * @property isActive BlockchainService 가 이 블록체인을 활성으로 알려주는지
     */
    data class State(
        val isLoading: Boolean = true,
        val manifest: MiniAppManifest? = null,
        val error: String? = null,
        val isServiceConnected: Boolean = false,
        val isActive: Boolean = false,
    )

    /**
     * Initialize carries the mini app's ID; NavigateBack only asks the model for the matching
     * effect.
     */
    sealed interface Intent {
        data class Initialize(val appId: String) : Intent
        data object NavigateBack : Intent
    }

    sealed interface Effect {
        data object NavigateBack : Effect
    }
}
