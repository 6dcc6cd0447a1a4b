/*
 * Binds the blockchain and web app service repository interfaces to their implementations, so
 * callers inject the interface. BlockchainServiceRepositoryImpl is a singleton, so every injection
 * shares its one connection.
 */
package com.belrorio.wallet.feature.miniapp.common.di

import com.belrorio.wallet.feature.miniapp.blockchain.data.repository.BlockchainServiceRepositoryImpl
import com.belrorio.wallet.feature.miniapp.blockchain.domain.repository.BlockchainServiceRepository
import com.belrorio.wallet.feature.miniapp.webapp.data.repository.WebAppServiceRepositoryImpl
import com.belrorio.wallet.feature.miniapp.webapp.domain.repository.WebAppServiceRepository
import dagger.Binds
import dagger.Module

@Module
abstract class RepositoryModule {

    @Binds
    abstract fun bindBlockchainServiceRepository(impl: BlockchainServiceRepositoryImpl): BlockchainServiceRepository

    @Binds
    abstract fun bindWebAppServiceRepository(impl: WebAppServiceRepositoryImpl): WebAppServiceRepository
}
