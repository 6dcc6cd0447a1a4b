/*
 * Builds CheckBookmarkStatusUseCase for Dagger by taking a BookmarkRepository from a provider and
 * passing it to the use case.
 */
package com.belrorio.wallet.feature.browser.domain.usecase;

import com.belrorio.wallet.feature.browser.domain.repository.BookmarkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckBookmarkStatusUseCase_Factory implements Factory<CheckBookmarkStatusUseCase> {
  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  public CheckBookmarkStatusUseCase_Factory(
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  @Override
  public CheckBookmarkStatusUseCase get() {
    // The repository is requested on every call, so the new use case sees the same data as other
    // bookmark use cases only if the provider returns one shared repository.
    return newInstance(bookmarkRepositoryProvider.get());
  }

  public static CheckBookmarkStatusUseCase_Factory create(
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    return new CheckBookmarkStatusUseCase_Factory(bookmarkRepositoryProvider);
  }

  public static CheckBookmarkStatusUseCase newInstance(BookmarkRepository bookmarkRepository) {
    return new CheckBookmarkStatusUseCase(bookmarkRepository);
  }
}
