/*
 * Dagger module that provides one MiniAppFileManager and one MiniAppScanner per component,
 * building the scanner on that same file manager so both read the same storage root.
 */
package com.belrorio.wallet.feature.miniapp.common.di

import android.content.Context
import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppFileManager
import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppScanner
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object MiniAppModule {

    @Provides
    @Singleton
    fun provideMiniAppFileManager(
        @ApplicationContext context: Context,
        gson: Gson
    ): MiniAppFileManager = MiniAppFileManager(context, gson)

    @Provides
    @Singleton
    fun provideMiniAppScanner(fileManager: MiniAppFileManager): MiniAppScanner = MiniAppScanner(fileManager)
}
