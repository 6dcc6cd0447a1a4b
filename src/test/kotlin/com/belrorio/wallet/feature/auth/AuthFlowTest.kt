/*
 * Checks the password rules against real objects. The setup view model comes from the activity,
 * and login runs against a session as a new process would have it. Each intent is followed at once
 * by a check of uiState, with no waiting. The stored-password use case and session manager are
 * read straight from the activity's injected members.
 */
package com.belrorio.wallet.feature.auth

import androidx.lifecycle.ViewModelProvider
import com.belrorio.wallet.MainActivity
import com.belrorio.wallet.feature.auth.domain.PasswordManager
import com.belrorio.wallet.feature.auth.ui.login.LoginContract
import com.belrorio.wallet.feature.auth.ui.login.LoginViewModel
import com.belrorio.wallet.feature.auth.ui.setup.SetupPasswordContract
import com.belrorio.wallet.feature.auth.ui.setup.SetupPasswordViewModel
import com.belrorio.wallet.stubs.FakeAndroidKeyStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * 설정 후 로그인: 앱의 Hilt 그래프가 만든 뷰모델과 암호화 저장소를 그대로 쓴다.
 */
@RunWith(RobolectricTestRunner::class)
class AuthFlowTest {

    @Before
    fun setUp() = FakeAndroidKeyStore.install()

    @Test
    fun setupThenLogin_refusesEmptyMismatchAndWrongPassword() {
        // setup() creates the activity and its injected members, which the test reuses for the
        // stored-password checks and the session password.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Returns the activity's existing instance if one was already made, and otherwise creates
        // one through the activity's factory.
        val setup = ViewModelProvider(activity)[SetupPasswordViewModel::class.java]

        // With both fields still empty, the expected error is EMPTY_PASSWORD rather than a
        // mismatch.
        setup.handleIntent(SetupPasswordContract.Intent.Submit)
        assertEquals(SetupPasswordContract.SetupError.EMPTY_PASSWORD, setup.uiState.value.error)

        setup.handleIntent(SetupPasswordContract.Intent.UpdatePassword("right-pass"))
        setup.handleIntent(SetupPasswordContract.Intent.UpdateConfirmPassword("other-pass"))
        setup.handleIntent(SetupPasswordContract.Intent.Submit)
        assertEquals(SetupPasswordContract.SetupError.PASSWORD_MISMATCH, setup.uiState.value.error)
        // A rejected submit must leave no password stored.
        assertFalse(runBlocking { activity.verifyAppPasswordUseCase.hasPassword() })

        setup.handleIntent(SetupPasswordContract.Intent.UpdateConfirmPassword("right-pass"))
        setup.handleIntent(SetupPasswordContract.Intent.Submit)
        assertNull(setup.uiState.value.error)
        assertTrue(runBlocking { activity.verifyAppPasswordUseCase.hasPassword() })
        // A successful setup also places the password in the activity's session manager.
        assertEquals("right-pass", activity.passwordManager.getPassword())

        // 다음 실행: 새 프로세스라 세션 비밀번호가 비어 있다
        val session = PasswordManager()
        // Built by hand from the activity's stored-password use case and an empty session: the
        // stored password survives, but the session does not.
        val login = LoginViewModel(activity.verifyAppPasswordUseCase, session)

        login.handleIntent(LoginContract.Intent.UpdatePassword("wrong-pass"))
        login.handleIntent(LoginContract.Intent.Login)
        assertEquals(LoginContract.LoginError.WRONG_PASSWORD, login.uiState.value.error)
        // A wrong password must leave the session empty.
        assertNull(session.getPassword())

        login.handleIntent(LoginContract.Intent.UpdatePassword("right-pass"))
        login.handleIntent(LoginContract.Intent.Login)
        assertNull(login.uiState.value.error)
        // Only the accepted login fills the session.
        assertEquals("right-pass", session.getPassword())
    }
}
