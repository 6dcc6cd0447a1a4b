/*
 * Application class for the app; the Hilt base it extends builds and injects its component.
 */
package com.belrorio.wallet

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class BusanWalletApplication : Hilt_BusanWalletApplication()
