package com.belrorio.wallet.feature.browser.data.repository

import android.content.Context
import com.belrorio.wallet.core.common.result.MiniAppResult
import com.belrorio.wallet.feature.browser.domain.repository.UniversalRepository
import com.belrorio.wallet.feature.miniapp.blockchain.service.BlockchainServiceConnection
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

/**
 * 브라우저 페이지의 요청을 활성 블록체인의 BlockchainService 로 보낸다.
 * 실패는 페이지가 읽을 수 있는 {"error": "..."} JSON 으로 돌려준다.
 */
@Singleton
class UniversalRepositoryImpl @Inject constructor(
    @ApplicationContext context: Context
) : UniversalRepository {
    private val connection = BlockchainServiceConnection(context)

    override suspend fun requestMethod(requestId: String?, blockchainId: String?, payload: String?): String {
        val service = connection.awaitService() ?: return errorJson("Blockchain service is not connected")
        // No-op when this blockchain is already the service's active one
        val loaded = blockchainId?.let { service.loadBlockchain(it) }
        if (loaded is MiniAppResult.Error) return errorJson(loaded.toString())
        return service.requestUniversal(requestId.orEmpty(), payload.orEmpty())
            .getOrElse { errorJson(it.message ?: it.toString()) }
    }

    private fun errorJson(message: String): String = JSONObject().put("error", message).toString()
}
