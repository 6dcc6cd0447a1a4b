/*
 * Immutable record for one hub mini app, including whether it is installed.
 */
package com.belrorio.wallet.feature.hub.domain.usecase

data class HubMiniApp(
    val appId: String,
    val name: String,
    val version: String,
    val icon: String,
    val type: String,
    val isInstalled: Boolean
)
