package com.belrorio.wallet.stubs

import android.security.keystore.KeyGenParameterSpec
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Base64
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the device's AndroidKeyStore, which Robolectric lacks: a security provider named
 * "AndroidKeyStore" that keeps AES keys in memory (and, when given a file, there too, so that a
 * device restored by the start command keeps its keys across runs). It offers what
 * androidx.security-crypto (MasterKey) and Tink (AndroidKeystoreKmsClient) call:
 * KeyStore.getInstance("AndroidKeyStore") with load / containsAlias / getKey, and
 * KeyGenerator.getInstance("AES", "AndroidKeyStore") initialised with a KeyGenParameterSpec.
 * The keys themselves are ordinary AES keys, so the platform's AES/GCM cipher encrypts with them.
 */
object FakeAndroidKeyStore {
    private const val NAME = "AndroidKeyStore"
    private val keys = ConcurrentHashMap<String, SecretKey>()
    private var storeFile: File? = null

    /**
     * Registers the provider once (again if an earlier Robolectric sandbox registered its own copy).
     * With [storeFile], keys are loaded from it and every new key is written to it.
     */
    fun install(storeFile: File? = null) {
        if (storeFile != null) {
            this.storeFile = storeFile
            if (storeFile.isFile) {
                Properties().apply { storeFile.inputStream().use { load(it) } }.forEach { (alias, key) ->
                    keys[alias as String] = SecretKeySpec(Base64.getDecoder().decode(key as String), "AES")
                }
            }
        }
        if (Security.getProvider(NAME) is KeyStoreProvider) return
        Security.removeProvider(NAME)
        Security.addProvider(KeyStoreProvider())
    }

    private fun save() {
        val file = storeFile ?: return
        val stored = Properties()
        keys.forEach { (alias, key) -> stored.setProperty(alias, Base64.getEncoder().encodeToString(key.encoded)) }
        file.parentFile?.mkdirs()
        file.outputStream().use { stored.store(it, "AndroidKeyStore stand-in") }
    }

    private class KeyStoreProvider : Provider(NAME, "1.0", "In-memory AndroidKeyStore stand-in") {
        init {
            putService(SpiService("KeyStore", NAME) { InMemoryKeyStoreSpi() })
            putService(SpiService("KeyGenerator", "AES") { AesKeyGeneratorSpi() })
        }

        private inner class SpiService(type: String, algorithm: String, private val create: () -> Any) :
            Service(this@KeyStoreProvider, type, algorithm, create.javaClass.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = create()
        }
    }

    private class InMemoryKeyStoreSpi : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineSize() = keys.size
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
            save()
        }
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("Keys are made by the AndroidKeyStore KeyGenerator")
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("Keys are made by the AndroidKeyStore KeyGenerator")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw UnsupportedOperationException("No certificates")
        override fun engineStore(stream: OutputStream?, password: CharArray?) =
            throw UnsupportedOperationException("Kept in memory")
    }

    /** Makes an AES key of the spec's size and stores it under the spec's alias. */
    private class AesKeyGeneratorSpi : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random = SecureRandom()

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as? KeyGenParameterSpec ?: throw InvalidAlgorithmParameterException("KeyGenParameterSpec required")
            random?.let { this.random = it }
        }

        override fun engineInit(random: SecureRandom?) =
            throw UnsupportedOperationException("KeyGenParameterSpec required")

        override fun engineInit(keysize: Int, random: SecureRandom?) =
            throw UnsupportedOperationException("KeyGenParameterSpec required")

        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec) { "KeyGenerator not initialised" }
            val bits = if (spec.keySize > 0) spec.keySize else 256
            val key = SecretKeySpec(ByteArray(bits / 8).also { random.nextBytes(it) }, "AES")
            keys[spec.keystoreAlias] = key
            save()
            return key
        }
    }
}
