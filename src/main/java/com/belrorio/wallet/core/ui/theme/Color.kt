/*
 * Defines the app's fixed colour palette, each fully opaque (alpha FF), which the theme maps onto
 * Material colour roles.
 */
package com.belrorio.wallet.core.ui.theme

import androidx.compose.ui.graphics.Color

val BusanPrimary = Color(0xFF1D3679)

val BusanSecondary = Color(0xFF4686BC)

val BusanTertiary = Color(0xFF6CD0FF)

val BusanBackground = Color(0xFFFCFCFC)

val BusanSurface = Color(0xFFFFFFFF)

val BusanSurfaceVariant = Color(0xFFECF6FF)

val BusanPrimaryContainer = Color(0xFFCCE5FF)

val BusanOutline = Color(0xFF99C9E8)

/**
 * Text colours act as on-colours: TextPrimary over background and surface, TextSecondary over
 * surfaceVariant, TextOnContainer over primaryContainer.
 */
val BusanTextPrimary = Color(0xFF1C1B1F)

val BusanTextSecondary = Color(0xFF3E4A5C)

val BusanTextOnContainer = Color(0xFF0E1729)

val BusanWhite = Color(0xFFFFFFFF)

val BusanError = Color(0xFFEF4444)

val BusanSuccess = Color(0xFF10B981)

val BusanWarning = Color(0xFFF59E0B)

val BusanGray = Color(0xFF777777)

val BusanLightGray = Color(0xFF999999)
