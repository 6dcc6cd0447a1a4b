/*
 * Loads a blockchain's bridge script through the view model's file manager, using the script
 * reference held in the given bridge config.
 */
package com.belrorio.wallet.feature.browser.ui

import com.belrorio.wallet.core.common.model.BridgeConfig
import com.belrorio.wallet.core.common.result.MiniAppResult

internal suspend fun BrowserViewModel.loadBlockchainBridgeScript(
    blockchainId: String,
    bridgeConfig: BridgeConfig
): MiniAppResult<String> {
    // The file manager's result is returned unchanged, including any failure.
    return fileManager.loadBridgeScript(
        blockchainId,
        bridgeConfig.script
    )
}
