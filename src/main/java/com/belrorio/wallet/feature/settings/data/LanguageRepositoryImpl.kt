/*
 * Stores the app language as its enum name in a Preferences DataStore and maps it back to a
 * Language on every read.
 */
package com.belrorio.wallet.feature.settings.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.belrorio.wallet.core.common.model.Language
import com.belrorio.wallet.feature.settings.domain.repository.LanguageRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 언어를 이름(Language.name)으로 저장한다. 저장된 값이 없으면 기본 언어인 한국어.
 */
class LanguageRepositoryImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>,
) : LanguageRepository {

    /**
     * A stored string that matches no entry name also falls back to KOREAN; for example, a stored
     * FOO reads as KOREAN.
     */
    override val language: Flow<Language> = dataStore.data.map { preferences ->
        Language.entries.firstOrNull { it.name == preferences[LANGUAGE] } ?: Language.KOREAN
    }

    override suspend fun setLanguage(language: Language) {
        // edit commits the change atomically, and the language flow then emits the new value.
        dataStore.edit { it[LANGUAGE] = language.name }
    }

    private companion object {
        /**
         * The key name must stay "language", or previously saved choices are no longer found.
         */
        val LANGUAGE = stringPreferencesKey("language")
    }
}
