package com.fenvovex.fpay.android.commons.domain

/**
 * Entity implementation from [ValidatorDocument] to validate a "Cedula de Extranjeria" (CE).
 * It has length between [MIN_LENGTH] and [MAX_LENGTH].
 */
class ValidateCE: ValidatorDocument {

    /**
     * Min length for "Cedula de Extranjeria"
     */
    private val minLength: Int = 4

    /**
     * Max length for "Cedula de Extranjeria"
     */
    private val maxLength: Int = 7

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
}
