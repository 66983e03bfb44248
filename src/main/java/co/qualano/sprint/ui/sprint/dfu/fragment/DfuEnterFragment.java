/*
 * Shows the step of the firmware update flow where the user confirms the upgrade. Tapping the
 * enter button starts the upgrade through the presenter held by the activity-scoped
 * FirmwareViewModel. It passes the device address, offline flag, type and name stored there, then
 * reports step 2 to the hosting activity.
 */
package co.qualano.sprint.ui.sprint.dfu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.qualano.sprint.databinding.FragmentDfuEnterBinding;
import co.qualano.sprint.ui.sprint.dfu.FirmwareViewModel;
import co.qualano.sprint.ui.sprint.dfu.OnDfuStepChangeListener;

public class DfuEnterFragment extends Fragment {
    private FragmentDfuEnterBinding binding;

    private FirmwareViewModel model;

    private OnDfuStepChangeListener mListener;

    private void initView() {
        binding.btEnter.setOnClickListener(view -> {
            // Reads all four arguments from the shared view model at click time, so earlier steps
            // need to have filled them in before this button is tapped.
            model.getFirmwarePresenter().startUpgrade(model.getAddress(), model.isOfflineMode(), model.getDeviceType(), model.getDeviceName());
            if (mListener != null) {
                mListener.onDfuStep(2);
            }
        });
    }

    public static DfuEnterFragment newInstance() {
        return new DfuEnterFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnDfuStepChangeListener, and attaching to any other
        // context throws, so step callbacks have a target while the fragment is attached.
        if (context instanceof OnDfuStepChangeListener) {
            mListener = (OnDfuStepChangeListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDfuEnterBinding.inflate(inflater, container, false);
        // Scoped to the activity, so this fragment shares one FirmwareViewModel instance with
        // sibling step fragments such as FirmwareInfoFragment.
        model = new ViewModelProvider(getActivity()).get(FirmwareViewModel.class);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

}
