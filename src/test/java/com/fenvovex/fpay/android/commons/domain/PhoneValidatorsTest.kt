/*
 * Checks each country's phone validator through the shared base type. The prefix must equal the
 * country's calling code, Chile and Peru take nine digits beginning with 9, and Argentina has its
 * own lengths for numbers and areas.
 */
package com.fenvovex.fpay.android.commons.domain

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PhoneValidatorsTest {

    @Test
    fun eachCountryAcceptsOnlyItsOwnPrefix() {
        val chile: ValidatorPhoneNumber = ValidatePhoneChile()
        val peru: ValidatorPhoneNumber = ValidatePhonePeru()
        val argentina: ValidatorPhoneNumber = ValidatePhoneArgentina()
        assertTrue(chile.validateCountryNumber("56"))
        assertTrue(peru.validateCountryNumber("51"))
        assertTrue(argentina.validateCountryNumber("54"))
        assertFalse(chile.validateCountryNumber("51"))
        assertFalse(argentina.validateCountryNumber("56"))
        // The prefix must match exactly as digits, so a leading plus or an extra digit fails.
        assertFalse(peru.validateCountryNumber("+51"))
        assertFalse(chile.validateCountryNumber("560"))
    }

    @Test
    fun chileAndPeruTakeNineDigitsBeginningWithNineAndShortAreas() {
        val chile = ValidatePhoneChile()
        assertTrue(chile.validatePhoneNumber("912345678"))
        // Nine digits but beginning with 8, so this fails the first-digit rule, not the length
        // rule.
        assertFalse(chile.validatePhoneNumber("812345678"))
        assertFalse(chile.validatePhoneNumber("91234567"))
        assertFalse(chile.validatePhoneNumber("9123456789"))
        assertFalse(chile.validatePhoneNumber("91234567a"))
        assertTrue(chile.validateAreaNumber("2"))
        assertTrue(chile.validateAreaNumber("32"))
        assertFalse(chile.validateAreaNumber("321"))
        // An empty area fails because the pattern needs at least one digit.
        assertFalse(chile.validateAreaNumber(""))
        assertTrue(ValidatePhonePeru().validatePhoneNumber("987654321"))
    }

    @Test
    fun argentinaTakesSixToEightDigitsAndTwoToFourDigitAreas() {
        val argentina = ValidatePhoneArgentina()
        // Bounds: six and eight digits pass, five and nine fail. Areas need two to four digits.
        assertTrue(argentina.validatePhoneNumber("123456"))
        assertTrue(argentina.validatePhoneNumber("12345678"))
        assertFalse(argentina.validatePhoneNumber("12345"))
        assertFalse(argentina.validatePhoneNumber("123456789"))
        assertTrue(argentina.validateAreaNumber("11"))
        assertTrue(argentina.validateAreaNumber("2966"))
        assertFalse(argentina.validateAreaNumber("1"))
        assertFalse(argentina.validateAreaNumber("29660"))
    }
}
