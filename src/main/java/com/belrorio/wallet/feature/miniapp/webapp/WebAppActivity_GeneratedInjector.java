/*
 * Declares one method that fills in the dependencies of a WebAppActivity instance.
 */
package com.belrorio.wallet.feature.miniapp.webapp;

public interface WebAppActivity_GeneratedInjector {
  void injectWebAppActivity(WebAppActivity webAppActivity);
}
