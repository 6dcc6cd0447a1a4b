/*
 * Returns the installed mini-apps, keyed by string, straight from the view model's use case, still
 * wrapped in its result type.
 */
package com.belrorio.wallet.feature.browser.ui

import com.belrorio.wallet.core.common.model.MiniApp
import com.belrorio.wallet.core.common.result.MiniAppResult

internal suspend fun BrowserViewModel.loadInstalledMiniApps(): MiniAppResult<Map<String, MiniApp>> {
    return getInstalledMiniAppsUseCase()
}
