/*
 * Creates BookmarkDataStore objects for Dagger from an Android Context supplied by a provider.
 * create only stores the provider, and each get builds a new data store around whatever Context
 * the provider returns at that moment.
 */
package com.belrorio.wallet.feature.browser.data.datastore;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkDataStore_Factory implements Factory<BookmarkDataStore> {
  private final Provider<Context> contextProvider;

  public BookmarkDataStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BookmarkDataStore get() {
    return newInstance(contextProvider.get());
  }

  public static BookmarkDataStore_Factory create(Provider<Context> contextProvider) {
    return new BookmarkDataStore_Factory(contextProvider);
  }

  public static BookmarkDataStore newInstance(Context context) {
    return new BookmarkDataStore(context);
  }
}
