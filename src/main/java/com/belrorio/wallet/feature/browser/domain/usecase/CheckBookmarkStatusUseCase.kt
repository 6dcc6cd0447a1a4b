/*
 * Passes a non-null URL to the repository and returns its Boolean Flow unchanged; what that Flow
 * emits, and when, is left to the repository.
 */
package com.belrorio.wallet.feature.browser.domain.usecase

import com.belrorio.wallet.feature.browser.domain.repository.BookmarkRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CheckBookmarkStatusUseCase @Inject constructor(
    private val bookmarkRepository: BookmarkRepository
) {
    operator fun invoke(url: String): Flow<Boolean> {
        return bookmarkRepository.isBookmarked(url)
    }
}
