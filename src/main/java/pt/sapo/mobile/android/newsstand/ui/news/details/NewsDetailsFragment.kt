/*
 * A single page of the news pager. newInstance packs the page index, list position, news entry and
 * category into the arguments bundle for BaseNewsDetailsFragment to use; the lifecycle overrides
 * only log and delegate.
 */
package pt.sapo.mobile.android.newsstand.ui.news.details

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity

class NewsDetailsFragment : BaseNewsDetailsFragment() {

    companion object {
        val TAG = "NewsDetailsFragment"

        /**
         * newsItem and category may be null; the literal keys list_position, newsItem and category
         * must match whatever reads the arguments.
         */
        fun newInstance(position: Int, listPosition: Int, newsItem: NewsEntity?, category: String?): NewsDetailsFragment {
            val fragment = NewsDetailsFragment()

            val args = Bundle()
            args.putInt(NewsDetailsActivity.POSITION, position)
            args.putInt("list_position", listPosition)
            args.putSerializable("newsItem", newsItem)
            args.putSerializable("category", category)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Logs the text onCreate under NewsSearchDetailsFragment's tag, so these entries show up
        // under that tag.
        Log.d(NewsSearchDetailsFragment.TAG, "onCreate")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
