/*
 * Fetches the mini-app manifest for one blockchain id from the view model's file manager and
 * returns that result unchanged.
 */
package com.belrorio.wallet.feature.browser.ui

import com.belrorio.wallet.core.common.model.MiniAppManifest
import com.belrorio.wallet.core.common.result.MiniAppResult

internal suspend fun BrowserViewModel.loadBridgeManifest(blockchainId: String): MiniAppResult<MiniAppManifest> {
    return fileManager.loadManifest(blockchainId)
}
