/*
 * Exposes the connected service's active blockchain ID flow, which is null while no service is
 * bound; WebAppViewModel collects it after connecting.
 */
package com.belrorio.wallet.feature.miniapp.webapp.domain.usecase

import com.belrorio.wallet.feature.miniapp.webapp.domain.repository.WebAppServiceRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetActiveBlockchainIdFromWebAppServiceUseCase @Inject constructor(
    private val repository: WebAppServiceRepository
) {
    operator fun invoke(): Flow<String?> = repository.activeBlockchainId
}
