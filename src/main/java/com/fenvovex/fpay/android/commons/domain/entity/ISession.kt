/*
 * Defines session state: account, user and application data, an optional token, and read-only
 * authorization and authType values.
 */
package com.fenvovex.fpay.android.commons.domain.entity

interface ISession {
    var accountData: AccountData?
    var userData: UserData?
    var applicationData: ApplicationData?
    var token: IToken?
    val authorization: String
    val authType: String
    var profileId: String

    /**
     * Listeners are added and removed in pairs, so each registered listener should later be
     * removed.
     */
    fun addAuthenticationListener(listener: AuthenticationListener)
    fun addTokenListenerListener(listener: TokenListener)

    fun removeAuthenticationListener(listener: AuthenticationListener)
    fun removeTokenListenerListener(listener: TokenListener)

    fun isLoggedIn(): Boolean

    fun clean()

    fun invalidate()

    /**
     * The save and cleanup calls only declare persistence steps and leave the behaviour to
     * implementations.
     */
    fun saveUserData()

    fun saveApplicationData()

    fun saveSession()

    fun isDeviceValidated(): Boolean
}
