/*
 * Declares the single injection method that SingletonC implements for the application.
 */
package com.belrorio.wallet;

public interface BusanWalletApplication_GeneratedInjector {
  void injectBusanWalletApplication(BusanWalletApplication busanWalletApplication);
}
