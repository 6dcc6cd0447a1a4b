/*
 * Removes an installed mini-app through the file manager. Only when that returns Success is the
 * scanner told that the installed set changed. The result is returned unchanged in both cases.
 */
package com.belrorio.wallet.feature.hub.domain.usecase

import com.belrorio.wallet.core.common.result.MiniAppResult
import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppFileManager
import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppScanner
import javax.inject.Inject

/**
 * 설치된 미니앱을 지우고, 설치된 앱 목록이 바뀌었음을 알린다.
 */
class UninstallMiniAppUseCase @Inject constructor(
    private val fileManager: MiniAppFileManager,
    private val scanner: MiniAppScanner,
) {
    suspend operator fun invoke(appId: String): MiniAppResult<Unit> {
        val result = fileManager.uninstallMiniApp(appId)
        if (result is MiniAppResult.Success) scanner.notifyAppsChanged()
        return result
    }
}
