/*
 * Dagger module that provides a MiniAppDataStore built from the application Context.
 */
package com.belrorio.wallet.core.data.di

import android.content.Context
import com.belrorio.wallet.core.data.datastore.MiniAppDataStore
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object DataModule {

    /**
     * DataStore Provider
     */
    @Provides
    @Singleton
    fun provideMiniAppDataStore(
        @ApplicationContext context: Context
    ): MiniAppDataStore = MiniAppDataStore(context)


}
