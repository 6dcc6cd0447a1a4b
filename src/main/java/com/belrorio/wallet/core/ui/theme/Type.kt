/*
 * Builds the app's typography from Material 3's default type scale and replaces the font family of
 * all fifteen text styles with the bundled Cocogoose font. Sizes, weights, line heights and letter
 * spacing stay as in the defaults, because each style is copied with only fontFamily changed.
 */
package com.belrorio.wallet.core.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.belrorio.wallet.core.ui.R

/**
 * The family has a single regular-weight font from the module's resources.
 */
private val Cocogoose = FontFamily(Font(R.font.cocogoose_regular))

/**
 * copy keeps every other attribute of the style.
 */
private fun TextStyle.cocogoose() = copy(fontFamily = Cocogoose)

/**
 * Material 기본 글자 크기에 앱 글꼴(Cocogoose)을 입힌 타이포그래피
 */
val Typography = Typography().run {
    // Inside run, names such as displayLarge refer to the default Typography's styles, which are
    // copied into the new one.
    Typography(
        displayLarge = displayLarge.cocogoose(),
        displayMedium = displayMedium.cocogoose(),
        displaySmall = displaySmall.cocogoose(),
        headlineLarge = headlineLarge.cocogoose(),
        headlineMedium = headlineMedium.cocogoose(),
        headlineSmall = headlineSmall.cocogoose(),
        titleLarge = titleLarge.cocogoose(),
        titleMedium = titleMedium.cocogoose(),
        titleSmall = titleSmall.cocogoose(),
        bodyLarge = bodyLarge.cocogoose(),
        bodyMedium = bodyMedium.cocogoose(),
        bodySmall = bodySmall.cocogoose(),
        labelLarge = labelLarge.cocogoose(),
        labelMedium = labelMedium.cocogoose(),
        labelSmall = labelSmall.cocogoose(),
    )
}
