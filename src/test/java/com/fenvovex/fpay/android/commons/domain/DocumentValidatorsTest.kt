/*
 * Checks document-number validators by the digit counts they accept and, for RUT, by the mod-11
 * check digit. Dots and hyphens are expected to be ignored.
 */
package com.fenvovex.fpay.android.commons.domain

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DocumentValidatorsTest {

    @Test
    fun digitDocumentsAcceptTheirBoundsIgnoringDotsAndHyphens() {
        val cc = ValidateCC()
        assertTrue(cc.validate("1234"))
        // Ten digits once the dots and hyphen are gone is the upper bound. Eleven digits are
        // rejected.
        assertTrue(cc.validate("1.234.567-890"))
        assertFalse(cc.validate("123"))
        assertFalse(cc.validate("12345678901"))
        assertFalse(cc.validate("12a45"))
        assertFalse(cc.validate(""))

        val ce = ValidateCE()
        assertTrue(ce.validate("1234567"))
        assertFalse(ce.validate("12345678"))

        val dni = ValidateDNI()
        assertTrue(dni.validate("7"))
        assertTrue(dni.validate("12.345.678"))
        assertFalse(dni.validate("123456789"))
    }

    @Test
    fun rutChecksItsMod11Digit() {
        val rut = ValidateRUT()
        // Mod 11: digits 8,7,6,5,4,3,2,1 times 2,3,4,5,6,7,2,3 sum to 138. 138 mod 11 is 6, and 11
        // minus 6 is 5.
        assertTrue(rut.validate("12.345.678-5"))
        assertTrue(rut.validate("123456785"))
        assertTrue(rut.validate("0012345678-5"))
        assertTrue(rut.validate("1000005k"))
        assertTrue(rut.validate("1.000.013-0"))
        assertFalse(rut.validate("12.345.678-4"))
        assertFalse(rut.validate("12.3A5.678-5"))
        assertFalse(rut.validate("1.234-5"))
        assertFalse(rut.validate(""))
        assertFalse(rut.validate("000"))
    }
}
