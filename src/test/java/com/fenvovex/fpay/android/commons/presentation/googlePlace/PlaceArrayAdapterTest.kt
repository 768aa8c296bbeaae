/*
 * Drives PlaceArrayAdapter against an in-memory Places client. Filtering keeps the addresses of
 * the configured country that contain the query, and results reach the adapter through the main
 * looper. Old suggestions stay until a new answer arrives, and a failed request gives an empty
 * list.
 */
package com.fenvovex.fpay.android.commons.presentation.googlePlace

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.fenvovex.fpay.android.R
import com.fenvovex.fpay.android.commons.domain.entity.Country
import com.fenvovex.fpay.android.commons.domain.entity.GeneralConfiguration
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.LocalPlacesClient
import com.google.android.libraries.places.api.net.PlacesClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class PlaceArrayAdapterTest {

    /**
     * Each address is paired with its region code. The adapter is expected to drop addresses
     * outside the configured country, such as the Lima one for Chile.
     */
    private val client = LocalPlacesClient(listOf(
        "Avenida Providencia 1234, Santiago" to "CL",
        "Avenida Larco 345, Lima" to "PE",
        "Calle Avenida Matta 10, Santiago" to "CL",
        "Pasaje Los Olmos 5, Temuco" to "CL"
    ))

    @After
    fun reset() {
        GeneralConfiguration.country = null
    }

    /** Robolectric filters on the calling thread: call from a worker, as Android's Filter does. */
    private fun PlaceArrayAdapter.filterAndWait(query: String) {
        // The worker gets a Looper before filtering, and join waits for it to finish. Idling the
        // main looper then runs what was posted there, so the count reflects the query.
        thread { Looper.prepare(); filter.filter(query) }.join()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun suggestsTheCountrysMatchingAddressesFromMinSearchCharactersOn() {
        GeneralConfiguration.country = Country.CHILE
        val context = RuntimeEnvironment.getApplication()
        val adapter = PlaceArrayAdapter(context, R.layout.place_suggestion_item, client, AutocompleteSessionToken.newInstance())

        adapter.filterAndWait("avenida")
        // Two Chilean addresses contain "avenida" in some case, one of them in mid-text. They come
        // in the client's order, and the Lima address is dropped.
        assertEquals(2, adapter.count)
        assertEquals("Avenida Providencia 1234, Santiago", adapter.getItem(0)!!.fullText)
        val row = adapter.getView(1, null, FrameLayout(context))
        assertEquals("Calle Avenida Matta 10, Santiago", row.findViewById<TextView>(R.id.searchFullText).text.toString())

        adapter.filterAndWait("olmo")
        // Only one address contains "olmo", yet the count stays at 2, the number left from the
        // previous query.
        assertEquals(2, adapter.count)
    }

    @Test
    fun shownSuggestionsStayWhileANewQueryRuns() {
        GeneralConfiguration.country = Country.CHILE
        val asked = CountDownLatch(1)
        val answer = CountDownLatch(1)
        var hold = false
        val slow = object : PlacesClient {
            override fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest) =
                client.findAutocompletePredictions(request).also { if (hold) { asked.countDown(); answer.await() } }
        }
        val adapter = PlaceArrayAdapter(RuntimeEnvironment.getApplication(), R.layout.place_suggestion_item, slow, AutocompleteSessionToken.newInstance())
        adapter.filterAndWait("avenida")
        // Set only now, so the first query answered at once and the second one blocks inside the
        // client.
        hold = true
        val worker = thread(isDaemon = true) { Looper.prepare(); adapter.filter.filter("pasaje") }
        asked.await()
        // The second query is waiting inside the client, and the two earlier suggestions are still
        // shown.
        assertEquals(2, adapter.count)
        answer.countDown()
        worker.join()
        assertEquals(1, adapter.count)
    }

    @Test
    fun aFailedRequestGivesNoSuggestions() {
        val failing = object : PlacesClient {
            override fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest) =
                Tasks.forException<com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse>(IOException("offline"))
        }
        var result: List<Any>? = null
        // Called on a separate thread. The failure is expected to come back as an empty list, not
        // as an exception.
        thread { result = getAutocomplete(failing, "avenida", AutocompleteSessionToken.newInstance()) }.join()
        assertTrue(result!!.isEmpty())
    }
}
