/*
 * Forwards a connect request to the repository; the call returns nothing, and progress shows up in
 * the repository's isConnected flow.
 */
package com.belrorio.wallet.feature.miniapp.blockchain.domain.usecase

import com.belrorio.wallet.feature.miniapp.blockchain.domain.repository.BlockchainServiceRepository
import javax.inject.Inject

class ConnectToBlockchainServiceUseCase @Inject constructor(
    private val repository: BlockchainServiceRepository
) {
    operator fun invoke() = repository.connect()
}
