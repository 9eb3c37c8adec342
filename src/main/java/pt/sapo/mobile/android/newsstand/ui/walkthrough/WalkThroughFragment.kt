/*
 * One walkthrough page. It reads its page index and an indicator width from its arguments and asks
 * its own WalkThroughViewModel for that page's image, title and description. onCreateView sets the
 * state through onSwipe before onViewCreated attaches the observer; LiveData keeps the value and
 * delivers it on attach, so the order still binds the content. The last page shows finish and the
 * others show skip. Either button sets the model's finish flag; its observer clears the
 * walkthrough preference, starts MainActivity and finishes the host activity.
 */
package pt.sapo.mobile.android.newsstand.ui.walkthrough

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import pt.sapo.mobile.android.newsstand.R
import pt.sapo.mobile.android.newsstand.Screen
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager
import pt.sapo.mobile.android.newsstand.databinding.FragmentWalkThroughBinding
import pt.sapo.mobile.android.newsstand.ui.main.MainActivity

class WalkThroughFragment : Fragment(), Screen {

    /**
     * -1 means no page argument was given; onSwipe ignores it, so nothing is bound.
     */
    private var screen: Int = -1
    /**
     * 0 means the indicator width was not yet known, and the layout width stays as it is.
     */
    private var dotsSize: Int = 0
    lateinit var viewModel: WalkThroughViewModel
    lateinit var fragmentBinding: FragmentWalkThroughBinding
    var tabCounter: DotsIndicator? = null

    companion object {
        const val TAG = "Walk Through"

        private const val ARG_DOTS_SIZE = "dots"
        private const val ARG_SCREEN = "screen"
        fun newInstance(screen: Int, dotsSize: Int): WalkThroughFragment {
            val fragment = WalkThroughFragment()
            val args = Bundle()
            args.putInt(ARG_SCREEN, screen)
            args.putInt(ARG_DOTS_SIZE, dotsSize)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        fragmentBinding = FragmentWalkThroughBinding.inflate(inflater)
        val rootView = fragmentBinding.root

        // Scoped to this fragment, so every page gets its own model and its own finish flag.
        viewModel = ViewModelProvider(this)[WalkThroughViewModel::class.java]

        arguments?.let {
            screen = it.getInt(ARG_SCREEN, -1)
            dotsSize = it.getInt(ARG_DOTS_SIZE, 0)
        }

        tabCounter = rootView.findViewById(R.id.tabCounter)

        // Resizes only with a measured width, e.g. 240 px sets the indicator to 240 px wide.
        if (dotsSize > 0) {
            updateTabCounterSize(dotsSize)
        }

        // These finish and skip views belong to this page's layout, not to the activity's skip
        // label.
        if (screen == WalkThroughActivity.PAGE_SEARCH) {
            rootView.findViewById<View>(R.id.finish).visibility = View.VISIBLE
            rootView.findViewById<View>(R.id.skip).visibility = View.GONE
        } else {
            rootView.findViewById<View>(R.id.finish).visibility = View.GONE
            rootView.findViewById<View>(R.id.skip).visibility = View.VISIBLE
        }

        viewModel.onSwipe(screen)

        // Fires on any value posted to finish; both button handlers post true.
        viewModel.finish
            .observe(viewLifecycleOwner) {
                // The flag is cleared before MainActivity starts; the host activity is then
                // finished so back does not return to the walkthrough.
                SharedPrefsManager.setShowWalkTrough(false)
                val returnIntent = Intent(context, MainActivity::class.java)
                requireContext().startActivity(returnIntent)
                requireActivity().finish()
            }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        fragmentBinding.skip.setOnClickListener { viewModel.onFinishClicked() }
        fragmentBinding.finish.setOnClickListener { viewModel.onFinishClicked() }
    }

    override fun setObservers() {
        viewModel.screenState.observe(viewLifecycleOwner) {
            // Binding is skipped when no context is attached; the label gives getDrawable the
            // context rather than the binding.
            context?.run context@{
                fragmentBinding.run {
                    description.text = getString(it.description)
                    title.text = getString(it.title)
                    walkThroughImg.setImageDrawable(ContextCompat.getDrawable(this@context, it.img))
                }
            }
        }
    }


    /**
     * Does nothing when the layout has no tabCounter view.
     */
    private fun updateTabCounterSize(size: Int) {
        tabCounter?.run {
            // Width becomes the activity indicator's measured width in pixels; height and
            // constraints keep their layout values.
            layoutParams = layoutParams.apply { width = size }
        }
    }
}
