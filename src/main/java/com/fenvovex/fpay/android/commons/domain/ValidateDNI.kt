package com.fenvovex.fpay.android.commons.domain

/**
 * Entity implementation from [ValidatorDocument] to validate a "DNI" document.
 * It has length between [MIN_LENGTH] and [MAX_LENGTH].
 */
class ValidateDNI: ValidatorDocument {

    /**
     * Max length for "DNI"
     */
    private val maxLength: Int = 8

    /**
     * Min length for "DNI"
     */
    private val minLength: Int = 1

    /**
     * Getter for [maxLength]
     */
    override val MAX_LENGTH: Int
        get() = maxLength

    /**
     * Getter for [minLength]
     */
    override val MIN_LENGTH: Int
        get() = minLength
}
