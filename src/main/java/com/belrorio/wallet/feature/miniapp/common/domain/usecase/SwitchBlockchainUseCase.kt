/*
 * Records the chosen blockchain, then asks the blockchain service to load it, and returns that
 * load result.
 */
package com.belrorio.wallet.feature.miniapp.common.domain.usecase

import com.belrorio.wallet.core.common.result.MiniAppResult
import com.belrorio.wallet.feature.miniapp.blockchain.domain.repository.BlockchainServiceRepository
import javax.inject.Inject

/**
 * 활성 블록체인을 저장하고 BlockchainService 가 그 미니앱을 올리게 한다.
 */
class SwitchBlockchainUseCase @Inject constructor(
    private val setActiveBlockchainUseCase: SetActiveBlockchainUseCase,
    private val blockchainServiceRepository: BlockchainServiceRepository
) {
    suspend operator fun invoke(blockchainId: String): MiniAppResult<Unit> {
        // The ID is saved before loading, so it stays stored even when the load returns an error.
        setActiveBlockchainUseCase(blockchainId)
        return blockchainServiceRepository.loadBlockchain(blockchainId)
    }
}
