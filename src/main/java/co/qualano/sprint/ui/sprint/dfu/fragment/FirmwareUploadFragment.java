/*
 * Shows the final screen of the firmware update flow, whose done button reports step 4 to the
 * hosting activity through OnDfuStepChangeListener.
 */
package co.qualano.sprint.ui.sprint.dfu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import co.qualano.sprint.databinding.FragmentFirmwareUpdateBinding;
import co.qualano.sprint.ui.sprint.dfu.OnDfuStepChangeListener;

public class FirmwareUploadFragment extends Fragment {
    private FragmentFirmwareUpdateBinding binding;

    private OnDfuStepChangeListener mListener;

    private void initView() {
        binding.btDone.setOnClickListener(view -> {
            // Taps after detach are ignored because onDetach sets the listener to null.
            if (mListener != null) {
                mListener.onDfuStep(4);
            }
        });
    }

    public static FirmwareUploadFragment newInstance() {
        return new FirmwareUploadFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement the step listener causes a RuntimeException during
        // attach.
        if (context instanceof OnDfuStepChangeListener) {
            mListener = (OnDfuStepChangeListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The click handler is set up here each time the view is inflated, because each new view
        // gets a new binding.
        binding = FragmentFirmwareUpdateBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

}
