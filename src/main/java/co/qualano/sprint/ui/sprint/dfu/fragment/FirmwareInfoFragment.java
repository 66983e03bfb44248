/*
 * Shows the firmware version name and description for the firmware update flow and lets the user
 * begin an update. Both texts come from LiveData on the activity-scoped FirmwareViewModel, so any
 * component that posts new version values there updates this screen while its view exists. The
 * update button reports step 1 to the hosting activity, which implements OnDfuStepChangeListener.
 */
package co.qualano.sprint.ui.sprint.dfu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import co.qualano.sprint.databinding.FragmentFirmwareInfoBinding;
import co.qualano.sprint.ui.sprint.dfu.FirmwareViewModel;
import co.qualano.sprint.ui.sprint.dfu.OnDfuStepChangeListener;

public class FirmwareInfoFragment extends Fragment {
    private FragmentFirmwareInfoBinding binding;

    private FirmwareViewModel model;

    private OnDfuStepChangeListener mListener;

    private void initView() {
        binding.btUpdate.setOnClickListener(view -> {
            // The null check ignores taps that arrive after onDetach has cleared the listener.
            if (mListener != null) {
                mListener.onDfuStep(1);
            }
        });
        // Observing with the view lifecycle owner removes these observers when the view is
        // destroyed, so a recreated view does not stack duplicate observers on the same LiveData.
        model.getVersionDes().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // A null value leaves the previous text in place instead of clearing it.
                if (s != null) {
                    binding.tvVersionDes.setText(s);
                }
            }
        });
        model.getVersionName().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (s != null) {
                    binding.tvVersionName.setText(s);
                }
            }
        });
    }

    public static FirmwareInfoFragment newInstance() {
        return new FirmwareInfoFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnDfuStepChangeListener) {
            mListener = (OnDfuStepChangeListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFirmwareInfoBinding.inflate(inflater, container, false);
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
