package com.belrorio.wallet.core.common.result

/**
 * 미니앱 관련 작업의 결과를 나타내는 sealed interface
 * 
 * 타입 안전성을 보장하며, 성공과 실패를 명시적으로 구분
 * 
 * @param T 성공 시 반환되는 데이터 타입
 */
sealed interface MiniAppResult<out T> {
    /**
     * 성공 결과
     * @property data 작업 성공 시 반환되는 데이터
     */
    data class Success<T>(val data: T) : MiniAppResult<T>
    
    /**
     * 오류 결과
     * 각 오류 타입마다 metadata를 포함하여 상세 정보 제공
     */
    sealed interface Error : MiniAppResult<Nothing> {
        /**
         * 매니페스트 파일을 찾을 수 없음
         * @property appId 매니페스트를 찾을 수 없는 미니앱 ID
         */
        data class ManifestNotFound(val appId: String) : Error
        
        /**
         * 매니페스트 파일이 유효하지 않음
         * @property appId 유효하지 않은 매니페스트를 가진 미니앱 ID
         * @property cause 원인이 된 예외
         */
        data class InvalidManifest(val appId: String, val cause: Throwable) : Error
        
        /**
         * 파일을 찾을 수 없음
         * @property path 찾으려 했던 파일 경로
         */
        data class FileNotFound(val path: String) : Error
        
        /**
         * 파일 로드 실패
         * @property path 파일 경로
         * @property cause 원인이 된 예외
         */
        data class FileLoadFailed(val path: String, val cause: Throwable) : Error
        
        /**
         * 미니앱을 찾을 수 없음
         * @property appId 미니앱 ID
         */
        data class MiniAppNotFound(val appId: String) : Error
        
        /**
         * 스캔 작업 실패
         * @property cause 스캔 실패의 원인이 된 예외
         */
        data class ScanFailed(val cause: Throwable) : Error
        
        /**
         * 설치된 앱이 없음
         */
        data object NoAppsInstalled : Error
        
        /**
         * 미니앱을 찾을 수 없음
         * @property appId 찾을 수 없는 미니앱 ID
         */
        data class AppNotFound(val appId: String) : Error
        
        /**
         * 미니앱 설치 실패
         * @property appId 설치에 실패한 미니앱 ID
         * @property cause 설치 실패의 원인이 된 예외
         */
        data class InstallationFailed(val appId: String, val cause: Throwable) : Error
        
        /**
         * 미니앱 언인스톨 실패
         * @property appId 언인스톨에 실패한 미니앱 ID
         */
        data class UninstallFailed(val appId: String) : Error
        
        /**
         * 알 수 없는 오류
         * @property cause 알 수 없는 오류의 원인이 된 예외
         */
        data class Unknown(val cause: Throwable) : Error

        /**
         * 메시지만 있는 알 수 없는 오류
         * @property message 오류 메시지
         */
        data class UnknownError(val message: String) : Error
    }
}
