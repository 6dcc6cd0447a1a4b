package com.belrorio.wallet.feature.miniapp.common.ui.components

import androidx.compose.runtime.Composable
import com.belrorio.wallet.core.ui.components.ResponsiveContentWrapper

/**
 * 미니앱 WebView 를 폰에서는 화면 전체, 태블릿에서는 가운데 컬럼에 둔다.
 */
@Composable
fun ResponsiveWebViewContainer(content: @Composable () -> Unit) {
    ResponsiveContentWrapper(content = content)
}
