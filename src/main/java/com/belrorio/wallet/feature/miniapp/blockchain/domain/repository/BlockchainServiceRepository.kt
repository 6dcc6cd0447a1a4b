package com.belrorio.wallet.feature.miniapp.blockchain.domain.repository

import com.belrorio.wallet.core.common.result.MiniAppResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * BlockchainService 연결과 활성 블록체인
 */
interface BlockchainServiceRepository {
    val isConnected: StateFlow<Boolean>

    fun connect()

    /** 서비스가 알려주는 활성 블록체인 ID. 수집하면 바인딩하고, 연결 전에는 null */
    val activeBlockchainId: Flow<String?>

    suspend fun loadBlockchain(blockchainId: String): MiniAppResult<Unit>
}
