package com.belrorio.wallet.feature.browser.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.belrorio.wallet.feature.browser.domain.model.Bookmark
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// -- 북마크 데이터 저장소 --

private val Context.bookmarkDataStore: DataStore<Preferences> by preferencesDataStore(name = "bookmark_preferences")

/**
 * 북마크 목록을 JSON 으로 저장한다.
 */
class BookmarkDataStore @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val gson = Gson()

    val bookmarks: Flow<List<Bookmark>> = context.bookmarkDataStore.data.map { readBookmarks(it) }

    suspend fun updateBookmarks(transform: (List<Bookmark>) -> List<Bookmark>) {
        context.bookmarkDataStore.edit { it[BOOKMARKS] = gson.toJson(transform(readBookmarks(it))) }
    }

    private fun readBookmarks(preferences: Preferences): List<Bookmark> =
        preferences[BOOKMARKS]?.let { gson.fromJson(it, Array<Bookmark>::class.java).toList() }.orEmpty()

    private companion object {
        val BOOKMARKS = stringPreferencesKey("bookmarks")
    }
}
