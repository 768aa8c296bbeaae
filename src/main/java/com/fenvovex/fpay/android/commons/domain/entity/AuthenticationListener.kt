/*
 * Callbacks that receive the logged-in user's data on login, and a logout notice.
 */
package com.fenvovex.fpay.android.commons.domain.entity

interface AuthenticationListener {
    fun onUserLoggedIn(user: UserData)
    fun onUserLoggedOut()
}
