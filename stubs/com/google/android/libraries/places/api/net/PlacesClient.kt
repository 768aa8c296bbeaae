// Stand-in for the Places SDK's PlacesClient (the SDK is not served here).
package com.google.android.libraries.places.api.net

import com.google.android.gms.tasks.Task

interface PlacesClient {
    /**
     * The SDK's client also fetches places, photos and the current place.
     */
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse>
}
