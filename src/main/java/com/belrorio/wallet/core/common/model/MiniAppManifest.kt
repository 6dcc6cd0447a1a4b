package com.belrorio.wallet.core.common.model

/**
 * 미니앱 폴더의 manifest.json 내용
 *
 * @property type [TYPE_APP] 또는 [TYPE_BLOCKCHAIN]
 * @property main 미니앱 화면 페이지 (미니앱 폴더 기준 경로)
 * @property service 블록체인 미니앱이 BlockchainService 안에서 실행하는 페이지
 * @property bridge 블록체인 미니앱이 브라우저 페이지에 주입하는 브릿지
 */
data class MiniAppManifest(
    val appId: String,
    val name: String,
    val version: String,
    val type: String,
    val main: String,
    val icon: String? = null,
    val service: String? = null,
    val bridge: BridgeConfig? = null,
) {
    val isBlockchain: Boolean get() = type == TYPE_BLOCKCHAIN

    companion object {
        const val TYPE_APP = "app"
        const val TYPE_BLOCKCHAIN = "blockchain"
    }
}
