/*
 * Declares the hook through which Hilt injects BlockchainActivity's fields.
 */
package com.belrorio.wallet.feature.miniapp.blockchain;

public interface BlockchainActivity_GeneratedInjector {
  void injectBlockchainActivity(BlockchainActivity blockchainActivity);
}
