package com.fenvovex.fpay.android.commons.domain

/**
 * Entity implementation from [ValidatorDocument] to validate a "Cedula de Ciudadania" (CC).
 * It has length between [MIN_LENGTH] and [MAX_LENGTH].
 */
class ValidateCC: ValidatorDocument {

    /**
     * Min length for "Cedula de Ciudadania"
     */
    private val minLength: Int = 4

    /**
     * Max length for "Cedula de Ciudadania"
     */
    private val maxLength: Int = 10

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
