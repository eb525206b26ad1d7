/*
 * Retrofit interface that trades an authorization code, app id and secret for a TokenResponse by
 * GET.
 */
package app.wechat

import retrofit2.http.GET
import retrofit2.http.Query

interface WeChatApi {
    @GET("sns/oauth2/access_token?grant_type=authorization_code")
    suspend fun getAccessToken(
        @Query("appId") appId: String,
        @Query("secret") secret: String,
        @Query("code") code: String,
    ): TokenResponse
}
