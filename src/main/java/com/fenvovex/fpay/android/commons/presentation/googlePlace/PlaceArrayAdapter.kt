/*
 * An adapter that fills an autocomplete field with Google Places address suggestions. Its filter
 * runs performFiltering on a worker thread. Once the typed text reaches minSearchCharacters, it
 * calls getAutocomplete with the current session token and wraps each prediction's place id and
 * full text in a PlaceDataModel. publishResults then replaces the places list on the UI thread.
 * getCount, getItem and getView read only that list and never ArrayAdapter's own storage.
 * setSessionToken changes the token that later queries use.
 */
package com.fenvovex.fpay.android.commons.presentation.googlePlace

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.fenvovex.fpay.android.commons.R
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.PlacesClient

/**
 * resource must be a row layout containing a TextView with the id searchFullText.
 * minSearchCharacters defaults to 5.
 */
class PlaceArrayAdapter(context: Context, val resource: Int, val mPlacesClient: PlacesClient, var token: AutocompleteSessionToken, val minSearchCharacters : Int = 5) :
    ArrayAdapter<PlaceDataModel>(context, resource), Filterable {
    /**
     * Replaced as a whole in publishResults and never edited in place.
     */
    private var places: ArrayList<PlaceDataModel> = arrayListOf()

    /**
     * Stored in each row's tag so that recycled rows skip findViewById.
     */
    class ViewHolder {
        var description: TextView? = null
    }

    private fun bindDescription(viewHolder: ViewHolder, place: ArrayList<PlaceDataModel>?, position: Int) {
        // If the list is empty, a recycled row keeps its old text.
        if (!place.isNullOrEmpty()) {
                viewHolder.description?.text = place[position].fullText
        }
    }

    override fun getCount(): Int {
        return if (!places.isNullOrEmpty())places.size else 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val contextView: View
        val holder: ViewHolder

        // A new row is inflated and tagged. A recycled row must carry a ViewHolder tag, or the
        // cast throws.
        if (convertView == null) {
            holder = ViewHolder()

            contextView = LayoutInflater.from(getContext()).inflate(resource, parent, false)
            holder.description = contextView.findViewById<TextView>(R.id.searchFullText)
            contextView.tag = holder

        } else {
            contextView = convertView
            holder = convertView.tag as ViewHolder
        }

        bindDescription(holder, places, position)
        return contextView
    }

    override fun getItem(position: Int): PlaceDataModel? {
        // Returns null only when the list is empty. Otherwise an out-of-range position throws.
        return if(!places.isNullOrEmpty()) places[position] else null
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                // Null or shorter text returns a FilterResults with count 0 and null values. For
                // example, with the default of 5, "abcd" sends no request.
                if (constraint != null && constraint.length >= minSearchCharacters) {
                    // Query the autocomplete API for the entered constraint. The suggestions go
                    // into a new list; places is replaced on the UI thread in publishResults.

                   val found = arrayListOf<PlaceDataModel>()
                    // This blocking call is acceptable here because performFiltering runs off the
                    // UI thread.
                    val autocompletePredictionList : List<AutocompletePrediction> = getAutocomplete(placeClient = mPlacesClient, query = constraint.toString(), token = token)
                    for (prediction in autocompletePredictionList){
                        found.add(PlaceDataModel(placeId =  prediction.placeId,
                            fullText = prediction.getFullText(StyleSpan(Typeface.BOLD)).toString()))
                    }
                        // Assign the autocomplete suggestions to the filter results
                        results.values = found
                        results.count = found.size
                    }
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                (results?.values as? ArrayList<PlaceDataModel>)?.let { places = it }
                // A result of zero invalidates the list, so the dropdown treats the data as no
                // longer valid.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }
        }
    }

    /**
     * Read at the start of each performFiltering call, so only later queries pick up the new
     * token.
     */
    fun setSessionToken(token: AutocompleteSessionToken){
        this.token = token
    }
}
