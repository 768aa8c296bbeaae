/*
 * Fetches Google Places autocomplete predictions for a query synchronously and blocks the calling
 * thread until the task finishes or times out. Results are limited to addresses in the country
 * held by GeneralConfiguration. Execution failures, interruptions and timeouts are only logged,
 * and each of them yields an empty list. The CharSequence overload converts its input and
 * delegates to the String version. Callers must be off the main thread, because Tasks.await
 * rejects the main thread with an IllegalStateException that is not caught here.
 */
package com.fenvovex.fpay.android.commons.presentation.googlePlace

import com.fenvovex.fpay.android.commons.domain.entity.GeneralConfiguration
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * The longest wait for the prediction task, in seconds (two minutes).
 */
const val TASK_AWAIT: Long = 120L
fun getAutocomplete(
    placeClient: PlacesClient,
    query: String,
    token: AutocompleteSessionToken
): List<AutocompletePrediction> {
    var autocompletePredictionList = emptyList<AutocompletePrediction>()
    val task = placeClient.findAutocompletePredictions(
            FindAutocompletePredictionsRequest.builder()
                    .setTypeFilter(TypeFilter.ADDRESS)
                    .setCountries(GeneralConfiguration.country?.iso2 ?: "")
                    .setSessionToken(token)
                    .setQuery(query)
                    .build()
    )
    // The value returned by await is ignored, and the task's own state decides the result below.
    try {
        Tasks.await<FindAutocompletePredictionsResponse>(task, TASK_AWAIT, TimeUnit.SECONDS)
    } catch (e: ExecutionException) {
        e.printStackTrace()
    } catch (e: InterruptedException) {
        e.printStackTrace()
    } catch (e: TimeoutException) {
        e.printStackTrace()
    }
    // After a timeout the task can still be running, so isSuccessful is false and the empty list
    // is returned.
    if (task.isSuccessful) {
        val findAutocompletePredictionsResponse = task.result
        if (findAutocompletePredictionsResponse != null) {
            autocompletePredictionList =
                    findAutocompletePredictionsResponse.autocompletePredictions
        }
    }
    return autocompletePredictionList
}
fun getAutocomplete(
    mPlacesClient: PlacesClient,
    constraint: CharSequence,
    token: AutocompleteSessionToken
): List<AutocompletePrediction> {
    // toString copies the current characters, so later edits to the input do not affect the query.
    return getAutocomplete(mPlacesClient, constraint.toString(), token)
}
