package com.belrorio.wallet.core.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * 미니앱에서 사용되는 Preferences DataStore 파일
 */
private val Context.miniAppDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "mini_app_preferences"
)
