package com.belrorio.wallet.feature.browser.domain.repository

interface UniversalRepository {
    /**
     * Passes a page's universal request to the active blockchain and returns its answer as JSON.
     */
    suspend fun requestMethod(requestId: String?, blockchainId: String?, payload: String?): String
}
