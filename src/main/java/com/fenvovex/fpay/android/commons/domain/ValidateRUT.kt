package com.fenvovex.fpay.android.commons.domain

import java.util.Locale

/**
 * Entity implementation from [ValidatorDocument] to validate a "RUT" document.
 * It has length between [MIN_LENGTH] and [MAX_LENGTH].
 */
class ValidateRUT: ValidatorDocument {

    companion object {

        /**
         * Digit regex to find in RUT
         */
        private val digitPattern: String = "[0-9]"

        /**
         * Verification digit regex to find at RUT
         */
        private val checkDigitPattern: String = "[0-9[k[K]]]{1}"
    }

    /**
     * Min length for "RUT"
     */
    private val minLength: Int = 8

    /**
     * Max length for "RUT"
     */
    private val maxLength: Int = 9

    /**
     * Getter for [minLength]
     */
    override val MIN_LENGTH: Int
        get() = minLength

    /**
     * Getter for [maxLength]
     */
    override val MAX_LENGTH: Int
        get() = maxLength

    /**
     * Uses a mod-11 check. For example, body 12345678 reversed is 87654321, weighted
     * 2,3,4,5,6,7,2,3, which sums to 138. Then 11 - 138 % 11 = 5, so "12.345.678-5" is valid.
     */
    override fun validate(documentId: String): Boolean {
        return try {
            var rutBody: String

            if (documentId.isNotEmpty()) {
                // Remover puntos y guion
                var rut: String = documentId.trim().replace(".", "").replace("-", "")

                var hasLeadingZero = true

                //Quitar ceros a la izquierda, ej. (0-nnnnnnn)
                while (hasLeadingZero) {
                    hasLeadingZero = false

                    // Input made only of zeros, dots, hyphens or blanks leaves rut empty. rut[0]
                    // then throws, and the catch returns false.
                    if (rut[0] == '0') {
                        rut = rut.substring(1, rut.length)
                        hasLeadingZero = true
                    }
                }

                //Si no cumple con el mínimo ej. (n.nnn.nnn)
                if (rut.length in MIN_LENGTH..MAX_LENGTH) {

                    //Obtener Digito Verificador
                    val dv: String = rut.substring(rut.length-1, rut.length).uppercase(Locale.getDefault())

                    //Obtener Rut sin digito verificador
                    rutBody = rut.substring(0, rut.length - 1)

                    //Invertir Rut
                    rutBody = rutBody.reversed()

                    val digitRegex: Regex = Regex(digitPattern)
                    val checkDigitRegex: Regex = Regex(checkDigitPattern)
                    // This needs only one digit anywhere in the body. A non-digit in the body
                    // makes toInt throw below, which yields false.
                    val rutIsDigit = digitRegex.containsMatchIn(rutBody)
                    val dvIsCheckDigit = checkDigitRegex.containsMatchIn(dv)

                    if(!rutIsDigit || !dvIsCheckDigit) return false

                    // Aquí se desarrolla la verificación del módulo
                    var sum = 0
                    var m = 2

                    for (i in rutBody.indices) {
                        val  d = rutBody[i].toString().toInt()

                        // Weights cycle 2 to 7, starting from the rightmost body digit.
                        if (m > 7) m = 2

                        sum += d * m
                        ++m
                    }

                    // The result ranges from 1 to 11. A value of 10 maps to "K" and 11 maps to
                    // "0".
                    val  dvCalculated = 11 - sum % 11
                    val dvExpected = when (dvCalculated) {
                        10 -> "K"
                        11 -> "0"
                        else -> dvCalculated.toString()
                    }

                    if (dv.isNotEmpty()) {
                        if (dvExpected.isNotEmpty()) {
                            // This comparison is the value of the try expression and becomes the
                            // method result.
                            dv == dvExpected
                        }
                        else {
                            false
                        }
                    }
                    else {
                        false
                    }
                }
                else {
                    false
                }
            }
            else {
                false
            }
        }
        catch (ex: Exception) {
            // Any exception, such as an empty string after stripping or a non-digit body, becomes
            // false instead of propagating.
            false
        }
    }
}
