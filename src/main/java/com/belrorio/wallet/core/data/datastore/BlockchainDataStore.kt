package com.belrorio.wallet.core.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Blockchain preferences DataStore
 */
internal val Context.blockchainDataStore: DataStore<Preferences> by preferencesDataStore(name = "blockchain_preferences")
