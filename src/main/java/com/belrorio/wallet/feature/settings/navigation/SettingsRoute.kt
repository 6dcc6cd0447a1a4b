/*
 * Navigation route strings for the settings screens, one object per screen; each string must be
 * unique within the graph.
 */
package com.belrorio.wallet.feature.settings.navigation

sealed class SettingsRoute(val route: String) {
    data object Main : SettingsRoute("settings_main")
    data object Help : SettingsRoute("settings_help")
    data object FAQ : SettingsRoute("settings_faq")
    data object AppInfo : SettingsRoute("settings_app_info")
    data object License : SettingsRoute("settings_license")
}
