/*
 * Wraps one BlockchainServiceConnection in an app-wide singleton and turns it into suspend calls
 * and a flow. connect and requestTransaction both await the bound service, and activeBlockchainId
 * follows whichever service instance is current.
 */
package com.belrorio.wallet.feature.miniapp.webapp.data.repository

import android.content.Context
import com.belrorio.wallet.feature.miniapp.blockchain.service.BlockchainServiceConnection
import com.belrorio.wallet.feature.miniapp.webapp.domain.repository.WebAppServiceRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

@Singleton
class WebAppServiceRepositoryImpl @Inject constructor(
    @ApplicationContext context: Context
) : WebAppServiceRepository {

    /**
     * One connection for the app's lifetime, shared by every caller of this singleton.
     */
    private val connection = BlockchainServiceConnection(context)

    /**
     * A service returned by awaitService means true; a null result becomes false.
     */
    override suspend fun connect(): Boolean = connection.awaitService() != null

    /**
     * flatMapLatest drops the old service's ID flow whenever the service changes, and a null
     * service maps to a single null.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override val activeBlockchainId: Flow<String?> =
        connection.service.flatMapLatest { it?.activeBlockchainId ?: flowOf(null) }

    override suspend fun requestTransaction(transactionJson: String): Result<String> {
        // A missing service becomes a failed Result instead of a thrown exception, so callers can
        // fold it like a service failure.
        val service = connection.awaitService()
            ?: return Result.failure(IllegalStateException("Blockchain service not connected"))
        return service.requestTransaction(transactionJson)
    }
}
