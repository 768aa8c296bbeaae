/*
 * Holds the digit checks shared by phone numbers and leaves the country prefix check to each
 * subclass. A subclass can also replace the number rule, the area rule or the required first
 * digit.
 */
package com.fenvovex.fpay.android.commons.domain

/**
 * Validates the parts of a phone number: country prefix, number and area code.
 */
abstract class ValidatorPhoneNumber {

    /**
     * The anchors make containsMatchIn test the whole string, not a substring: "912345678" passes
     * and "9123456789" fails.
     */
    private val phonePattern = "^[0-9]{9}$"
    private val areaPattern = "^[0-9]{1,2}$"

    /**
     * @param prefix prefix selected to match with country.
     * @return if the prefix match is valid.
     */
    abstract fun validateCountryNumber(prefix: String): Boolean

    /**
     * First digit that every phone number of the country has.
     */
    open val firstPhoneNumber: String = ""

    /**
     * @return if [phone] has 9 digits and begins with [firstPhoneNumber].
     */
    open fun validatePhoneNumber(phone: String): Boolean {
        return Regex(phonePattern).containsMatchIn(phone) && phone.startsWith(firstPhoneNumber)
    }

    /**
     * @return if [area] has 1 or 2 digits.
     */
    open fun validateAreaNumber(area: String): Boolean {
        return Regex(areaPattern).containsMatchIn(area)
    }
}
