/*
 * Defines the web app screen's state, the user and page actions the ViewModel handles, and the
 * one-shot effects it sends back.
 */
package com.belrorio.wallet.feature.miniapp.webapp.ui

import com.belrorio.wallet.core.common.model.MiniAppManifest

object WebAppContract {

    /**
     * The defaults describe the screen before initialize: not loading, no manifest or URL, not
     * connected, and no pending transaction.
     */
    data class State(
        val isLoading: Boolean = false,
        val error: String? = null,
        val manifest: MiniAppManifest? = null,
        val webUrl: String? = null,
        val activeBlockchainName: String? = null,
        val isServiceConnected: Boolean = false,
        val connectionTimeout: Boolean = false,
        val showTransactionApproval: Boolean = false,
        val pendingTransactionJson: String? = null
    )

    sealed interface Intent {
        data object NavigateBack : Intent
        data object DismissError : Intent
        /**
         * transactionData is the JSON the page passed through the bridge; it is held as
         * pendingTransactionJson until the user approves or rejects it.
         */
        data class RequestTransaction(val transactionData: String) : Intent
        data object ApproveTransaction : Intent
        data object RejectTransaction : Intent
        data object DismissTransactionApproval : Intent
        data object RetryServiceConnection : Intent
    }

    /**
     * Effects are delivered once through a channel rather than kept in State, so a recomposition
     * cannot replay them.
     */
    sealed interface Effect {
        data object NavigateBack : Effect
        /**
         * The response and error effects carry the answer back to the page that is waiting on its
         * request.
         */
        data class SendTransactionResponse(val responseJson: String) : Effect
        data class SendTransactionError(val error: String) : Effect
    }
}
