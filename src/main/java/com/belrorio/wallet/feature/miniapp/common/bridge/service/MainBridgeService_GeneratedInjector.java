/*
 * Declares the hook Hilt uses to inject dependencies into an existing MainBridgeService instance.
 */
package com.belrorio.wallet.feature.miniapp.common.bridge.service;

public interface MainBridgeService_GeneratedInjector {
  void injectMainBridgeService(MainBridgeService mainBridgeService);
}
