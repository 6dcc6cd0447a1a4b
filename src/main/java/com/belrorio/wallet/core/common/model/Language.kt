package com.belrorio.wallet.core.common.model

/**
 * 앱에서 지원하는 언어
 */
enum class Language {
    KOREAN,
    ENGLISH,
}
