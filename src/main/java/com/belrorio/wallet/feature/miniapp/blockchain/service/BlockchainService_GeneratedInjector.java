/*
 * Declares the hook Hilt uses to inject dependencies into an existing BlockchainService instance.
 */
package com.belrorio.wallet.feature.miniapp.blockchain.service;

public interface BlockchainService_GeneratedInjector {
  void injectBlockchainService(BlockchainService blockchainService);
}
