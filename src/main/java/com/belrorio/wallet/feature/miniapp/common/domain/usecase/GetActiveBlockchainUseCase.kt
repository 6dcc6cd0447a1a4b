/*
 * Returns the data store's active blockchain ID flow unchanged, null included;
 * SetActiveBlockchainUseCase writes that value through the same store.
 */
package com.belrorio.wallet.feature.miniapp.common.domain.usecase

import com.belrorio.wallet.core.data.datastore.BlockchainDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * 사용자가 고른(저장된) 활성 블록체인 ID
 */
class GetActiveBlockchainUseCase @Inject constructor(
    private val blockchainDataStore: BlockchainDataStore
) {
    operator fun invoke(): Flow<String?> = blockchainDataStore.activeBlockchainId
}
