package com.belrorio.wallet.feature.browser.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

// -- [의도] 북마크 데이터 저장소 --

private val Context.bookmarkDataStore: DataStore<Preferences> by preferencesDataStore(name = "bookmark_preferences")
