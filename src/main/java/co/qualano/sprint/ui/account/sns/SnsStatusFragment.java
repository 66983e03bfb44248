/*
 * Shows the link status of one of two external sports services for the signed-in account and
 * offers a disconnect button. newInstance stores the service type in the arguments, onCreate reads
 * it back, and onViewCreated builds the screen through initView once the binding exists. getModel
 * picks the service's info from AccountManager, replaces its username with names cached in that
 * service's preferences file, and returns the matching view model. Both the model and the info are
 * bound to the layout, and tapping the button sends the sns_logout message instead of
 * disconnecting here.
 */
package co.qualano.sprint.ui.account.sns;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.FragmentSnsStatusBinding;
import co.qualano.sprint.databinding.account.ISnsModel;
import co.qualano.sprint.databinding.account.StravaDisconnectViewModel;
import co.qualano.sprint.databinding.account.TrainingPeaksDisconnectViewModel;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.kernel.account.SnsInfo;
import co.qualano.sprint.net.model.account.StravaProfileImpl;
import co.qualano.sprint.net.model.account.TrainingPeaksProfileImpl;
import co.qualano.sprint.ui.base.BaseActivity;
import co.qualano.sprint.ui.base.BaseFragment;
import co.qualano.sprint.utils.ui.GlideUtil;

import auth.Named;


public class SnsStatusFragment extends BaseFragment {

    /**
     * Key under which newInstance stores the service type; onCreate reads the same key.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Service type; stays 0 when no arguments were set, which selects Strava.
     */
    private int mParamType;

    private FragmentSnsStatusBinding binding;
    private ISnsModel mModel;
    /**
     * Info of the chosen service, set by getModel and bound by initView; its username may be
     * replaced from preferences.
     */
    private SnsInfo mSnsInfo;

    /**
     * Reads the cached Strava user name from preferences.
     *
     * @return the profile, or null when the fragment has no context
     */
    public Named getStravaUserProfile() {
        Context context = getContext();
        if (context != null) {
            SharedPreferences mSharedPreferences = getContext().getSharedPreferences("strava", Context.MODE_PRIVATE);
            String fistName = mSharedPreferences.getString("KEY_FIST_NAME", null);
            String lastName = mSharedPreferences.getString("KEY_LAST_NAME", null);
            return new StravaProfileImpl(fistName, lastName);
        }
        return null;
    }

    /**
     * Works like the Strava reader but uses the "training_peaks" preferences file; returns null
     * when the fragment has no context.
     */
    public Named getTrainingPeaksUserProfile() {
        Context context = getContext();
        if (context != null) {
            SharedPreferences mSharedPreferences = getContext().getSharedPreferences("training_peaks", Context.MODE_PRIVATE);
            String fistName = mSharedPreferences.getString("KEY_FIST_NAME", null);
            String lastName = mSharedPreferences.getString("KEY_LAST_NAME", null);
            return new TrainingPeaksProfileImpl(fistName, lastName);
        }
        return null;
    }



    /**
     * Returns the view model for type and also sets mSnsInfo, so it must run before anything reads
     * mSnsInfo.
     */
    private ISnsModel getModel(int type) {
        // 2 selects TrainingPeaks; any other type shows Strava
        if (type != 2) {
            mSnsInfo = AccountManager.getInstance().getUserProfile().getStravaInfo();
                try {
                    Named stravaProfile = getStravaUserProfile();
                    // The username is replaced only when both names are cached; a first name "Ann"
                    // and last name "Lee" give "AnnLee", with no space between them.
                    if (stravaProfile.getFirstName() != null && stravaProfile.getLastName() != null) {
                        String userName = stravaProfile.getFirstName() + stravaProfile.getLastName();
                        mSnsInfo.setUsername(userName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            return new StravaDisconnectViewModel();
        } else {
            mSnsInfo = AccountManager.getInstance().getUserProfile().getTrainingPeaksInfo();
                try {
                    Named tPProfile = getTrainingPeaksUserProfile();
                    if (tPProfile.getFirstName() != null && tPProfile.getLastName() != null) {
                        String userName = tPProfile.getFirstName() + tPProfile.getLastName();
                        mSnsInfo.setUsername(userName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            return new TrainingPeaksDisconnectViewModel();
        }
    }

    /**
     * Needs the binding from onCreateView, which is why it runs from onViewCreated rather than
     * onCreate.
     */
    private void initView() {
        mModel = getModel(mParamType);
        // The title is set only when the fragment is hosted by a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            getActivity().setTitle(mModel.getTitle());
        }

        binding.setModel(mModel);
        binding.setInfo(mSnsInfo);

        binding.tvConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment does not disconnect the service itself; the message goes to
                // whatever handles sendMessage.
                sendMessage(R.id.sns_logout);
            }
        });
        // Disconnect is offered for a linked service only; an unlinked one is linked from the
        // profile screen's service row.
        binding.tvConnect.setVisibility(mSnsInfo.isConnected() ? View.VISIBLE : View.GONE);
        // The avatar is loaded with rounded corners of radius 10 only for a non-empty URL;
        // otherwise the layout's default image stays.
        if (mSnsInfo.getAvatar() != null && !mSnsInfo.getAvatar().isEmpty()) {
            GlideUtil.showImageRound(mSnsInfo.getAvatar(), binding.ivAvatar, 10);
        }

    }

    public SnsStatusFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory rather than the constructor, because the type is kept in the arguments
     * bundle, which Android restores when it recreates the fragment.
     */
    public static SnsStatusFragment newInstance(int type) {
        SnsStatusFragment fragment = new SnsStatusFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParamType = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentSnsStatusBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }


}
