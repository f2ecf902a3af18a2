/*
 * setTabs must run before any page shows, since until then getItemCount is 0. Afterwards titles[i]
 * names the page built from pages[i], both in the map's iteration order.
 */
package sentences

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import models.SearchItem

/** One page of phrases per tab of the category. */
class SentencesPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    val titles = ArrayList<String>()
    private val pages = ArrayList<ArrayList<SearchItem>>()

    fun setTabs(tabs: Map<String, ArrayList<SearchItem>>) {
        titles.clear()
        titles.addAll(tabs.keys)
        pages.clear()
        pages.addAll(tabs.values)
        // Every page is rebound at once, since any tab may have changed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = pages.size

    override fun createFragment(position: Int): Fragment = SentencesFragment.newInstance(pages[position])
}
