/*
 * Fetches the hub catalogue and sets isInstalled on each entry by checking it against a local
 * scan. The network call runs first, and the scan runs only if that call succeeds. If the scan
 * fails, its Error is returned in place of the list.
 */
package com.belrorio.wallet.feature.hub.domain.usecase

import com.belrorio.wallet.core.common.result.MiniAppResult
import com.belrorio.wallet.feature.hub.remote.api.HubServerApi
import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppScanner
import javax.inject.Inject

/**
 * 허브의 미니앱 목록. 이미 설치된 앱은 isInstalled 로 표시한다.
 */
class GetHubMiniAppsUseCase @Inject constructor(
    private val hubApi: HubServerApi,
    private val scanner: MiniAppScanner,
) {
    suspend operator fun invoke(): MiniAppResult<List<HubMiniApp>> {
        val apps = try {
            hubApi.getMiniApps()
        } catch (e: Exception) {
            return MiniAppResult.Error.Unknown(e)
        }
        // An entry is marked installed when installed.data contains its appId. For example, hub
        // ids [a, b] with b installed give a=false and b=true.
        return when (val installed = scanner.scanInstalledApps()) {
            is MiniAppResult.Success -> MiniAppResult.Success(apps.map { it.copy(isInstalled = it.appId in installed.data) })
            is MiniAppResult.Error -> installed
        }
    }
}
