package com.fenvovex.fpay.android.commons.domain

import com.fenvovex.fpay.android.commons.domain.entity.Country

class ValidatePhoneChile: ValidatorPhoneNumber() {

    private val prefixPattern = "^[0-9]{2}$"
    private val firstPhoneDigit ="9"

    /**
     * Gets the prefix phone for Chile and evaluates with the selected.
     *
     * @param prefix prefix selected to match with country.
     * @return if the prefix match is valid.
     */
    override fun validateCountryNumber(prefix: String): Boolean {
        // The anchors make containsMatchIn act as a full match, so only exactly two digits pass.
        // IGNORE_CASE has no effect on digits.
        val isPrefixMatch = Regex(prefixPattern, RegexOption.IGNORE_CASE).containsMatchIn(prefix)
        // Only a two-digit prefix equal to the decimal text of Country.CHILE.prefixPhone is
        // accepted. Any other input is rejected before the comparison.
        return if (isPrefixMatch) Country.CHILE.prefixPhone.toString().contentEquals(prefix) else false
    }

    /**
     * Gets the first digit that phone number constant must have.
     *
     * @return the first phone number for Chile.
     */
    override val firstPhoneNumber: String
        get() = firstPhoneDigit

}
