/*
 * Singleton repository that turns one BlockchainServiceConnection into a connection flag, the
 * service's active blockchain ID and a load call. Both flows derive from the connection's service
 * state flow. Collecting activeBlockchainId, calling connect and calling loadBlockchain each ask
 * to bind, and bind does nothing more while a binding is held.
 */
package com.belrorio.wallet.feature.miniapp.blockchain.data.repository

import android.content.Context
import com.belrorio.wallet.core.common.result.MiniAppResult
import com.belrorio.wallet.feature.miniapp.blockchain.domain.repository.BlockchainServiceRepository
import com.belrorio.wallet.feature.miniapp.blockchain.service.BlockchainServiceConnection
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

@Singleton
class BlockchainServiceRepositoryImpl @Inject constructor(
    @ApplicationContext context: Context
) : BlockchainServiceRepository {
    private val connection = BlockchainServiceConnection(context)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Shared eagerly in a scope this class never cancels, so it tracks the binding from creation
     * on; false until a service arrives.
     */
    override val isConnected: StateFlow<Boolean> = connection.service
        .map { it != null }
        .stateIn(scope, SharingStarted.Eagerly, false)

    override fun connect() = connection.bind()

    /**
     * flatMapLatest switches to the new service's ID flow on each reconnect and emits null while
     * no service is bound; collection itself starts binding.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override val activeBlockchainId: Flow<String?> = connection.service
        .flatMapLatest { it?.activeBlockchainId ?: flowOf(null) }
        .onStart { connection.bind() }

    /**
     * Waits up to the connection's default 5 s; on timeout the result is UnknownError rather than
     * an exception.
     */
    override suspend fun loadBlockchain(blockchainId: String): MiniAppResult<Unit> =
        connection.awaitService()?.loadBlockchain(blockchainId)
            ?: MiniAppResult.Error.UnknownError("BlockchainService not connected")
}
