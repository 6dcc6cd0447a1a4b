package com.belrorio.wallet.feature.miniapp.webapp.domain.repository

import kotlinx.coroutines.flow.Flow

/**
 * 웹 앱 미니앱이 활성 블록체인의 BlockchainService 와 주고받는 창구
 */
interface WebAppServiceRepository {
    /**
     * 서비스에 바인딩하고 연결될 때까지 기다린다. 제한 시간 안에 연결되지 않으면 false.
     */
    suspend fun connect(): Boolean

    /**
     * 서비스의 활성 블록체인 ID (연결되지 않았으면 null)
     */
    val activeBlockchainId: Flow<String?>

    /**
     * 트랜잭션 JSON 을 활성 블록체인에 보내고 그 응답 JSON 을 받는다.
     */
    suspend fun requestTransaction(transactionJson: String): Result<String>
}
