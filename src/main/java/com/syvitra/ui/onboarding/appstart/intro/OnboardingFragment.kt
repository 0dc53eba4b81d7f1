/*
 * Shows one onboarding page: a title, a description and an image passed in through newInstance.
 * The values travel in the fragment's arguments Bundle. onCreate reads them back into fields, and
 * onCreateView then binds those fields to the views, so onCreate must run first.
 */
package com.syvitra.ui.onboarding.appstart.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.syvitra.databinding.RowItemIntroBinding

class





OnboardingFragment : Fragment() {
    private lateinit var binding: RowItemIntroBinding
    private var title: String? = null
    private var description: String? = null
    private var imageResource = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the title and description stay null and the image resource stays 0.
        if (arguments != null) {
            title = requireArguments().getString(ARG_PARAM1)
            description = requireArguments().getString(ARG_PARAM2)
            imageResource = requireArguments().getInt(ARG_PARAM3)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Not attached to container here, because the fragment framework adds the returned view
        // itself.
        binding = RowItemIntroBinding.inflate(inflater, container, false)

        //set title and description

        binding.tvLabelOne.text = title
        binding.tvLabelTwo.text = description
        binding.ivDisc.setImageResource(imageResource)

        return binding.root
    }

    companion object {
        // the fragment initialization parameters
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"

        /**
         * Values go into arguments rather than constructor parameters, so they are restored when
         * the system recreates the fragment through its no-argument constructor.
         */
        fun newInstance(title: String?, description: String?, imageResource: Int): OnboardingFragment {
            val fragment = OnboardingFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, title)
            args.putString(ARG_PARAM2, description)
            args.putInt(ARG_PARAM3, imageResource)
            fragment.arguments = args
            return fragment
        }
    }

}
