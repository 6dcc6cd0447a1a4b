/*
 * Dependency module that binds SecurityRepository to EncryptedSecurityRepositoryImpl and provides
 * one shared Gson and one encrypted SharedPreferences file named secure_prefs. The repository
 * receives both provided objects through its constructor, and the keystore use cases receive the
 * same Gson.
 */
package com.belrorio.wallet.core.security.di

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.belrorio.wallet.core.security.data.repository.EncryptedSecurityRepositoryImpl
import com.belrorio.wallet.core.security.domain.repository.SecurityRepository
import com.google.gson.Gson
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
abstract class SecurityModule {

    /**
     * Singleton scope means every consumer of SecurityRepository shares one instance over a single
     * preferences file.
     */
    @Binds
    @Singleton
    abstract fun bindSecurityRepository(impl: EncryptedSecurityRepositoryImpl): SecurityRepository

    companion object {
        private const val SECURE_PREFS_NAME = "secure_prefs"

        @Provides
        @Singleton
        fun provideGson(): Gson = Gson()

        /**
         * 키는 AndroidKeyStore 의 MasterKey(AES256_GCM)로 보호된다.
         */
        @Provides
        @Singleton
        fun provideEncryptedSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
            // The master key uses the AES256_GCM scheme.
            val masterKey = MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
            // AES256_SIV encrypts preference names deterministically, so the same key name always
            // maps to the same stored entry and lookups work. Values are encrypted with
            // AES256_GCM.
            return EncryptedSharedPreferences.create(
                context,
                SECURE_PREFS_NAME,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }
    }
}
