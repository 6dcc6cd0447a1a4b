/*
 * Opens a keystore JSON with a password and returns the private key bytes. The JSON is parsed with
 * Gson, and only aes-128-ctr with scrypt is accepted. A key is derived with the file's own scrypt
 * parameters and salt, and the MAC from keystoreMac is checked in constant time before aes128Ctr
 * decrypts anything. Any exception along the way comes back as Result.failure.
 */
package com.belrorio.wallet.core.security.domain.usecase

import com.belrorio.wallet.core.security.model.KeystoreV3
import com.google.gson.Gson
import com.lambdaworks.crypto.SCrypt
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.bouncycastle.util.encoders.Hex

/**
 * 버전 3 키스토어 JSON 을 비밀번호로 복호화해 개인키를 돌려주는 UseCase
 *
 * - MAC 이 맞지 않으면(틀린 비밀번호) 복호화하지 않고 실패
 */
class DecryptKeystoreUseCase @Inject constructor(
    private val gson: Gson
) {
    suspend operator fun invoke(keystoreJson: String, password: String): Result<ByteArray> =
        withContext(Dispatchers.Default) {
            runCatching {
                val crypto = gson.fromJson(keystoreJson, KeystoreV3::class.java).crypto
                // A file with any other cipher or KDF fails here with IllegalArgumentException.
                require(crypto.cipher == KEYSTORE_CIPHER && crypto.kdf == KEYSTORE_KDF) { "Unsupported keystore" }
                val kdf = crypto.kdfParams
                // N, r, p and dklen are read from the file, so keystores written with different
                // costs still open. A dklen below 32 makes the key slicing in the helpers throw,
                // which ends as a failure.
                val derivedKey = SCrypt.scrypt(
                    password.toByteArray(Charsets.UTF_8), Hex.decode(kdf.salt), kdf.n, kdf.r, kdf.p, kdf.dklen
                )
                val ciphertext = Hex.decode(crypto.ciphertext)
                // MessageDigest.isEqual takes the same time wherever the arrays differ. A wrong
                // password and an altered ciphertext both fail here as "Wrong password".
                require(MessageDigest.isEqual(keystoreMac(derivedKey, ciphertext), Hex.decode(crypto.mac))) {
                    "Wrong password"
                }
                // CTR output is as long as its input, so a 32-byte ciphertext gives back a 32-byte
                // private key.
                aes128Ctr(Cipher.DECRYPT_MODE, derivedKey, Hex.decode(crypto.cipherParams.iv), ciphertext)
            }
        }
}
