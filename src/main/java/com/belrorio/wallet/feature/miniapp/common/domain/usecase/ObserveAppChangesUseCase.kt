/*
 * Passes through the scanner's change signal, a Unit flow with no detail, so collectors must
 * rescan to learn what changed.
 */
package com.belrorio.wallet.feature.miniapp.common.domain.usecase

import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppScanner
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * 미니앱 설치/삭제 알림
 */
class ObserveAppChangesUseCase @Inject constructor(
    private val scanner: MiniAppScanner
) {
    operator fun invoke(): Flow<Unit> = scanner.appChanges
}
