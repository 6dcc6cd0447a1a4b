package com.belrorio.wallet.core.security.domain.repository

import com.belrorio.wallet.core.security.model.ScryptParams
import kotlinx.coroutines.flow.Flow

/**
 * 앱 비밀번호 검증값(scrypt 결과), salt 와 파라미터를 보관하는 저장소
 */
interface SecurityRepository {
    suspend fun savePasswordVerifier(verifier: ByteArray, salt: ByteArray, params: ScryptParams): Result<Unit>

    /** 저장된 값이 없으면 null */
    suspend fun getPasswordVerifier(): ByteArray?

    suspend fun getSalt(): ByteArray?

    suspend fun getScryptParams(): ScryptParams?

    fun hasPassword(): Flow<Boolean>
}
