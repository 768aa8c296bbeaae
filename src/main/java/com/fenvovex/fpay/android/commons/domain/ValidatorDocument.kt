package com.fenvovex.fpay.android.commons.domain

/**
 * Interface to validate any kind of document with length between [MIN_LENGTH] and [MAX_LENGTH].
 */
interface ValidatorDocument {

    abstract val MIN_LENGTH: Int

    abstract val MAX_LENGTH: Int

    /**
     * Validator method for any type of document with length between [MIN_LENGTH] and [MAX_LENGTH].
     *
     * @param documentId Id of the document
     * @return If [documentId] is valid
     */
    fun validate(documentId: String): Boolean {
        // The bounds come from the implementer. For example, ValidateCC gives "[0-9]{4,10}".
        val pattern: String = "[0-9]{$MIN_LENGTH,$MAX_LENGTH}"

        if(documentId.isNullOrEmpty()) return false

        // Only outer whitespace, dots and hyphens are removed. Inner spaces or other separators
        // remain and make the match fail.
        val docId: String = documentId.trim().replace(".", "").replace("-", "")

        val regex: Regex = Regex(pattern)

        // matches requires the whole cleaned string to fit the pattern, not just part of it.
        return regex.matches(input = docId)
    }

}
