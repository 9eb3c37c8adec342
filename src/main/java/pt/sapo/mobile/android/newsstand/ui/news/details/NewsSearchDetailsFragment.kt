/*
 * Shows one search-result news item as a pager page and fetches its full text from the remote
 * source. newInstance puts the page position, list position, item and category into the argument
 * bundle. The ViewModel is shared by the whole activity, so every page watches the same newsItem
 * stream. onViewCreated shows the progress bar, requests the item, and on a matching emission
 * copies the identifier, content and a non-empty body into the local item before redrawing.
 */
package pt.sapo.mobile.android.newsstand.ui.news.details

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity

class NewsSearchDetailsFragment : BaseNewsDetailsFragment() {

    /**
     * Scoped to the host activity, so all pages share this instance and its newsItem LiveData;
     * that is why the observer below compares URLs.
     */
    val viewModel: NewsDetailsViewModel by activityViewModels()

    companion object {
        val TAG: String = "NewsDetailsFragment"
        fun newInstance(position: Int, listPosition: Int, newsItem: NewsEntity?, category: String?) =
            NewsSearchDetailsFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", position)
                    putInt("list_position", listPosition)
                    putSerializable("newsItem", newsItem)
                    putSerializable("category", category)
                }
            }
    }

    override fun onActivityCreated(savedInstanceState:Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentBinding.progress.visibility = View.VISIBLE
        // The request is keyed by the item's URL and its temporaryArrayIndex.
        viewModel.getNewsItemFromRemote(newsItem.url, newsItem.temporaryArrayIndex)

        viewModel.newsItem.observe(viewLifecycleOwner, {
            fragmentBinding.progress.visibility = View.GONE

            // Emissions for other pages' items, and null, are ignored, but the progress bar is
            // hidden either way.
            if((it != null) && (newsItem.url == it.url)){
                newsItem.identifier = it.identifier
                newsItem.content = it.content
                // An empty remote body leaves the body the item already had, so a partial response
                // does not blank the text.
                if(it.body != "" ) newsItem.body = it.body
                changeSaveState()
                initializeData()
                changeSaveState()
            }
        })
    }
}
