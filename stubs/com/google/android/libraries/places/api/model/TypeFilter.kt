// Stand-in for the Places SDK's TypeFilter (the SDK is not served here): the kind of place asked for.
package com.google.android.libraries.places.api.model

enum class TypeFilter {
    /**
     * The SDK's enum also has other kinds.
     */
    ADDRESS
}
