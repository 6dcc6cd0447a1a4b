/*
 * Stores one boolean flag in a Preferences DataStore file, reached through a Context extension
 * delegate, reading it as a Flow and writing it through a suspending edit.
 */
package com.belrorio.wallet.core.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 미니앱에서 사용되는 Preferences DataStore 파일
 */
private val Context.miniAppDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "mini_app_preferences"
)

/**
 * 미니앱 저장소 초기화 상태
 */
class MiniAppDataStore @Inject constructor(
    @ApplicationContext private val context: Context
) {
    // A missing key reads as false, so a fresh install reports uninitialized until setInitialized
    // runs.
    val isInitialized: Flow<Boolean> = context.miniAppDataStore.data.map { it[INITIALIZED] ?: false }

    suspend fun setInitialized(initialized: Boolean) {
        context.miniAppDataStore.edit { it[INITIALIZED] = initialized }
    }

    private companion object {
        /**
         * Renaming this key leaves previously saved values unread.
         */
        val INITIALIZED = booleanPreferencesKey("initialized")
    }
}
