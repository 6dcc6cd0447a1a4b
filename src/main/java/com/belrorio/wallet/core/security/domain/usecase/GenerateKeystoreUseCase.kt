/*
 * Builds a keystore JSON that protects a private key with a password. Each call draws a fresh salt
 * and IV from SecureRandom and derives a 32-byte key with scrypt using fixed costs. The key is
 * then encrypted with aes128Ctr and given a MAC from keystoreMac, and Gson writes the result with
 * a random UUID as its id. DecryptKeystoreUseCase reverses these steps with the same helpers and
 * parameter names.
 */
package com.belrorio.wallet.core.security.domain.usecase

import com.belrorio.wallet.core.security.model.CipherParams
import com.belrorio.wallet.core.security.model.KdfParams
import com.belrorio.wallet.core.security.model.KeystoreCrypto
import com.belrorio.wallet.core.security.model.KeystoreV3
import com.google.gson.Gson
import com.lambdaworks.crypto.SCrypt
import java.security.SecureRandom
import java.util.UUID
import javax.crypto.Cipher
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.bouncycastle.util.encoders.Hex

/**
 * 개인키를 비밀번호로 암호화한 버전 3 키스토어 JSON 을 만드는 UseCase
 */
class GenerateKeystoreUseCase @Inject constructor(
    private val gson: Gson
) {
    suspend operator fun invoke(privateKey: ByteArray, password: String): Result<String> =
        withContext(Dispatchers.Default) {
            runCatching {
                val random = SecureRandom()
                // A new salt on every call means the same key and password produce different JSON
                // each time.
                val salt = ByteArray(32).also { random.nextBytes(it) }
                // 16 bytes matches the AES block size, which IvParameterSpec needs for CTR mode.
                val iv = ByteArray(16).also { random.nextBytes(it) }
                // Scrypt needs about 128 × r × N bytes of memory; with r = 8 and N = 8192 that is
                // 8 MiB.
                val derivedKey = SCrypt.scrypt(password.toByteArray(Charsets.UTF_8), salt, N, R, P, DKLEN)
                // CTR needs no padding, so a 32-byte private key yields a 32-byte ciphertext.
                val ciphertext = aes128Ctr(Cipher.ENCRYPT_MODE, derivedKey, iv, privateKey)

                // Every byte field is stored as a hex string, and the salt and costs are written
                // so that decryption can derive the same key.
                val crypto = KeystoreCrypto(
                    cipher = KEYSTORE_CIPHER,
                    cipherParams = CipherParams(Hex.toHexString(iv)),
                    ciphertext = Hex.toHexString(ciphertext),
                    kdf = KEYSTORE_KDF,
                    kdfParams = KdfParams(DKLEN, N, R, P, Hex.toHexString(salt)),
                    mac = Hex.toHexString(keystoreMac(derivedKey, ciphertext))
                )
                // The version field keeps its default of 3.
                gson.toJson(KeystoreV3(crypto, UUID.randomUUID().toString()))
            }
        }

    private companion object {
        /**
         * Scrypt requires N to be a power of two greater than 1.
         */
        const val N = 8192
        const val R = 8
        const val P = 1
        /**
         * Must be at least 32, because the helpers use bytes 0 to 15 as the AES key and bytes 16
         * to 31 for the MAC.
         */
        const val DKLEN = 32
    }
}
