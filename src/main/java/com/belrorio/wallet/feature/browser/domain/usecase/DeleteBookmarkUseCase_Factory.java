/*
 * Builds DeleteBookmarkUseCase for Dagger, wiring in a BookmarkRepository that comes from a
 * provider.
 */
package com.belrorio.wallet.feature.browser.domain.usecase;

import com.belrorio.wallet.feature.browser.domain.repository.BookmarkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteBookmarkUseCase_Factory implements Factory<DeleteBookmarkUseCase> {
  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  public DeleteBookmarkUseCase_Factory(Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  @Override
  public DeleteBookmarkUseCase get() {
    // A new use case is built on every call, and the provider is asked again for the repository
    // each time, so sharing depends on the provider's scope.
    return newInstance(bookmarkRepositoryProvider.get());
  }

  public static DeleteBookmarkUseCase_Factory create(
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    return new DeleteBookmarkUseCase_Factory(bookmarkRepositoryProvider);
  }

  public static DeleteBookmarkUseCase newInstance(BookmarkRepository bookmarkRepository) {
    return new DeleteBookmarkUseCase(bookmarkRepository);
  }
}
