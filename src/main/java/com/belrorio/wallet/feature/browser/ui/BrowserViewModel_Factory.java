/*
 * Builds BrowserViewModel instances for Dagger from nine providers, one for each constructor
 * argument. The constructor or create only stores the providers. Nothing is resolved until get()
 * is called, which pulls one value from every provider and passes them to newInstance, which calls
 * the BrowserViewModel constructor. Callers that already hold the dependencies can call
 * newInstance directly and skip the providers entirely.
 */
package com.belrorio.wallet.feature.browser.ui;

import com.belrorio.wallet.core.data.datastore.BlockchainDataStore;
import com.belrorio.wallet.feature.browser.domain.usecase.AddBookmarkUseCase;
import com.belrorio.wallet.feature.browser.domain.usecase.CheckBookmarkStatusUseCase;
import com.belrorio.wallet.feature.browser.domain.usecase.DeleteBookmarkUseCase;
import com.belrorio.wallet.feature.browser.domain.usecase.GetBookmarksUseCase;
import com.belrorio.wallet.feature.browser.domain.usecase.RequestUniversalMethodUseCase;
import com.belrorio.wallet.feature.browser.domain.usecase.ToggleBookmarkUseCase;
import com.belrorio.wallet.feature.miniapp.common.data.common.MiniAppFileManager;
import com.belrorio.wallet.feature.miniapp.common.domain.usecase.GetInstalledMiniAppsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory keeps no state besides its nine final provider fields. The same factory can
 * therefore be reused for any number of get() calls.
 */
public final class BrowserViewModel_Factory implements Factory<BrowserViewModel> {
  /**
   * Each provider field is held unresolved. Creating the factory never triggers creation of a use
   * case, data store or file manager.
   */
  private final Provider<GetBookmarksUseCase> getBookmarksUseCaseProvider;

  private final Provider<AddBookmarkUseCase> addBookmarkUseCaseProvider;

  private final Provider<DeleteBookmarkUseCase> deleteBookmarkUseCaseProvider;

  private final Provider<ToggleBookmarkUseCase> toggleBookmarkUseCaseProvider;

  private final Provider<CheckBookmarkStatusUseCase> checkBookmarkStatusUseCaseProvider;

  private final Provider<BlockchainDataStore> blockchainDataStoreProvider;

  private final Provider<MiniAppFileManager> fileManagerProvider;

  private final Provider<RequestUniversalMethodUseCase> requestUniversalMethodUseCaseProvider;

  private final Provider<GetInstalledMiniAppsUseCase> getInstalledMiniAppsUseCaseProvider;

  /**
   * The constructor only assigns the providers and does not check them for null. A null provider
   * surfaces later, as a NullPointerException on the first get().
   */
  public BrowserViewModel_Factory(Provider<GetBookmarksUseCase> getBookmarksUseCaseProvider,
      Provider<AddBookmarkUseCase> addBookmarkUseCaseProvider,
      Provider<DeleteBookmarkUseCase> deleteBookmarkUseCaseProvider,
      Provider<ToggleBookmarkUseCase> toggleBookmarkUseCaseProvider,
      Provider<CheckBookmarkStatusUseCase> checkBookmarkStatusUseCaseProvider,
      Provider<BlockchainDataStore> blockchainDataStoreProvider,
      Provider<MiniAppFileManager> fileManagerProvider,
      Provider<RequestUniversalMethodUseCase> requestUniversalMethodUseCaseProvider,
      Provider<GetInstalledMiniAppsUseCase> getInstalledMiniAppsUseCaseProvider) {
    this.getBookmarksUseCaseProvider = getBookmarksUseCaseProvider;
    this.addBookmarkUseCaseProvider = addBookmarkUseCaseProvider;
    this.deleteBookmarkUseCaseProvider = deleteBookmarkUseCaseProvider;
    this.toggleBookmarkUseCaseProvider = toggleBookmarkUseCaseProvider;
    this.checkBookmarkStatusUseCaseProvider = checkBookmarkStatusUseCaseProvider;
    this.blockchainDataStoreProvider = blockchainDataStoreProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.requestUniversalMethodUseCaseProvider = requestUniversalMethodUseCaseProvider;
    this.getInstalledMiniAppsUseCaseProvider = getInstalledMiniAppsUseCaseProvider;
  }

  @Override
  public BrowserViewModel get() {
    // Each call resolves all nine providers left to right, in the constructor's parameter order,
    // and then constructs a new view model. Two calls to get() return two distinct
    // BrowserViewModel objects. Whether they share the same use-case instances depends on what
    // each provider returns. If any provider throws, no view model is created and the exception
    // propagates.
    return newInstance(getBookmarksUseCaseProvider.get(), addBookmarkUseCaseProvider.get(), deleteBookmarkUseCaseProvider.get(), toggleBookmarkUseCaseProvider.get(), checkBookmarkStatusUseCaseProvider.get(), blockchainDataStoreProvider.get(), fileManagerProvider.get(), requestUniversalMethodUseCaseProvider.get(), getInstalledMiniAppsUseCaseProvider.get());
  }

  /**
   * This static method is equivalent to calling the constructor with the same nine providers, in
   * the same order.
   */
  public static BrowserViewModel_Factory create(
      Provider<GetBookmarksUseCase> getBookmarksUseCaseProvider,
      Provider<AddBookmarkUseCase> addBookmarkUseCaseProvider,
      Provider<DeleteBookmarkUseCase> deleteBookmarkUseCaseProvider,
      Provider<ToggleBookmarkUseCase> toggleBookmarkUseCaseProvider,
      Provider<CheckBookmarkStatusUseCase> checkBookmarkStatusUseCaseProvider,
      Provider<BlockchainDataStore> blockchainDataStoreProvider,
      Provider<MiniAppFileManager> fileManagerProvider,
      Provider<RequestUniversalMethodUseCase> requestUniversalMethodUseCaseProvider,
      Provider<GetInstalledMiniAppsUseCase> getInstalledMiniAppsUseCaseProvider) {
    return new BrowserViewModel_Factory(getBookmarksUseCaseProvider, addBookmarkUseCaseProvider, deleteBookmarkUseCaseProvider, toggleBookmarkUseCaseProvider, checkBookmarkStatusUseCaseProvider, blockchainDataStoreProvider, fileManagerProvider, requestUniversalMethodUseCaseProvider, getInstalledMiniAppsUseCaseProvider);
  }

  /**
   * Arguments are forwarded unchanged to BrowserViewModel's constructor. This method is the single
   * place where that constructor is called, for both get() and direct callers.
   */
  public static BrowserViewModel newInstance(GetBookmarksUseCase getBookmarksUseCase,
      AddBookmarkUseCase addBookmarkUseCase, DeleteBookmarkUseCase deleteBookmarkUseCase,
      ToggleBookmarkUseCase toggleBookmarkUseCase,
      CheckBookmarkStatusUseCase checkBookmarkStatusUseCase,
      BlockchainDataStore blockchainDataStore, MiniAppFileManager fileManager,
      RequestUniversalMethodUseCase requestUniversalMethodUseCase,
      GetInstalledMiniAppsUseCase getInstalledMiniAppsUseCase) {
    return new BrowserViewModel(getBookmarksUseCase, addBookmarkUseCase, deleteBookmarkUseCase, toggleBookmarkUseCase, checkBookmarkStatusUseCase, blockchainDataStore, fileManager, requestUniversalMethodUseCase, getInstalledMiniAppsUseCase);
  }
}
