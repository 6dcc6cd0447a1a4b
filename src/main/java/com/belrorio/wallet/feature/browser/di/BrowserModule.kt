/*
 * Dagger module that binds the browser repository interfaces to their implementations. Code that
 * asks for BookmarkRepository or UniversalRepository receives the Impl classes built by their
 * @Inject constructors.
 */
package com.belrorio.wallet.feature.browser.di

import com.belrorio.wallet.feature.browser.data.repository.BookmarkRepositoryImpl
import com.belrorio.wallet.feature.browser.data.repository.UniversalRepositoryImpl
import com.belrorio.wallet.feature.browser.domain.repository.BookmarkRepository
import com.belrorio.wallet.feature.browser.domain.repository.UniversalRepository
import dagger.Binds
import dagger.Module

@Module
abstract class BrowserModule {

    @Binds
    abstract fun bindBookmarkRepository(impl: BookmarkRepositoryImpl): BookmarkRepository

    @Binds
    abstract fun bindUniversalRepository(impl: UniversalRepositoryImpl): UniversalRepository
}
