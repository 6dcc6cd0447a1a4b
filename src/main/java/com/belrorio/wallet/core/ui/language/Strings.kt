/*
 * Holds every screen text in Korean and English, with the language fixed when the object is built.
 * Each property calls t once during construction, so one instance returns only one language's
 * texts. The module creates two shared instances, getStringsForLanguage maps the Language enum
 * onto them, and LocalStrings hands the current one to composables, defaulting to Korean.
 */
package com.belrorio.wallet.core.ui.language

import androidx.compose.runtime.staticCompositionLocalOf
import com.belrorio.wallet.core.common.model.Language

/**
 * 화면 문구. 한국어/영어 인스턴스가 하나씩 있다.
 */
class Strings(private val korean: Boolean) {
    /**
     * Returns ko when the instance is Korean, otherwise en. Because properties are initialized in
     * the constructor, switching language means swapping to the other instance rather than
     * changing this one.
     */
    private fun t(ko: String, en: String) = if (korean) ko else en

    // Common
    val retry = t("다시 시도", "Retry")
    /**
     * Header uses this as the back icon's accessibility description.
     */
    val back = t("뒤로", "Back")
    /**
     * LoginScreen shows this for VERIFICATION_FAILED, when the password check itself fails.
     */
    val errorOccurred = t("오류가 발생했습니다", "An error occurred")

    // Auth
    val authSetupTitle = t("앱 비밀번호 만들기", "Create an app password")
    /**
     * The password and error texts below are shown by the login and setup screens; LoginScreen
     * maps each LoginError value to one of the last three.
     */
    val authPassword = t("비밀번호", "Password")
    val authConfirmPassword = t("비밀번호 확인", "Confirm password")
    val authSetupButton = t("비밀번호 설정", "Set password")
    val authLoginTitle = t("비밀번호를 입력하세요", "Enter your app password")
    val authLoginButton = t("로그인", "Log in")
    val authEmptyPassword = t("비밀번호를 입력해 주세요", "Please enter a password")
    val authPasswordMismatch = t("비밀번호가 일치하지 않습니다", "Passwords do not match")
    val authWrongPassword = t("비밀번호가 올바르지 않습니다", "Wrong password")

    // Main
    val mainTitle = t("홈", "Home")
    /**
     * Labels of the main screen's tabs.
     */
    val mainTabHub = t("허브", "Hub")
    val mainTabBrowser = t("브라우저", "Browser")
    val mainTabSettings = t("설정", "Settings")
    val mainInstalledApps = t("설치된 미니앱", "Installed mini apps")
    val mainNoMiniApps = t("설치된 미니앱이 없습니다. 허브에서 설치하세요.", "No mini apps installed. Install one from the Hub.")
    /**
     * This and hubTypeBlockchain hold the same words but are separate properties, so editing one
     * leaves the other unchanged.
     */
    val mainTypeBlockchain = t("블록체인", "Blockchain")
    val mainTypeWebApp = t("웹앱", "Web app")
    val mainActive = t("활성", "Active")
    val mainSetActive = t("활성화", "Activate")

    // Hub
    val hubInstall = t("설치", "Install")
    /**
     * This and browserDelete share the same Korean word but are independent properties.
     */
    val hubUninstall = t("삭제", "Uninstall")
    val hubInstalled = t("설치됨", "Installed")
    val hubTypeBlockchain = t("블록체인", "Blockchain")
    val hubTypeApp = t("웹앱", "Web app")
    val hubLoadFailed = t("미니앱 목록을 불러오지 못했습니다", "Could not load the mini apps")
    val hubInstallFailed = t("설치하지 못했습니다", "Installation failed")
    val hubUninstallFailed = t("삭제하지 못했습니다", "Uninstall failed")

    // Browser
    val browserBookmarkAdded = t("북마크에 추가했습니다", "Bookmark added")
    val browserBookmarkRemoved = t("북마크에서 삭제했습니다", "Bookmark removed")
    val browserPageLoadError = t("페이지를 불러오지 못했습니다", "Could not load the page")
    val browserUrlHint = t("검색어 또는 주소 입력", "Search or enter address")
    val browserBookmark = t("북마크", "Bookmark")
    val browserBookmarks = t("북마크 목록", "Bookmarks")
    val browserNoBookmarks = t("저장된 북마크가 없습니다", "No bookmarks yet")
    val browserForward = t("앞으로", "Forward")
    val browserReload = t("새로고침", "Reload")
    val browserClear = t("지우기", "Clear")
    val browserClose = t("닫기", "Close")
    val browserDelete = t("삭제", "Delete")

