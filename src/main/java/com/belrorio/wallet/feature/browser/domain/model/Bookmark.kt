package com.belrorio.wallet.feature.browser.domain.model

import java.util.UUID

/**
 * 브라우저 북마크
 */
data class Bookmark(
    val id: String = UUID.randomUUID().toString(),
    val title: String?,
    val url: String?
)
