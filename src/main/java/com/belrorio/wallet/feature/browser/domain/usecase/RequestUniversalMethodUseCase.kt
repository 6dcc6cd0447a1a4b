/*
 * Forwards a request id, blockchain id and payload, any of which may be null, to the repository
 * and returns its String result unchanged.
 */
package com.belrorio.wallet.feature.browser.domain.usecase

import com.belrorio.wallet.feature.browser.domain.repository.UniversalRepository
import javax.inject.Inject

class RequestUniversalMethodUseCase @Inject constructor(
    private val universalRepository: UniversalRepository
) {
    suspend operator fun invoke(requestId: String?, blockchainId: String?, payload: String?): String {
        return universalRepository.requestMethod(requestId, blockchainId, payload)
    }
}
