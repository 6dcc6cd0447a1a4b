/*
 * Returns the repository's Flow of the whole bookmark list as is, with no filtering or sorting
 * applied here.
 */
package com.belrorio.wallet.feature.browser.domain.usecase

import com.belrorio.wallet.feature.browser.domain.model.Bookmark
import com.belrorio.wallet.feature.browser.domain.repository.BookmarkRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetBookmarksUseCase @Inject constructor(
    private val bookmarkRepository: BookmarkRepository
) {
    /**
     * Callers must collect this Flow to get any bookmarks.
     */
    operator fun invoke(): Flow<List<Bookmark>> {
        return bookmarkRepository.getBookmarks()
    }
}
