/*
 * Contract for reading the chosen language as a flow and saving a new choice.
 */
package com.belrorio.wallet.feature.settings.domain.repository

import com.belrorio.wallet.core.common.model.Language
import kotlinx.coroutines.flow.Flow

/**
 * 사용자가 고른 앱 언어 저장소
 */
interface LanguageRepository {
    val language: Flow<Language>

    suspend fun setLanguage(language: Language)
}
