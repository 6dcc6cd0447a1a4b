/*
 * Builds AddBookmarkUseCase for Dagger by resolving a BookmarkRepository from a provider and
 * passing it to the use case constructor.
 */
package com.belrorio.wallet.feature.browser.domain.usecase;

import com.belrorio.wallet.feature.browser.domain.repository.BookmarkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBookmarkUseCase_Factory implements Factory<AddBookmarkUseCase> {
  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  public AddBookmarkUseCase_Factory(Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  @Override
  public AddBookmarkUseCase get() {
    return newInstance(bookmarkRepositoryProvider.get());
  }

  public static AddBookmarkUseCase_Factory create(
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    return new AddBookmarkUseCase_Factory(bookmarkRepositoryProvider);
  }

  /**
   * Callers that already hold a repository can use this to build the use case directly, without
   * providers. get also routes through here.
   */
  public static AddBookmarkUseCase newInstance(BookmarkRepository bookmarkRepository) {
    return new AddBookmarkUseCase(bookmarkRepository);
  }
}
