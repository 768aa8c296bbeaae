package com.fenvovex.fpay.android.commons.domain

import com.fenvovex.fpay.android.commons.domain.entity.Country

class ValidatePhoneArgentina: ValidatorPhoneNumber() {

    private val prefixPattern = "^[0-9]{2}$"
    private val phonePattern = "^[0-9]{6,8}$"
    private val areaPattern = "^[0-9]{2,4}$"

    /**
     * Gets the prefix phone for Argentina and evaluates with the selected.
     *
     * @param prefix prefix selected to match with country.
     * @return if the prefix match is valid.
     */
    override fun validateCountryNumber(prefix: String): Boolean {
        val isPrefixMatch = Regex(prefixPattern).containsMatchIn(prefix)
        return if (isPrefixMatch) Country.ARGENTINA.prefixPhone.toString().contentEquals(prefix) else false
    }

    /**
     * Numbers without area code have 6 to 8 digits.
     */
    override fun validatePhoneNumber(phone: String): Boolean {
        return Regex(phonePattern).containsMatchIn(phone)
    }

    /**
     * Area codes have 2 to 4 digits.
     */
    override fun validateAreaNumber(area: String): Boolean {
        return Regex(areaPattern).containsMatchIn(area)
    }
}
