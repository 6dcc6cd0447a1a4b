/*
 * Persists the app-password verifier, its salt and the scrypt parameters under three fixed keys in
 * the injected SharedPreferences. Byte arrays are written as NO_WRAP Base64 and decoded the same
 * way, while the parameters go through Gson as JSON. The repository treats a password as existing
 * only when the verifier key is present.
 */
package com.belrorio.wallet.core.security.data.repository

import android.content.SharedPreferences
import android.util.Base64
import com.belrorio.wallet.core.security.domain.repository.SecurityRepository
import com.belrorio.wallet.core.security.model.ScryptParams
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 암호화된 SharedPreferences 에 검증값과 salt 는 Base64 로, 파라미터는 JSON 으로 저장한다.
 */
@Singleton
class EncryptedSecurityRepositoryImpl @Inject constructor(
    private val encryptedPrefs: SharedPreferences,
    private val gson: Gson
) : SecurityRepository {

    override suspend fun savePasswordVerifier(
        verifier: ByteArray,
        salt: ByteArray,
        params: ScryptParams
    ): Result<Unit> = runCatching {
        // All three values go into one editor and are written with commit(), which writes
        // synchronously and reports success as a boolean.
        val saved = encryptedPrefs.edit()
            .putString(KEY_VERIFIER, Base64.encodeToString(verifier, Base64.NO_WRAP))
            .putString(KEY_SALT, Base64.encodeToString(salt, Base64.NO_WRAP))
            .putString(KEY_SCRYPT_PARAMS, gson.toJson(params))
            .commit()
        // A false commit throws here, and runCatching turns that into Result.failure with this
        // message.
        check(saved) { "Failed to save the password verifier" }
    }

    override suspend fun getPasswordVerifier(): ByteArray? = getBytes(KEY_VERIFIER)

    override suspend fun getSalt(): ByteArray? = getBytes(KEY_SALT)

    override suspend fun getScryptParams(): ScryptParams? =
        encryptedPrefs.getString(KEY_SCRYPT_PARAMS, null)?.let { gson.fromJson(it, ScryptParams::class.java) }

    /**
     * A cold flow. Each collection checks for the key once and emits one value, so later saves
     * reach only new collectors.
     */
    override fun hasPassword(): Flow<Boolean> = flow { emit(encryptedPrefs.contains(KEY_VERIFIER)) }

    private fun getBytes(key: String): ByteArray? =
        encryptedPrefs.getString(key, null)?.let { Base64.decode(it, Base64.NO_WRAP) }

    private companion object {
        const val KEY_VERIFIER = "password_verifier"
        const val KEY_SALT = "password_salt"
        const val KEY_SCRYPT_PARAMS = "scrypt_params"
    }
}
