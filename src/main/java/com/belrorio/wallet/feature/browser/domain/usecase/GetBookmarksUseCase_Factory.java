/*
 * Builds GetBookmarksUseCase for Dagger by resolving a BookmarkRepository through a provider and
 * passing it to the constructor.
 */
package com.belrorio.wallet.feature.browser.domain.usecase;

import com.belrorio.wallet.feature.browser.domain.repository.BookmarkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBookmarksUseCase_Factory implements Factory<GetBookmarksUseCase> {
  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  public GetBookmarksUseCase_Factory(Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  @Override
  public GetBookmarksUseCase get() {
    // Nothing is cached here: every call asks the provider for the repository and returns a new
    // use case around it.
    return newInstance(bookmarkRepositoryProvider.get());
  }

  public static GetBookmarksUseCase_Factory create(
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    return new GetBookmarksUseCase_Factory(bookmarkRepositoryProvider);
  }

  public static GetBookmarksUseCase newInstance(BookmarkRepository bookmarkRepository) {
    return new GetBookmarksUseCase(bookmarkRepository);
  }
}
