/*
 * Forwards each active blockchain id from a flow to the view model as a bridge-loading intent.
 */
package com.belrorio.wallet.feature.browser.ui

import kotlinx.coroutines.flow.FlowCollector

internal class ActiveBlockchainCollector(
    private val model: BrowserViewModel
) : FlowCollector<String?> {
    override suspend fun emit(blockchainId: String?) {
        // A null id sends no intent and leaves the state as it was.
        blockchainId?.let { id ->
            model.handleIntent(BrowserContract.Intent.LoadBlockchainBridge(id))
        }
    }
}
