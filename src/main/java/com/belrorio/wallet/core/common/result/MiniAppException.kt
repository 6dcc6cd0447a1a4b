package com.belrorio.wallet.core.common.result

/**
 * 미니앱 관련 예외 처리를 위한 Exception Wrapper
 * 
 * @property error 미니앱 오류 정보
 */
class MiniAppException(val error: MiniAppResult.Error) : Exception(error.toString())
