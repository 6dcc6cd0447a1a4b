/*
 * Asks the scanner for the installed mini-apps as a string-keyed map wrapped in MiniAppResult, so
 * a failed scan comes back as a result value.
 */
package com.belrorio.wallet.feature.miniapp.common.domain.usecase

import com.belrorio.wallet.core.common.model.MiniApp
import com.belrorio.wallet.core.common.result.MiniAppResult
import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppScanner
import javax.inject.Inject

class GetInstalledMiniAppsUseCase @Inject constructor(
    private val scanner: MiniAppScanner
) {
    suspend operator fun invoke(): MiniAppResult<Map<String, MiniApp>> = scanner.scanInstalledApps()
}
