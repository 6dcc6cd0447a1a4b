/*
 * Post-login main screen: a Scaffold whose bottom bar switches between the hub, browser and
 * settings tabs, around a nav host whose home destination is the installed mini-app list. The home
 * list is drawn from MainViewModel state, and taps are sent as Intents. The ViewModel answers with
 * one-off Effects, which this screen turns into Activity launches: blockchain apps open
 * BlockchainActivity and others open WebAppActivity, each given the appId as an extra. Only
 * blockchain rows offer the control that selects the active blockchain.
 */
package com.belrorio.wallet.feature.main.ui

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.belrorio.wallet.core.common.model.MiniApp
import com.belrorio.wallet.core.ui.components.Header
import com.belrorio.wallet.core.ui.language.LocalStrings
import com.belrorio.wallet.feature.main.R
import com.belrorio.wallet.feature.main.ui.MainContract.Effect
import com.belrorio.wallet.feature.main.ui.MainContract.Intent as MainIntent
import com.belrorio.wallet.feature.miniapp.blockchain.BlockchainActivity
import com.belrorio.wallet.feature.miniapp.webapp.WebAppActivity
import com.belrorio.wallet.navigation.MainNavHost
import com.belrorio.wallet.navigation.MainRoute

/**
 * 로그인 뒤의 메인 화면: 홈(설치된 미니앱)과 허브/브라우저/설정 탭
 */
@Composable
fun MainScreen(viewModel: MainViewModel = hiltViewModel()) {
    val navController = rememberNavController()
    // Null until the nav graph has a destination. Each tab is highlighted by comparing this route
    // with its own, so on home no tab is selected.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    val strings = LocalStrings.current
    // Each triple holds a route, a label and an icon. The list is rebuilt on recomposition, so the
    // labels follow a language change.
    val tabs = listOf(
        Triple(MainRoute.HUB, strings.mainTabHub, Icons.Filled.Apps),
        Triple(MainRoute.BROWSER, strings.mainTabBrowser, Icons.Filled.Public),
        Triple(MainRoute.SETTINGS, strings.mainTabSettings, Icons.Filled.Settings),
    )

    Scaffold(
        bottomBar = {
            NavigationBar {
                tabs.forEach { (route, label, icon) ->
                    NavigationBarItem(
                        selected = currentRoute == route,
                        onClick = {
                            // 뒤로 가기는 항상 홈으로
                            navController.navigate(route) {
                                // popUpTo HOME, without inclusive, clears everything above home
                                // first, so tabs never stack on each other. For example, Hub then
                                // Settings leaves the back stack as home, settings.
                                popUpTo(MainRoute.HOME)
                                // launchSingleTop keeps a repeated tap on the current tab from
                                // pushing a second copy of it.
                                launchSingleTop = true
                            }
                        },
                        icon = { Icon(icon, contentDescription = null) },
                        label = { Text(label) },
                    )
                }
            }
        }
    ) { padding ->
        MainNavHost(navController, Modifier.padding(padding)) { MainHome(viewModel) }
    }
}

@Composable
private fun MainHome(viewModel: MainViewModel) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val strings = LocalStrings.current
    val context = LocalContext.current

    // Keyed on the ViewModel, so the collector starts once per ViewModel. Effects come from a
    // buffered channel, so one sent before collection begins is delivered once it starts.
    LaunchedEffect(viewModel) {
        viewModel.effect.collect { effect ->
            val intent = when (effect) {
                is Effect.OpenWebApp ->
                    Intent(context, WebAppActivity::class.java).putExtra(WebAppActivity.EXTRA_APP_ID, effect.appId)
                is Effect.OpenBlockchainApp ->
                    Intent(context, BlockchainActivity::class.java).putExtra(BlockchainActivity.EXTRA_APP_ID, effect.appId)
            }
            // One Activity is started for each effect received, using the composition's Context.
            context.startActivity(intent)
        }
    }

    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        item {
            // Looks up the installed entry whose appId matches the blockchain loaded in the
            // service, so the header can show its manifest name.
            val serviceApp = uiState.miniApps.find { it.appId == uiState.serviceBlockchainId }
            // The header falls back to the raw service id when no installed app matches, and hides
            // the blockchain info when no blockchain is loaded in the service.
            Header(
                title = strings.mainTitle,
                showBlockchainInfo = uiState.serviceBlockchainId != null,
                blockchainName = serviceApp?.manifest?.name ?: uiState.serviceBlockchainId,
            )
            Image(
                painter = painterResource(R.drawable.illustration_busan),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().height(160.dp),
            )
            Text(
                text = strings.mainInstalledApps,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(16.dp),
            )
            // The empty message waits until loading has finished, so it does not flash before the
            // first list arrives.
            if (!uiState.isLoading && uiState.miniApps.isEmpty()) {
                Text(strings.mainNoMiniApps, modifier = Modifier.padding(horizontal = 16.dp))
            }
            // The error text is the toString of a MiniAppResult.Error set by the ViewModel, shown
            // after the localized prefix.
            uiState.error?.let {
                Text("${strings.errorOccurred}: $it", color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp))
            }
        }
        // appId is the item key, so rows keep their identity as the sorted list changes.
        items(uiState.miniApps, key = { it.appId }) { app ->
            MiniAppItem(
                app = app,
                isActive = app.appId == uiState.activeBlockchainId,
                onClick = { viewModel.handleIntent(MainIntent.OpenMiniApp(app)) },
                onActivate = { viewModel.handleIntent(MainIntent.SelectBlockchain(app.appId)) },
            )
        }
    }
}

/**
 * Tapping anywhere on the row opens the app. Activation has its own trailing button.
 */
@Composable
private fun MiniAppItem(app: MiniApp, isActive: Boolean, onClick: () -> Unit, onActivate: () -> Unit) {
    val strings = LocalStrings.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(app.manifest.name, style = MaterialTheme.typography.bodyLarge)
            Text(
                text = if (app.manifest.isBlockchain) strings.mainTypeBlockchain else strings.mainTypeWebApp,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // Web apps get no trailing control. Blockchain apps show a label when active, or a button
        // to make them active.
        if (app.manifest.isBlockchain) {
            // isActive compares against the saved choice, not the id loaded in the service, so the
            // label can change before the service switch completes.
            if (isActive) {
                Text(strings.mainActive, color = MaterialTheme.colorScheme.primary)
            } else {
                TextButton(onClick = onActivate) { Text(strings.mainSetActive) }
            }
        }
    }
}
