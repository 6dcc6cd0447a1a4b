/*
 * Returns the repository's activeBlockchainId flow unchanged; in the shown repository, collecting
 * it also starts binding, so no separate connect call is needed.
 */
package com.belrorio.wallet.feature.miniapp.blockchain.domain.usecase

import com.belrorio.wallet.feature.miniapp.blockchain.domain.repository.BlockchainServiceRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * BlockchainService 가 알려주는 활성 블록체인 ID (연결 전에는 null)
 */
class GetActiveBlockchainIdFromBlockchainServiceUseCase @Inject constructor(
    private val repository: BlockchainServiceRepository
) {
    operator fun invoke(): Flow<String?> = repository.activeBlockchainId
}
