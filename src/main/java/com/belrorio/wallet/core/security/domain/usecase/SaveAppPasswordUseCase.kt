/*
 * Turns a new app password into a salted scrypt verifier and hands the verifier, salt and cost
 * parameters to SecurityRepository for storage, reporting the outcome as a Result.
 */
package com.belrorio.wallet.core.security.domain.usecase

import com.belrorio.wallet.core.security.domain.repository.SecurityRepository
import com.belrorio.wallet.core.security.model.ScryptParams
import com.lambdaworks.crypto.SCrypt
import java.security.SecureRandom
import javax.inject.Inject

class SaveAppPasswordUseCase @Inject constructor(
    private val securityRepository: SecurityRepository
) {
    suspend operator fun invoke(password: String): Result<Unit> {
        return try {
            val salt = ByteArray(32).also { SecureRandom().nextBytes(it) }
            // Uses N=8192, r=8, p=1 and a 32-byte output; the same three numbers are stored next
            // line so a later check can recompute the hash.
            val verifier = SCrypt.scrypt(password.toByteArray(Charsets.UTF_8), salt, 8192, 8, 1, 32)
            
            securityRepository.savePasswordVerifier(verifier, salt, ScryptParams(8192, 8, 1)).getOrThrow()
            Result.success(Unit)
        } catch (e: Throwable) {
            // Errors from hashing or from the repository come back as a failed Result instead of
            // being thrown.
            Result.failure(e)
        }
    }
}
