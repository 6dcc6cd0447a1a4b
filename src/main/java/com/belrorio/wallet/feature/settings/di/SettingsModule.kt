/*
 * Hilt module that binds LanguageRepository to LanguageRepositoryImpl and provides the Preferences
 * DataStore that implementation reads, stored in a file named settings.
 */
package com.belrorio.wallet.feature.settings.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.belrorio.wallet.feature.settings.data.LanguageRepositoryImpl
import com.belrorio.wallet.feature.settings.domain.repository.LanguageRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
abstract class SettingsModule {

    @Binds
    @Singleton
    abstract fun bindLanguageRepository(impl: LanguageRepositoryImpl): LanguageRepository

    companion object {
        /**
         * 설정 DataStore. 한 파일에 DataStore 는 하나만 있어야 하므로 Singleton.
         */
        @Provides
        @Singleton
        fun provideSettingsDataStore(@ApplicationContext context: Context): DataStore<Preferences> =
            PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("settings") }
    }
}
