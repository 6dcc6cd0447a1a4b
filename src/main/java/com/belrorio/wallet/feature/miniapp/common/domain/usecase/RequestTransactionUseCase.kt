package com.belrorio.wallet.feature.miniapp.common.domain.usecase

import com.belrorio.wallet.feature.miniapp.webapp.domain.repository.WebAppServiceRepository
import javax.inject.Inject

/**
 * 트랜잭션을 활성 블록체인 서비스에 보내고 응답 JSON 을 받는다.
 */
class RequestTransactionUseCase @Inject constructor(
    private val repository: WebAppServiceRepository
) {
    suspend operator fun invoke(transactionJson: String): Result<String> = repository.requestTransaction(transactionJson)
}
