package com.belrorio.wallet.ui.language

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrorio.wallet.core.common.model.Language
import com.belrorio.wallet.feature.settings.domain.repository.LanguageRepository
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class LanguageViewModel @Inject constructor(
    languageRepository: LanguageRepository,
) : ViewModel() {

    /**
     * Until the repository emits, observers see the system language. Collection continues for 5000
     * ms after the last subscriber leaves, so a brief resubscribe does not restart it.
     */
    val language: StateFlow<Language> = languageRepository
        .language
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = getSystemLanguageWithDefault(),
        )

    /**
     * 시스템의 언어를 가져오고 지원하지 않는 언어의 경우 기본 언어 설정 (default)
     */
    private fun getSystemLanguageWithDefault(): Language {
        val language = Locale.getDefault().language
        // Any other language code, such as "ja", falls back to KOREAN.
        return when (language) {
            "ko" -> Language.KOREAN
            "en" -> Language.ENGLISH
            else -> Language.KOREAN
        }
    }
}
