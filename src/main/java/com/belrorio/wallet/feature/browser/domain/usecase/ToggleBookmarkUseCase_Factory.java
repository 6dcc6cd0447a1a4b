/*
 * Builds ToggleBookmarkUseCase for Dagger from two providers, a BookmarkRepository and an
 * AddBookmarkUseCase. The toggle use case depends on the add use case as well as on the repository
 * directly. Both are resolved again on every get call.
 */
package com.belrorio.wallet.feature.browser.domain.usecase;

import com.belrorio.wallet.feature.browser.domain.repository.BookmarkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToggleBookmarkUseCase_Factory implements Factory<ToggleBookmarkUseCase> {
  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  /**
   * Holds a provider for another use case rather than for a repository, so that building one
   * toggle use case also builds an add use case through its own factory.
   */
  private final Provider<AddBookmarkUseCase> addBookmarkUseCaseProvider;

  public ToggleBookmarkUseCase_Factory(Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<AddBookmarkUseCase> addBookmarkUseCaseProvider) {
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.addBookmarkUseCaseProvider = addBookmarkUseCaseProvider;
  }

  @Override
  public ToggleBookmarkUseCase get() {
    // Resolves the repository first and the add use case second, in constructor order. If the
    // providers are unscoped, the repository given here and the one inside the add use case can be
    // different instances.
    return newInstance(bookmarkRepositoryProvider.get(), addBookmarkUseCaseProvider.get());
  }

  public static ToggleBookmarkUseCase_Factory create(
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<AddBookmarkUseCase> addBookmarkUseCaseProvider) {
    return new ToggleBookmarkUseCase_Factory(bookmarkRepositoryProvider, addBookmarkUseCaseProvider);
  }

  public static ToggleBookmarkUseCase newInstance(BookmarkRepository bookmarkRepository,
      AddBookmarkUseCase addBookmarkUseCase) {
    return new ToggleBookmarkUseCase(bookmarkRepository, addBookmarkUseCase);
  }
}
