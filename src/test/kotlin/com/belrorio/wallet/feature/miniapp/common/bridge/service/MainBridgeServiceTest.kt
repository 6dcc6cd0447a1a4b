/*
 * Checks that MainBridgeService creates and opens keystores only once a session password is set,
 * and that a keystore opens only under the password it was made with. The fake key store is
 * installed before each test, and the service is bound through TestHost.
 */
package com.belrorio.wallet.feature.miniapp.common.bridge.service

import com.belrorio.wallet.TestHost
import com.belrorio.wallet.stubs.FakeAndroidKeyStore
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainBridgeServiceTest {
    /**
     * Passed bare in one test and with a 0x prefix in the other; openKeystore returns it without
     * the prefix.
     */
    private val privateKeyHex = "4c0ab6625fdd4b97f9725e3f91fdaabefeb6d482746a4af40f53399132fc61c1"

    @Before
    fun setUp() = FakeAndroidKeyStore.install()

    @Test
    fun refusesKeystoreRequestsBeforeLogin() = runBlocking {
        val service = TestHost.bindService(MainBridgeService::class.java)

        // No password has been set, so both calls fail.
        assertTrue(service.createKeystore(privateKeyHex).isFailure)
        assertTrue(service.openKeystore("{}").isFailure)
    }

    @Test
    fun keystoreOpensWithTheSamePasswordOnly() = runBlocking {
        val service = TestHost.bindService(MainBridgeService::class.java)
        service.passwordManager.setPassword("session-pass")

        val keystoreJson = service.createKeystore("0x$privateKeyHex").getOrThrow()
        val crypto = JSONObject(keystoreJson).getJSONObject("crypto")
        assertEquals(3, JSONObject(keystoreJson).getInt("version"))
        assertEquals("aes-128-ctr", crypto.getString("cipher"))
        assertEquals("scrypt", crypto.getString("kdf"))
        assertEquals(privateKeyHex, service.openKeystore(keystoreJson).getOrThrow())

        // After the session password changes, the same keystore no longer opens.
        service.passwordManager.setPassword("another-pass")
        assertTrue(service.openKeystore(keystoreJson).isFailure)
    }
}
