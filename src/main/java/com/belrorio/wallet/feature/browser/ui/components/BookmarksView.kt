/*
 * Lists saved bookmarks as tappable rows, each with a delete button, or shows one message when
 * there are none. It holds no state: selection and deletion go back through the two callbacks, and
 * the rows are exactly the list the caller passes.
 */
package com.belrorio.wallet.feature.browser.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belrorio.wallet.core.ui.language.LocalStrings
import com.belrorio.wallet.feature.browser.domain.model.Bookmark

@Composable
fun BookmarksView(
    bookmarks: List<Bookmark>,
    onSelectBookmark: (Bookmark) -> Unit,
    onDeleteBookmark: (Bookmark) -> Unit
) {
    val strings = LocalStrings.current
    // Returns early with the empty message, so the list is not composed at all.
    if (bookmarks.isEmpty()) {
        Text(strings.browserNoBookmarks, modifier = Modifier.padding(16.dp))
        return
    }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Keyed by bookmark id, so rows keep their identity when another bookmark is removed. Ids
        // default to random UUIDs.
        items(bookmarks, key = { it.id }) { bookmark ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSelectBookmark(bookmark) }
                    .padding(start = 16.dp)
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    // A null title or url is shown as empty text, cut to one line with an
                    // ellipsis.
                    Text(bookmark.title.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Text(
                        bookmark.url.orEmpty(),
                        style = MaterialTheme.typography.bodySmall,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // The delete button takes its own click, so tapping it deletes without also
                // selecting the row.
                IconButton(onClick = { onDeleteBookmark(bookmark) }) {
                    Icon(Icons.Filled.Delete, contentDescription = strings.browserDelete)
                }
            }
        }
    }
}
