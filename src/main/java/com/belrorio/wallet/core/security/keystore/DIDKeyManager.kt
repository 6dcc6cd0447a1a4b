package com.belrorio.wallet.core.security.keystore

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * DID 키 관리자. [com.belrorio.wallet.core.security.di.DIDSecurityModule] 이 애플리케이션 Context 로 만든다.
 */
class DIDKeyManager @Inject constructor(
    @ApplicationContext context: Context
)
