/*
 * Returns the repository's language flow as is; with LanguageRepositoryImpl, an unset or unknown
 * stored value reads as KOREAN.
 */
package com.belrorio.wallet.feature.settings.domain.usecase

import com.belrorio.wallet.core.common.model.Language
import com.belrorio.wallet.feature.settings.domain.repository.LanguageRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetLanguageUseCase @Inject constructor(
    private val languageRepository: LanguageRepository
) {
    operator fun invoke(): Flow<Language> = languageRepository.language
}
