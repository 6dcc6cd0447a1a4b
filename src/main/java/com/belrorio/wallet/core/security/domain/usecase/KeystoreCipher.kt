/*
 * Constants and crypto helpers shared by the keystore generate and decrypt use cases. The derived
 * key is split in two: the first 16 bytes are the AES key and bytes 16 to 31 feed the MAC.
 */
package com.belrorio.wallet.core.security.domain.usecase

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.bouncycastle.jcajce.provider.digest.Keccak

/**
 * Written into new keystores and required from opened ones, together with KEYSTORE_KDF.
 */
internal const val KEYSTORE_CIPHER = "aes-128-ctr"
internal const val KEYSTORE_KDF = "scrypt"

/** 유도 키의 앞 16바이트로 AES-128-CTR 암호화/복호화 */
internal fun aes128Ctr(mode: Int, derivedKey: ByteArray, iv: ByteArray, input: ByteArray): ByteArray =
    Cipher.getInstance("AES/CTR/NoPadding").run {
        // The same IV and key must be used for both directions. Without padding, input of any
        // length is accepted.
        init(mode, SecretKeySpec(derivedKey.copyOfRange(0, 16), "AES"), IvParameterSpec(iv))
        doFinal(input)
    }

/** MAC = Keccak-256(유도 키 뒤 16바이트 ++ 암호문) */
internal fun keystoreMac(derivedKey: ByteArray, ciphertext: ByteArray): ByteArray =
    Keccak.Digest256().digest(derivedKey.copyOfRange(16, 32) + ciphertext)
