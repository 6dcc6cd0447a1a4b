/*
 * Shared layout for the password setup and login screens, plus a masked password field they both
 * use. AuthLayout fills the screen with 24 dp padding and centers a logo, the title and the
 * caller's content horizontally, with 16 dp gaps between them. PasswordField is a stateless
 * single-line input: the caller owns the text and receives every edit.
 */
package com.belrorio.wallet.feature.auth.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.belrorio.wallet.feature.auth.R

/**
 * 설정/로그인 화면 공통 틀: 로고와 제목 아래에 [content]
 */
@Composable
internal fun AuthLayout(title: String, content: @Composable ColumnScope.() -> Unit) {
    // spacedBy with CenterVertically keeps the 16 dp gaps and centers the whole group vertically
    // when it is shorter than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)
    ) {
        // A null contentDescription marks the logo as decorative, so accessibility services skip
        // it.
        Image(painter = painterResource(R.drawable.logo), contentDescription = null, modifier = Modifier.size(96.dp))
        Text(text = title, style = MaterialTheme.typography.headlineSmall)
        // Content runs in the column's scope, so the caller's children get the same spacing and
        // centering as the logo and title.
        content()
    }
}

@Composable
internal fun PasswordField(value: String, onValueChange: (String) -> Unit, label: String) {
    // Masking affects only what is shown: value and onValueChange carry the real typed text, and
    // the Password keyboard type asks for a keyboard suited to passwords.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        singleLine = true,
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        modifier = Modifier.fillMaxWidth()
    )
}
