package com.belrorio.wallet.feature.miniapp.common.domain.usecase

import com.belrorio.wallet.feature.miniapp.blockchain.domain.repository.BlockchainServiceRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * BlockchainService 에 실제로 올라가 있는 블록체인 ID (연결 전에는 null)
 */
class ObserveBlockchainServiceUseCase @Inject constructor(
    private val blockchainServiceRepository: BlockchainServiceRepository
) {
    operator fun invoke(): Flow<String?> = blockchainServiceRepository.activeBlockchainId
}
