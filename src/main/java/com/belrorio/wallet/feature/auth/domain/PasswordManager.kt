package com.belrorio.wallet.feature.auth.domain

import javax.inject.Inject
import javax.inject.Singleton

/**
 * 설정 또는 로그인 때 입력한 앱 비밀번호를 세션 동안 메모리에만 보관한다.
 * MainBridgeService 가 키스토어 요청에 사용한다.
 */
@Singleton
class PasswordManager @Inject constructor() {
    @Volatile
    private var password: String? = null

    fun setPassword(password: String) {
        this.password = password
    }

    /** 로그인 전에는 null */
    fun getPassword(): String? = password
}
