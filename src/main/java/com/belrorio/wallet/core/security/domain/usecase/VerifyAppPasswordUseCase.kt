package com.belrorio.wallet.core.security.domain.usecase

import com.belrorio.wallet.core.security.domain.repository.SecurityRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * 앱 로그인 비밀번호를 검증하는 UseCase
 *
 * - 저장된 scrypt 비밀번호 검증값과, 같은 salt·파라미터로 계산한 입력값의 scrypt 결과를 비교
 */
class VerifyAppPasswordUseCase @Inject constructor(
    private val securityRepository: SecurityRepository,
) {

    /**
     * 입력된 비밀번호가 맞는지 검증
     *
     * @param inputPassword 사용자가 입력한 비밀번호 (평문)
     * @return 검증 성공 여부 (저장된 검증값, salt 또는 파라미터가 없으면 false)
     */
    suspend operator fun invoke(inputPassword: String): Result<Boolean> {
        return try {
            // A missing verifier, salt or parameter set yields success(false), not failure, so
            // callers treat it as a wrong password.
            val storedVerifier = securityRepository.getPasswordVerifier()
                ?: return Result.success(false)
            val salt = securityRepository.getSalt()
                ?: return Result.success(false)
            val scryptParams = securityRepository.getScryptParams()
                ?: return Result.success(false)

            // scrypt 알고리즘으로 비밀번호 검증
            val result = com.lambdaworks.crypto.SCrypt.scrypt(
                inputPassword.toByteArray(),
                salt,
                scryptParams.n,
                scryptParams.r,
                scryptParams.p,
                32
            )

            // Compares byte contents, not array identity. The stored verifier must be the 32-byte
            // output derived with the same salt, parameters and UTF-8 encoding, or every check
            // returns false.
            val isValid = storedVerifier.contentEquals(result)
            Result.success(isValid)
        } catch (e: Throwable) {
            // Repository and scrypt errors, such as invalid parameters, come back as a failure
            // instead of being thrown.
            Result.failure(e)
        }
    }

    /**
     * 저장된 비밀번호가 있는지 확인
     */
    suspend fun hasPassword(): Boolean {
        // Flow의 첫 번째 값 가져오기
        return securityRepository.hasPassword().first()
    }
}
