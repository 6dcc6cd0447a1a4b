package com.belrorio.wallet.core.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified

/**
 * 화면 폭이 이 값(dp) 미만이면 compact 모드로 취급.
 */
const val COMPACT_WIDTH_THRESHOLD_DP: Int = 600

/**
 * tablet 분기에서 content 에 적용하는 기본 최대 폭(dp).
 */
const val PHONE_MAX_WIDTH_DP: Int = 412

/**
 * 폰 화면에서 content를 반응형으로 감싼다.
 *
 * - **phone (폭 < 600dp)**: fillMaxWidth + fillMaxHeight → 화면 전체 사용.
 * - **tablet (폭 ≥ 600dp)**: max [maxWidthDp]로 제한하고 중앙 정렬.
 *
 * 세로 방향은 `wrapContentHeight` 제약을 두지 않아 화면이 높으면 길게, 화면이 낮으면
 * 끝까지 늘어난다.
 *
 * @param modifier Box 외곽 modifier.
 * @param maxWidthDp tablet(≥ 600dp) 분기 시 content 최대 폭. 기본 412 dp.
 * @param content 실제 화면 UI.
 */
@Composable
fun ResponsiveContentWrapper(
    modifier: Modifier = Modifier,
    maxWidthDp: Int = PHONE_MAX_WIDTH_DP,
    content: @Composable () -> Unit,
) {
    // Read from the current configuration, so rotation or resizing recomposes and can switch
    // branches. At a width of 599 the layout is compact; at 600 it is the centered column.
    val windowWidthDp = LocalConfiguration.current.screenWidthDp
    val isCompact = windowWidthDp < COMPACT_WIDTH_THRESHOLD_DP
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // widthIn only caps the width, so narrow content leaves the column narrower than
        // maxWidthDp. The outer TopCenter then centers it. fillMaxHeight keeps content anchored at
        // the top.
        Box(
            modifier = if (isCompact) {
                // 폰 분기 — 화면 폭 전체 사용.
                Modifier.fillMaxWidth()
            } else {
                // tablet 분기 — max maxWidthDp 중앙 컬럼.
                Modifier.widthIn(max = maxWidthDp.dp)
            }.fillMaxHeight(),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}

/**
 * 폭을 [maxWidth] 이하로 제한한 컬럼을 화면 상단 중앙에 배치하는 컨테이너.
 *
 * - **[maxWidth] 지정됨**: [Modifier.widthIn] 으로 컬럼 max 제한 + 화면 전체
 *   [Alignment.TopCenter] 중앙 정렬. 화면이 더 좁으면 화면 폭 그대로 사용.
 * - **[maxWidth] 미지정([Dp.Unspecified])**: [Modifier.fillMaxWidth] → 화면 폭 그대로 사용.
 *
 * `Box([modifier].fillMaxSize()) > Box.widthIn(maxWidth).fillMaxHeight() > content()` 구조 —
 * 중첩 alignment 로 컬럼 중앙 + content TopStart 좌측 정렬.
 *
 * @param maxWidth 컬럼 최대 폭.
 * @param modifier Box 외곽 modifier.
 * @param content 제한된 폭 안에서 렌더되는 UI.
 */
@Composable
fun TabletConstrainedLayout(
    maxWidth: Dp,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // fillMaxSize gives TopCenter the whole screen area to center the column in.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // An unspecified maxWidth gives a full-width column instead of one that wraps its content.
        val columnModifier = if (maxWidth.isSpecified) {
            Modifier.widthIn(max = maxWidth)
        } else {
            Modifier.fillMaxWidth()
        }
        Box(
            modifier = columnModifier.fillMaxHeight(),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}
