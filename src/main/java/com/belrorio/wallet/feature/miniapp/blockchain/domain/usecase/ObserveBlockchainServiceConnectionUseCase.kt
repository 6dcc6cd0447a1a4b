/*
 * Returns the repository's isConnected state flow as is; being a StateFlow, it has a current value
 * that callers can read without collecting.
 */
package com.belrorio.wallet.feature.miniapp.blockchain.domain.usecase

import com.belrorio.wallet.feature.miniapp.blockchain.domain.repository.BlockchainServiceRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class ObserveBlockchainServiceConnectionUseCase @Inject constructor(
    private val repository: BlockchainServiceRepository
) {
    operator fun invoke(): StateFlow<Boolean> = repository.isConnected
}
