/*
 * Shows the end-of-onboarding screen and opens the home activity when its pledge button is tapped.
 * The binding must be inflated in onCreateView before onViewCreated sets the click listener.
 */
package com.syvitra.ui.onboarding.cvparsing.congratulations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.syvitra.databinding.FragmentCongratulationsBinding
import com.syvitra.utils.NavigationUtils

class CongratulationsFragment : Fragment() {
    /**
     * This is lateinit, so reading it before onCreateView assigns it throws.
     */
    private lateinit var binding: FragmentCongratulationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCongratulationsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Redirect to home page
        binding.btnAcceptPledge.setOnClickListener {
            // requireActivity throws if the fragment is no longer attached when the tap arrives.
            NavigationUtils.callHomeActivity(requireActivity(),0)
        }

    }

}
