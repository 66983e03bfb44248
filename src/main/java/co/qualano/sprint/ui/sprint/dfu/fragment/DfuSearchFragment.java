/*
 * Displays a static layout for the device search step of the firmware update flow. Unlike its
 * sibling steps, it sets no click handlers and never calls the step listener it keeps.
 */
package co.qualano.sprint.ui.sprint.dfu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import co.qualano.sprint.databinding.FragmentDfuSearchBinding;
import co.qualano.sprint.ui.sprint.dfu.OnDfuStepChangeListener;

public class DfuSearchFragment extends Fragment {
    private FragmentDfuSearchBinding binding;

    private OnDfuStepChangeListener mListener;

    public static DfuSearchFragment newInstance() {
        return new DfuSearchFragment();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnDfuStepChangeListener) {
            // Casts the host to the step listener, throwing if the host does not implement it.
            mListener = (OnDfuStepChangeListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDfuSearchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment holds no reference to the activity after it goes away.
        mListener = null;
    }

}
