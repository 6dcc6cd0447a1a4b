/*
 * Loads a mini-app's manifest by ID. WebAppViewModel calls it for the opened app, and again with
 * the active blockchain ID to read a display name.
 */
package com.belrorio.wallet.feature.miniapp.common.domain.usecase

import com.belrorio.wallet.core.common.model.MiniAppManifest
import com.belrorio.wallet.core.common.result.MiniAppResult
import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppFileManager
import javax.inject.Inject

class LoadMiniAppManifestUseCase @Inject constructor(
    private val fileManager: MiniAppFileManager
) {
    suspend operator fun invoke(appId: String): MiniAppResult<MiniAppManifest> = fileManager.loadManifest(appId)
}
