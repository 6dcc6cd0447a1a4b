/*
 * Draws the browser's top area in one of three forms chosen by the flags: an editable address
 * field with suggestions, a bookmarks header with a close button, or the page title with a
 * bookmark star. Editing, navigation and closing only call back to the caller, which owns every
 * value shown. A thin progress bar sits under whichever form is showing while isLoading is true.
 */
package com.belrorio.wallet.feature.browser.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belrorio.wallet.core.ui.language.LocalStrings

/**
 * 페이지 제목(누르면 주소창), 북마크 토글, 주소창과 추천 목록. 북마크 목록이 열려 있으면 닫기 버튼.
 */
@Composable
fun BrowserTopBar(
    url: String,
    pageTitle: String,
    isLoading: Boolean,
    isBookmarked: Boolean,
    showUrlBar: Boolean,
    urlInput: String,
    searchSuggestions: List<String>,
    showBookmarks: Boolean,
    onUrlInputChanged: (String) -> Unit,
    onNavigate: (String) -> Unit,
    onToggleBookmark: () -> Unit,
    onShowUrlBar: () -> Unit,
    onHideUrlBar: () -> Unit,
    onSelectSuggestion: (String) -> Unit,
    onClearInput: () -> Unit
) {
    val strings = LocalStrings.current
    Column(modifier = Modifier.fillMaxWidth()) {
        // showUrlBar is checked first, so the address field is shown even when showBookmarks is
        // also true.
        if (showUrlBar) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(horizontal = 8.dp)) {
                // The keyboard's Go key sends the current input text to onNavigate.
                OutlinedTextField(
                    value = urlInput,
                    onValueChange = onUrlInputChanged,
                    placeholder = { Text(strings.browserUrlHint) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Go),
                    keyboardActions = KeyboardActions(onGo = { onNavigate(urlInput) }),
                    trailingIcon = {
                        if (urlInput.isNotEmpty()) {
                            // The clear button appears only while there is text to clear.
                            IconButton(onClick = onClearInput) { Icon(Icons.Filled.Clear, contentDescription = strings.browserClear) }
                        }
                    },
                    modifier = Modifier.weight(1f)
                )
                // Closing calls the same onHideUrlBar callback as the bookmarks header.
                IconButton(onClick = onHideUrlBar) { Icon(Icons.Filled.Close, contentDescription = strings.browserClose) }
            }
            // Suggestions are drawn as plain rows inside the column, not a lazy list, so every
            // entry is composed.
            searchSuggestions.forEach { suggestion ->
                Text(
                    text = suggestion,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSelectSuggestion(suggestion) }
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                )
            }
        } else {
            // The fixed 56dp height keeps the title row and the bookmarks header the same size.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .padding(horizontal = 4.dp)
            ) {
                if (showBookmarks) {
                    // In bookmark mode there is no title or star, only this close button and a
                    // heading.
                    IconButton(onClick = onHideUrlBar) { Icon(Icons.Filled.Close, contentDescription = strings.browserClose) }
                    Text(strings.browserBookmarks, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                } else {
                    Text(
                        text = pageTitle.ifBlank { url }.ifBlank { strings.browserUrlHint },
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier
                            .weight(1f)
                            .clickable(onClick = onShowUrlBar)
                            .padding(12.dp)
                    )
                    // The star is disabled when no url is set, and filled when isBookmarked is
                    // true.
                    IconButton(onClick = onToggleBookmark, enabled = url.isNotBlank()) {
                        Icon(
                            if (isBookmarked) Icons.Filled.Star else Icons.Outlined.StarBorder,
                            contentDescription = strings.browserBookmark
                        )
                    }
                }
            }
        }
        // Shown below whichever form is displayed, for as long as loading lasts.
        if (isLoading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
    }
}
