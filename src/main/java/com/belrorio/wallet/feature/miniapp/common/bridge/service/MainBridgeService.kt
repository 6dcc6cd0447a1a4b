/*
 * Bound service that creates and opens keystores with the password held by PasswordManager. Both
 * operations run through withPassword, which fails when no password is present and turns any
 * exception from the work into a failed Result. Clients reach it in-process through LocalBinder.
 */
package com.belrorio.wallet.feature.miniapp.common.bridge.service

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.belrorio.wallet.core.security.domain.usecase.DecryptKeystoreUseCase
import com.belrorio.wallet.core.security.domain.usecase.GenerateKeystoreUseCase
import com.belrorio.wallet.feature.auth.domain.PasswordManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.bouncycastle.util.encoders.Hex

/**
 * 미니앱이 브릿지로 요청하는 키스토어 생성/열기를 세션의 앱 비밀번호로 처리하는 서비스
 *
 * - 로그인 전(PasswordManager 에 비밀번호가 없을 때)에는 모든 요청이 실패
 */
@AndroidEntryPoint
class MainBridgeService : Hilt_MainBridgeService() {

    @Inject
    lateinit var passwordManager: PasswordManager

    @Inject
    lateinit var generateKeystoreUseCase: GenerateKeystoreUseCase

    @Inject
    lateinit var decryptKeystoreUseCase: DecryptKeystoreUseCase

    private val binder = LocalBinder()

    /**
     * Hands the service object itself to in-process clients such as the UI bridge.
     */
    inner class LocalBinder : Binder() {
        val service: MainBridgeService get() = this@MainBridgeService
    }

    override fun onBind(intent: Intent?): IBinder = binder

    /** 개인키(hex)를 암호화한 키스토어 JSON */
    suspend fun createKeystore(privateKeyHex: String): Result<String> = withPassword { password ->
        generateKeystoreUseCase(Hex.decode(privateKeyHex.removePrefix("0x")), password)
    }

    /** 키스토어 JSON 을 열어 개인키(hex) 반환 */
    suspend fun openKeystore(keystoreJson: String): Result<String> = withPassword { password ->
        decryptKeystoreUseCase(keystoreJson, password).map { Hex.toHexString(it) }
    }

    /**
     * Shared by both keystore operations so the password lookup and error handling live in one
     * place.
     */
    private suspend fun <T> withPassword(block: suspend (String) -> Result<T>): Result<T> {
        val password = passwordManager.getPassword()
            ?: return Result.failure(IllegalStateException("Not logged in: no app password"))
        // getOrThrow rethrows the block's own failure, which runCatching wraps again unchanged; it
        // also catches exceptions thrown inside the block, e.g. a Hex decode error on malformed
        // key text.
        return runCatching { block(password).getOrThrow() }
    }
}
