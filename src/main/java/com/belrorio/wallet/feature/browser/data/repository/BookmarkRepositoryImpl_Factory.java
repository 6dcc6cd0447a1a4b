/*
 * Builds BookmarkRepositoryImpl for Dagger by asking a provider for a BookmarkDataStore and
 * handing it to the repository constructor.
 */
package com.belrorio.wallet.feature.browser.data.repository;

import com.belrorio.wallet.feature.browser.data.datastore.BookmarkDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkRepositoryImpl_Factory implements Factory<BookmarkRepositoryImpl> {
  private final Provider<BookmarkDataStore> bookmarkDataStoreProvider;

  public BookmarkRepositoryImpl_Factory(Provider<BookmarkDataStore> bookmarkDataStoreProvider) {
    this.bookmarkDataStoreProvider = bookmarkDataStoreProvider;
  }

  @Override
  public BookmarkRepositoryImpl get() {
    // The data store is fetched on every call, so two repositories share one store only if the
    // provider behind it returns the same instance each time.
    return newInstance(bookmarkDataStoreProvider.get());
  }

  public static BookmarkRepositoryImpl_Factory create(
      Provider<BookmarkDataStore> bookmarkDataStoreProvider) {
    return new BookmarkRepositoryImpl_Factory(bookmarkDataStoreProvider);
  }

  public static BookmarkRepositoryImpl newInstance(BookmarkDataStore bookmarkDataStore) {
    return new BookmarkRepositoryImpl(bookmarkDataStore);
  }
}
