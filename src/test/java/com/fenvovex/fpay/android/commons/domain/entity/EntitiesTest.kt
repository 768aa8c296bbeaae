/*
 * Checks that Gson reads UserData from JSON with mixed camelCase and snake_case keys. It also
 * checks that UserData, AccountData and ApplicationData come back equal after their Bundle is
 * written to a Parcel and read back.
 */
package com.fenvovex.fpay.android.commons.domain.entity

import android.os.Bundle
import android.os.Parcel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EntitiesTest {

    /**
     * bank_account and its nested objects use snake_case keys while the outer keys are camelCase,
     * so both spellings are exercised.
     */
    private val json = """
        {"customerId":{"id":"77","type":"RUT"},"customerType":"PERSON","authType":null,
         "email":"ana@example.com","firstName":"Ana","lastName":"Soto","phone":"912345678",
         "bank_account":{"account_number":"000123","cci":"0021",
           "finantial_institution":{"finantial_institution_id":"9","finantial_institution_name":"Banco"},
           "account_data":{"product_code":"P1","account_type_code":"CC","currency_code":"PEN","description":"Cuenta"}},
         "isBiometricsEnabled":{"isOnboarding":false,"isBiometricsEnabled":true}}
    """

    @Test
    @Suppress("DEPRECATION")
    fun userDataReadsItsJsonKeysAndTravelsInABundle() {
        val user = Gson().fromJson(json, UserData::class.java)
        assertEquals("77", user.customerId.id)
        assertEquals("Ana", user.firstName)
        assertEquals("000123", user.bankAccount!!.accountNumber)
        assertEquals("Banco", user.bankAccount!!.bankEntity!!.name)
        assertEquals("CC", user.bankAccount!!.accountData!!.accountType)
        // The JSON has no isFirstTransaction key, yet the expected value is true.
        assertEquals(BiometricsValidation(isFirstTransaction = true, isOnboarding = false, isBiometricsEnabled = true), user.biometrics)

        val account = AccountData(hasLinkAccount = true, bankAccount = user.bankAccount, personalQr = "qr")
        val bundle = Bundle().apply {
            putParcelable("user", user)
            putParcelable("account", account)
            putParcelable("application", ApplicationData(user.biometrics))
        }
        val parcel = Parcel.obtain()
        // Writing the Bundle to a Parcel forces each value to be flattened. A Bundle kept only in
        // memory would hand back the same instances and prove nothing.
        bundle.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The class loader lets the Bundle find the Parcelable classes when it reads them back.
        val back = parcel.readBundle(javaClass.classLoader)!!
        parcel.recycle()
        assertEquals(user, back.getParcelable<UserData>("user"))
        assertEquals(account, back.getParcelable<AccountData>("account"))
        assertEquals(ApplicationData(user.biometrics), back.getParcelable<ApplicationData>("application"))
    }

    @Test
    fun emptyTokenIsNeverValid() {
        assertFalse(EmptyToken.isValid())
    }
}
