/*
 * Gson mapping of the keystore JSON. The @SerializedName annotations map the lowercase
 * cipherparams and kdfparams keys to the camel-case fields.
 */
package com.belrorio.wallet.core.security.model

import com.google.gson.annotations.SerializedName

/**
 * 버전 3 키스토어 JSON (scrypt + aes-128-ctr, Keccak-256 MAC)
 */
data class KeystoreV3(
    val crypto: KeystoreCrypto,
    val id: String,
    val version: Int = 3
)

/**
 * The ciphertext and mac fields hold hex strings.
 */
data class KeystoreCrypto(
    val cipher: String,
    @SerializedName("cipherparams") val cipherParams: CipherParams,
    val ciphertext: String,
    val kdf: String,
    @SerializedName("kdfparams") val kdfParams: KdfParams,
    val mac: String
)

/**
 * The iv field holds the 16-byte IV as hex.
 */
data class CipherParams(val iv: String)

data class KdfParams(
    val dklen: Int,
    val n: Int,
    val r: Int,
    val p: Int,
    val salt: String
)
