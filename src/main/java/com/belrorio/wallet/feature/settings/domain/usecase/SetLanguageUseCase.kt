/*
 * Saves the chosen language through the repository; collectors of GetLanguageUseCase's flow then
 * receive the new value.
 */
package com.belrorio.wallet.feature.settings.domain.usecase

import com.belrorio.wallet.core.common.model.Language
import com.belrorio.wallet.feature.settings.domain.repository.LanguageRepository
import javax.inject.Inject

class SetLanguageUseCase @Inject constructor(
    private val languageRepository: LanguageRepository
) {
    suspend operator fun invoke(language: Language) = languageRepository.setLanguage(language)
}
