/*
 * Loads the bridge script named in a bridge config for one blockchain, making the same file
 * manager call as loadBlockchainBridgeScript.
 */
package com.belrorio.wallet.feature.browser.ui

import com.belrorio.wallet.core.common.model.BridgeConfig
import com.belrorio.wallet.core.common.result.MiniAppResult

internal suspend fun BrowserViewModel.loadBridgeFromManifestScript(
    blockchainId: String,
    bridgeConfig: BridgeConfig
): MiniAppResult<String> {
    // Only the config's script field is read here.
    return fileManager.loadBridgeScript(
        blockchainId,
        bridgeConfig.script
    )
}
