package com.belrorio.wallet.core.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Blockchain preferences DataStore
 */
internal val Context.blockchainDataStore: DataStore<Preferences> by preferencesDataStore(name = "blockchain_preferences")

/**
 * 활성 블록체인 미니앱 ID 저장소
 */
@Singleton
class BlockchainDataStore @Inject constructor(
    @ApplicationContext private val context: Context
) {
    val activeBlockchainId: Flow<String?> = context.blockchainDataStore.data.map { it[ACTIVE_BLOCKCHAIN_ID] }

    suspend fun setActiveBlockchainId(blockchainId: String) {
        context.blockchainDataStore.edit { it[ACTIVE_BLOCKCHAIN_ID] = blockchainId }
    }

    private companion object {
        val ACTIVE_BLOCKCHAIN_ID = stringPreferencesKey("active_blockchain_id")
    }
}