    // Settings
    val settingsLanguageSection = t("언어", "Language")
    val settingsLanguageKorean = t("한국어", "Korean")
    val settingsLanguageEnglish = t("영어", "English")
    val settingsSupportSection = t("지원", "Support")
    val settingsHelp = t("도움말", "Help")
    val settingsHelpDescription = t("앱 사용 방법을 알아보세요", "Learn how to use the app")
    val settingsFaq = t("자주 묻는 질문", "FAQ")
    val settingsFaqDescription = t("궁금한 점에 대한 답을 찾아보세요", "Answers to common questions")
    val settingsAboutSection = t("정보", "About")
    val settingsAppInfo = t("앱 정보", "App info")
    val settingsAppInfoDescription = t("버전과 앱 정보를 확인하세요", "Version and app details")
    val settingsLicense = t("오픈소스 라이선스", "Open-source licenses")
    val settingsLicenseDescription = t("앱이 사용하는 라이브러리의 라이선스", "Licenses of the libraries the app uses")
    val settingsLicenseNotice = t("이 앱은 다음 오픈소스 라이브러리를 사용합니다.", "This app uses the following open-source libraries.")
    val settingsVersion = t("버전", "Version")
    /**
     * Each language is one string, built with + from paragraphs separated by a blank line
     * ("\n\n").
     */
    val settingsHelpContent = t(
        "허브 탭에서 미니앱을 설치하거나 삭제할 수 있습니다.\n\n" +
            "메인 화면에서 설치한 미니앱을 열고, 사용할 블록체인을 활성화하세요.\n\n" +
            "브라우저 탭에서는 웹 페이지를 열고 북마크를 관리할 수 있으며, 페이지는 활성 블록체인과 연결됩니다.\n\n" +
            "앱 비밀번호는 앱을 열 때와 키스토어를 만들거나 열 때 사용됩니다.",
        "Install or remove mini apps in the Hub tab.\n\n" +
            "Open an installed mini app from the main screen and choose which blockchain is active.\n\n" +
            "The Browser tab opens web pages and keeps your bookmarks; pages talk to the active blockchain.\n\n" +
            "The app password unlocks the app and protects the keystores you create or open.",
    )
    /**
     * Three question-and-answer pairs in display order. Each half of a pair is picked separately
     * by t, so both halves are in the same language.
     */
    val settingsFaqItems = listOf(
        t("비밀번호를 잊어버렸어요.", "I forgot my password.") to
            t("비밀번호는 기기에만 저장되어 복구할 수 없습니다. 앱을 다시 설치한 뒤 새 비밀번호를 설정하세요.",
                "The password is kept only on this device and cannot be recovered. Reinstall the app and set a new one."),
        t("활성 블록체인은 무엇인가요?", "What is the active blockchain?") to
            t("웹앱과 브라우저의 요청을 처리하는 블록체인 미니앱입니다. 메인 화면에서 바꿀 수 있습니다.",
                "The blockchain mini app that answers requests from web apps and the browser. Change it on the main screen."),
        t("언어는 어떻게 바꾸나요?", "How do I change the language?") to
            t("설정 탭의 언어에서 고르면 모든 화면에 바로 적용됩니다.",
                "Choose it under Language in the Settings tab; every screen switches at once."),
    )

    // Web app
    val headerTitle = t("부산 월렛", "Busan Wallet")
    val webAppTransactionTitle = t("트랜잭션 승인 요청", "Approve transaction")
    val webAppApprove = t("승인", "Approve")
    val webAppReject = t("거부", "Reject")
    val webAppServiceConnectionFailed = t("블록체인 서비스에 연결하지 못했습니다", "Could not connect to the blockchain service")

    // Blockchain
    val blockchainActive = t("활성", "Active")
    val blockchainInactive = t("비활성", "Inactive")
    val blockchainServiceConnecting = t("서비스 연결 중", "Connecting to service")
}

/**
 * Top-level values are created once and shared, so every Korean screen gets the same instance.
 */
val KoreanStrings = Strings(korean = true)

val EnglishStrings = Strings(korean = false)

/**
 * The when has no else branch, so adding a new Language value stops compilation until it is mapped
 * here.
 */
fun getStringsForLanguage(language: Language): Strings = when (language) {
    Language.KOREAN -> KoreanStrings
    Language.ENGLISH -> EnglishStrings
}

/**
 * 현재 화면 문구. MainActivity 가 사용자가 고른 언어로 제공한다.
 */
val LocalStrings = staticCompositionLocalOf { KoreanStrings }
