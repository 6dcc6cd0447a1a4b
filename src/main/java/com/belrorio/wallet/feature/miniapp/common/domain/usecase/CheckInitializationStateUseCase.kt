/*
 * Reads the mini-app store's initialized flag once, suspending until the flow emits its first
 * value, then returning it.
 */
package com.belrorio.wallet.feature.miniapp.common.domain.usecase

import com.belrorio.wallet.core.data.datastore.MiniAppDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * 미니앱 저장소가 이미 초기화되었는지 확인
 */
class CheckInitializationStateUseCase @Inject constructor(
    private val miniAppDataStore: MiniAppDataStore
) {
    suspend operator fun invoke(): Boolean = miniAppDataStore.isInitialized.first()
}
