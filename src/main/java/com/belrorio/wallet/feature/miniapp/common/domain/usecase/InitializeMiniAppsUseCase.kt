/*
 * Sets up mini-app storage through the file manager, and marks the store initialized only when
 * that setup reports success.
 */
package com.belrorio.wallet.feature.miniapp.common.domain.usecase

import com.belrorio.wallet.core.data.datastore.MiniAppDataStore
import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppFileManager
import javax.inject.Inject

/**
 * 첫 실행 시 미니앱 저장소를 만들고 초기화 완료를 기록
 */
class InitializeMiniAppsUseCase @Inject constructor(
    private val fileManager: MiniAppFileManager,
    private val miniAppDataStore: MiniAppDataStore
) {
    suspend operator fun invoke() {
        // When initializeStorage returns false, nothing is recorded and the flag stays as it was.
        if (fileManager.initializeStorage()) {
            miniAppDataStore.setInitialized(true)
        }
    }
}
