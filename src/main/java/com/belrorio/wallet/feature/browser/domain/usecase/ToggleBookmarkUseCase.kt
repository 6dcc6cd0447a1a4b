package com.belrorio.wallet.feature.browser.domain.usecase

import com.belrorio.wallet.feature.browser.domain.repository.BookmarkRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * 북마크를 추가하거나 삭제하는 복합 유스케이스입니다.
 * 이미 북마크된 URL인 경우 삭제하고, 그렇지 않은 경우 추가합니다.
 */
class ToggleBookmarkUseCase @Inject constructor(
    private val bookmarkRepository: BookmarkRepository,
    private val addBookmarkUseCase: AddBookmarkUseCase
) {
    suspend operator fun invoke(title: String?, url: String?) {
        // first() suspends for one status value, then stops collecting the flow.
        val isBookmarked = bookmarkRepository.isBookmarked(url).first()
        
        if (isBookmarked) {
            // Removal goes by url, because no bookmark id is at hand.
            bookmarkRepository.deleteBookmarkByUrl(url)
        } else {
            addBookmarkUseCase(title, url)
        }
    }
}
