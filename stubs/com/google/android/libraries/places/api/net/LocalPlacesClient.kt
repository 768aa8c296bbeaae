// Stand-in for Google's Places service, which cannot be reached here: a PlacesClient that answers
// from the addresses it is given instead of from Google's servers.
package com.google.android.libraries.places.api.net

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction

/**
 * [addresses] pairs each address's full text with its country code (ISO 3166-1 alpha-2). An
 * address is suggested when its country is one of the request's and its text contains the query,
 * ignoring case; its place id is its index in [addresses].
 */
class LocalPlacesClient(private val addresses: List<Pair<String, String>>) : PlacesClient {

    override fun findAutocompletePredictions(
        request: FindAutocompletePredictionsRequest
    ): Task<FindAutocompletePredictionsResponse> {
        // The type filter and session token are ignored, and an empty country list matches
        // nothing; the SDK uses both and treats no countries as unrestricted.
        val predictions = addresses.withIndex()
            .filter { (_, address) ->
                address.second in request.countries && address.first.contains(request.query, ignoreCase = true)
            }
            .map { (index, address) -> AutocompletePrediction(index.toString(), address.first) }
        return Tasks.forResult(FindAutocompletePredictionsResponse(predictions))
    }
}
