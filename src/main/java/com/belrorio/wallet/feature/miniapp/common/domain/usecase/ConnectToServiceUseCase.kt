package com.belrorio.wallet.feature.miniapp.common.domain.usecase

import com.belrorio.wallet.feature.miniapp.webapp.domain.repository.WebAppServiceRepository
import javax.inject.Inject

/**
 * 블록체인 서비스에 연결한다. 제한 시간 안에 연결되지 않으면 false.
 */
class ConnectToServiceUseCase @Inject constructor(
    private val repository: WebAppServiceRepository
) {
    suspend operator fun invoke(): Boolean = repository.connect()
}
