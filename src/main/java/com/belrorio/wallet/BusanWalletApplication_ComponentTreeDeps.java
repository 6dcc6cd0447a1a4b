/*
 * Empty final class with no members, fields or behaviour.
 */
package com.belrorio.wallet;

public final class BusanWalletApplication_ComponentTreeDeps {
}
