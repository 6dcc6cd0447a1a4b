package com.belrorio.wallet.core.security.model

/**
 * scrypt 파라미터 (N: CPU/메모리 비용, r: 블록 크기, p: 병렬도)
 */
data class ScryptParams(
    val n: Int,
    val r: Int,
    val p: Int
)
