package com.belrorio.wallet.core.common.model

/**
 * 설치된 미니앱
 *
 * @property basePath 미니앱 파일이 풀려 있는 폴더
 */
data class MiniApp(
    val manifest: MiniAppManifest,
    val basePath: String,
) {
    val appId: String get() = manifest.appId
}
