/*
 * Writes the active blockchain ID to the data store; it only records the choice, and
 * SwitchBlockchainUseCase adds the load.
 */
package com.belrorio.wallet.feature.miniapp.common.domain.usecase

import com.belrorio.wallet.core.data.datastore.BlockchainDataStore
import javax.inject.Inject

/**
 * 활성 블록체인 ID 저장
 */
class SetActiveBlockchainUseCase @Inject constructor(
    private val blockchainDataStore: BlockchainDataStore
) {
    suspend operator fun invoke(blockchainId: String) {
        blockchainDataStore.setActiveBlockchainId(blockchainId)
    }
}
