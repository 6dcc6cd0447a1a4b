/*
 * Downloads a mini-app package from the hub and passes its byte stream to the file manager for
 * installation. The scanner is notified only after a successful install. Any exception thrown
 * during the download or the install becomes InstallationFailed, carrying the appId.
 */
package com.belrorio.wallet.feature.hub.domain.usecase

import com.belrorio.wallet.core.common.model.MiniAppManifest
import com.belrorio.wallet.core.common.result.MiniAppResult
import com.belrorio.wallet.feature.hub.remote.api.HubServerApi
import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppFileManager
import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppScanner
import javax.inject.Inject

/**
 * 허브에서 미니앱 패키지를 받아 설치하고, 설치된 앱 목록이 바뀌었음을 알린다.
 */
class InstallMiniAppFromHubUseCase @Inject constructor(
    private val hubApi: HubServerApi,
    private val fileManager: MiniAppFileManager,
    private val scanner: MiniAppScanner,
) {
    suspend operator fun invoke(appId: String): MiniAppResult<MiniAppManifest> {
        val result = try {
            // use closes the streamed response body after installMiniApp returns or throws, so the
            // download is never left open.
            hubApi.downloadPackage(appId).use { body -> fileManager.installMiniApp(appId, body.byteStream()) }
        } catch (e: Exception) {
            MiniAppResult.Error.InstallationFailed(appId, e)
        }
        // Only a Success notifies listeners, so a failed install does not make them reload the
        // installed list.
        if (result is MiniAppResult.Success) scanner.notifyAppsChanged()
        return result
    }
}
