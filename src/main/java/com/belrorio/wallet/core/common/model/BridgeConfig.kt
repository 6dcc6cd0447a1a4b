package com.belrorio.wallet.core.common.model

/**
 * 블록체인 미니앱이 브라우저 페이지에 주입하는 브릿지 설정
 *
 * @property script 미니앱 폴더 기준 브릿지 스크립트 경로
 */
data class BridgeConfig(
    val script: String,
)
