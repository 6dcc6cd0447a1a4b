/*
 * Supplies a single DIDKeyManager, built from the application Context, to anything that injects
 * it, with the @Singleton scope keeping one shared instance.
 */
package com.belrorio.wallet.core.security.di

import android.content.Context
import com.belrorio.wallet.core.security.keystore.DIDKeyManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object DIDSecurityModule {

    @Provides
    @Singleton
    fun provideDIDKeyManager(
        @ApplicationContext context: Context
    ): DIDKeyManager {
        return DIDKeyManager(context)
    }
}
