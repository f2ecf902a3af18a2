/*
 * Shows SearchItem rows in a RecyclerView, each inflated from li_sentence with a phrase view and a
 * translation view. Each holder gets its click listeners once, when it is created. Binding copies
 * the two texts and turns isSpeaking and isPlaying into each view's selected state.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import models.SearchItem

/**
 * Rows of phrases with their translations. A tap on the phrase calls onPhrase, a tap on the
 * translation onTranslation, each with the row's position; the text being spoken shows selected.
 */
class SearchAdapter(private val onPhrase: (Int) -> Unit, private val onTranslation: (Int) -> Unit) :
    RecyclerView.Adapter<SearchAdapter.Holder>() {
    /**
     * The property has no setter logic, so after replacing it the caller must notify the adapter,
     * or the list keeps showing the old rows.
     */
    var items: List<SearchItem> = ArrayList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val phraseTV: TextView = ViewCompat.requireViewById(view, R.id.phraseTV)
        val translationTV: TextView = ViewCompat.requireViewById(view, R.id.translationTV)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(LayoutInflater.from(parent.context).inflate(R.layout.li_sentence, parent, false))
        // The position is read when the click happens, so a recycled holder reports its current
        // row; it is -1 (NO_POSITION) while the holder has no bound row.
        holder.phraseTV.setOnClickListener { onPhrase(holder.bindingAdapterPosition) }
        holder.translationTV.setOnClickListener { onTranslation(holder.bindingAdapterPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.phraseTV.text = item.phrase
        holder.phraseTV.isSelected = item.isSpeaking
        holder.translationTV.text = item.translation
        holder.translationTV.isSelected = item.isPlaying
    }

    override fun getItemCount() = items.size
}
