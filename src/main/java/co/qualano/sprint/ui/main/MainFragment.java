/*
 * Runs the app's main screen: a full-screen navigation drawer listing devices, sensors and account
 * actions over a container where device home fragments are swapped. Drawer clicks, bus messages
 * and menu items lead into switchTab. switchTab either picks a locally paired Bluetooth device
 * after permission, GPS and Bluetooth checks, or lazily creates a device home fragment.
 * switchFragment then hides the fragment tracked in currentFragment and adds or shows the new one.
 * Account and synced-count callbacks keep the drawer header and activity badge current; both
 * listeners are registered in onViewCreated and dropped in onDestroy.
 */
package co.qualano.sprint.ui.main;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import co.qualano.sprint.App;
import co.qualano.sprint.R;
import co.qualano.sprint.dagger.account.AccountInjector;
import co.qualano.sprint.kernel.FirebaseInAppMessageManager;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.kernel.account.UserProfile;
import co.qualano.sprint.service.sync.WorkoutSyncWatcher;
import co.qualano.sprint.ui.account.AccountProfileUI;
import co.qualano.sprint.ui.account.IntroActivity;
import co.qualano.sprint.ui.account.sns.SnsActivity;
import co.qualano.sprint.ui.base.BaseFragment;
import co.qualano.sprint.ui.dagger.DaggerFragment;
import co.qualano.sprint.ui.devices.intro.SensorIntoActivity;
import co.qualano.sprint.ui.devices.xoss.fg.XossDeviceHomeUI;
import co.qualano.sprint.ui.devices.xoss.home.XossDeviceHomeActivity;
import co.qualano.sprint.ui.devices.xoss.sg.device.XossDeviceHomeSGFragment;
import co.qualano.sprint.ui.devices.xoss.sg.xpair.XPairLauncher;
import co.qualano.sprint.ui.devices.xoss.sg.xpair.viewmodel.XPairInspectorViewModel;
import co.qualano.sprint.ui.history.HistoryActivity;
import co.qualano.sprint.ui.record.RecordActivity;
import co.qualano.sprint.ui.routebook.RouteBookListUI;
import co.qualano.sprint.ui.sprint.SprintHomeUI;
import co.qualano.sprint.ui.tool.permission.BluetoothPermissionDialog;
import co.qualano.sprint.ui.tool.permission.PermissionConstants;
import co.qualano.sprint.ui.web.WebViewUI;
import co.qualano.sprint.utils.PostMan;
import co.qualano.sprint.utils.SensorEnableUtil;
import co.qualano.sprint.utils.SystemUtil;
import co.qualano.sprint.utils.ZipUtil;
import co.qualano.sprint.utils.event.FirebaseEventUtils;
import co.qualano.sprint.utils.inspect.Inspector;
import co.qualano.sprint.utils.ui.DialogUtil;
import co.qualano.sprint.utils.ui.GlideUtil;
import co.qualano.sprint.view.IPermissionInspector;
import co.qualano.sprint.widget.BluetoothDeviceChooseDialog;
import co.qualano.sprint.widget.ChoiceBottomSheetFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import im.evrolio.lib.devices.core.sync.SyncedCountListener;

import analytics.AnalyticsEvents;
import util.DecimalRounding;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * One instance serves as the listener for drawer menu selections, account lifecycle events, view
 * clicks and synced-workout counts, so each of those paths can reach the same drawer and fragment
 * state.
 */
public class MainFragment extends BaseFragment implements NavigationView.OnNavigationItemSelectedListener, AccountManager.AccountManagerListener, View.OnClickListener, SyncedCountListener {

    private static final String TAG = "MainFragment";

    private Toolbar toolbar;
    private View contentView;
    private DrawerLayout drawer;
    private NavigationView navigationView;
    private ImageView userAvatarView;
    private TextView usernameView;
    private TextView badgeActivities;
    private LinearLayout llXOSSDevices;
    private TextView tvSyncStrava;
    private TextView tvSyncTP;
    /**
     * Device home fragments built on first use by switchTab and then kept, so returning to a tab
     * shows the same instance instead of building a new one.
     */
    private XossDeviceHomeUI xossDeviceHomeUI;
    private XossDeviceHomeUI cyclePlusM1HomeUI;
    private XossDeviceHomeUI cyclePlusM2HomeUI;
    private XossDeviceHomeUI chileaf600HomeUI;
    private XossDeviceHomeUI bcM1HomeUI, bcM2HomeUI;
    private SprintHomeUI sprintHomeUI;
    /**
     * Fragment now visible in the container; switchFragment hides it before showing another, and
     * removeFragment clears it when that fragment is removed. It is null until the first switch.
     */
    private Fragment currentFragment;

    /**
     * Created in onCreate and used by switchTab to start pairing when no paired device is found or
     * the chooser asks for a new one.
     */
    private XPairLauncher xPairLauncher = null;
    private XPairInspectorViewModel xPairInspectorViewModel;

    /**
     * Cache of per-device home fragments keyed by Bluetooth address; filled by
     * getOrCreateDeviceHomeFragment and emptied per address by removeDeviceHomeFragment.
     */
    private HashMap<String, BaseFragment> deviceFragments = new HashMap<>();

    /**
     * Set by AccountInjector in onAttach and set back to null in onDestroy, so it is usable only
     * between those two callbacks.
     */
    @Inject
    AccountManager accountManager;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // State is intentionally not saved.
    }

    /**
     * The pairing launcher is built here, before any view exists, from the host activity's result
     * registry. It is added as a lifecycle observer so it follows this fragment's lifecycle.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        xPairLauncher = new XPairLauncher(requireContext(), getActivity().getActivityResultRegistry());
        getLifecycle().addObserver(xPairLauncher);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the view model lives as long as the fragment does, not the
        // activity.
        xPairInspectorViewModel = new ViewModelProvider(this).get(XPairInspectorViewModel.class);
        toolbar = view.findViewById(R.id.toolbar);
        drawer = view.findViewById(R.id.drawer_layout);
        contentView = view.findViewById(R.id.fragment_container);
        navigationView = view.findViewById(R.id.nav_view);
        TextView tvVersion = view.findViewById(R.id.nav_version);
        TextView tvActivities = view.findViewById(R.id.tv_activities);
        TextView tvRouteBooks = view.findViewById(R.id.tv_routebooks);
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        ScrollView scrollViewDrawer = view.findViewById(R.id.sc_devices);

        LinearLayout llSprint = view.findViewById(R.id.ll_xoss_sprint);
        LinearLayout llXossG = view.findViewById(R.id.ll_xoss_g);

        LinearLayout llCyclePlus = view.findViewById(R.id.ll_cycle_plus);
        LinearLayout llCyclePlusM2 = view.findViewById(R.id.ll_cycle_plus_m2);
        LinearLayout llBCM1 = view.findViewById(R.id.ll_bc_m1);
        LinearLayout llBCM2 = view.findViewById(R.id.ll_bc_m2);

        LinearLayout mLlCadence = view.findViewById(R.id.ll_sensor_speed_or_cadence);
        LinearLayout llSpeedAndCadence = view.findViewById(R.id.ll_sensor_speed_and_cadence);
        LinearLayout llHeartrate = view.findViewById(R.id.ll_sensor_heartrate);
        LinearLayout llPower = view.findViewById(R.id.ll_sensor_power);

        LinearLayout llContactUs = view.findViewById(R.id.ll_contact_us);
        TextView tvAbout = view.findViewById(R.id.tv_about);

        userAvatarView = view.findViewById(R.id.nav_header_user_avatar);
        usernameView = view.findViewById(R.id.nav_header_username);
        badgeActivities = view.findViewById(R.id.tv_badge);
        llXOSSDevices = view.findViewById(R.id.ll_xoss_devices);
        tvSyncStrava = view.findViewById(R.id.tv_sync_strava);
        tvSyncTP = view.findViewById(R.id.tv_sync_trainingpeaks);
        view.findViewById(R.id.ic_nav_back).setOnClickListener(this);

        tvActivities.setOnClickListener(this);
        tvRouteBooks.setOnClickListener(this);
        view.findViewById(R.id.tv_record).setOnClickListener(this);
        llSprint.setOnClickListener(this);
        llXossG.setOnClickListener(this);

        llCyclePlus.setOnClickListener(this);
        llCyclePlusM2.setOnClickListener(this);
        llBCM1.setOnClickListener(this);
        llBCM2.setOnClickListener(this);
        llContactUs.setOnClickListener(this);
        tvAbout.setOnClickListener(this);
        mLlCadence.setOnClickListener(this);
        llSpeedAndCadence.setOnClickListener(this);
        llHeartrate.setOnClickListener(this);
        llPower.setOnClickListener(this);

        userAvatarView.setOnClickListener(this);

        tvSyncTP.setOnClickListener(this);
        tvSyncStrava.setOnClickListener(this);

        // Stretching the drawer to the full display width makes it cover the whole screen when
        // open.
        ViewGroup.LayoutParams param = navigationView.getLayoutParams();
        param.width = getResources().getDisplayMetrics().widthPixels;
        navigationView.setLayoutParams(param);
        tvVersion.setText(getString(R.string.version_please_holder, DecimalRounding.getVersionName(), String.valueOf(DecimalRounding.getVersionCode())));
        // Locked closed, the drawer cannot be swiped open or shut; it moves only through
        // openDrawer, closeDrawer, back presses, messages and onResume.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Keeps the two tabs in step with manual scrolling, using the top of the speed-or-cadence
        // sensor row as the border. If that top is 800 and scrollY goes from 790 to 810, the
        // position is past the border and moving down, so tab 1 is selected. Going back from 810
        // to 790 selects tab 0. A scrollY exactly equal to the top changes nothing.
        scrollViewDrawer.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > mLlCadence.getTop()) {
                    if (scrollY - oldScrollY > 0) {
                        tabLayout.selectTab(tabLayout.getTabAt(1), true);
                    }
                } else if (scrollY < mLlCadence.getTop()) {
                    if (oldScrollY - scrollY > 0) {
                        tabLayout.selectTab(tabLayout.getTabAt(0), true);
                    }
                }
            }

        });
        // Selecting a tab jumps the drawer list fully up for tab 0 or fully down otherwise.
        // Programmatic selection from the scroll listener lands here too. Selecting the tab that
        // is already current goes to onTabReselected, which does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                scrollViewDrawer.fullScroll(tab.getPosition() == 0 ? View.FOCUS_UP : View.FOCUS_DOWN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Refreshing right after registering fills the header with the current profile without
        // waiting for the first account callback.
        accountManager.registerAccountManagerListener(this);
        refreshUserProfile();

        WorkoutSyncWatcher.INSTANCE.registerSyncCountListener(this);

        Inspector.inspectBusiness(requireContext());
        FirebaseInAppMessageManager.Companion.getInstance().init();
    }

    /**
     * Each branch sets at most one outcome: an intent, a tabIndex for switchTab, or a direct
     * launch. After the chain, an intent wins over a tab index, and the drawer closes unless
     * hideDrawer was cleared.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        Intent intent = null;
        int tabIndex = -1;
        boolean hideDrawer = true;
        SensorIntoActivity.Companion sa = SensorIntoActivity.Companion;
        // Device rows map to switchTab indices 1 to 6; index 7 and index 0 are not reachable from
        // these clicks.
        if (viewId == R.id.ll_xoss_sprint) {
            tabIndex = 1;
        } else if (viewId == R.id.ll_xoss_g) {
            tabIndex = 2;
        } else if (viewId == R.id.ll_cycle_plus) {
            tabIndex = 3;
        } else if (viewId == R.id.ll_cycle_plus_m2) {
            tabIndex = 4;
        } else if (viewId == R.id.ll_bc_m1) {
            tabIndex = 5;
        } else if (viewId == R.id.ll_bc_m2) {
            tabIndex = 6;
        } else if (viewId == R.id.ll_sensor_speed_or_cadence) {
            // Sensor rows pass a type code straight to SensorIntoActivity and leave intent and
            // tabIndex unset, so only the drawer closing follows.
            sa.launch(getContext(), 1001);
        } else if (viewId == R.id.ll_sensor_speed_and_cadence) {
            sa.launch(getContext(), 1002);
        } else if (viewId == R.id.ll_sensor_heartrate) {
            sa.launch(getContext(), 31);
        } else if (viewId == R.id.tv_activities) {
            intent = new Intent(getActivity(), HistoryActivity.class);
            // The synced count is reset as the history screen opens, so the badge tracks only
            // workouts synced since the last visit.
            WorkoutSyncWatcher.INSTANCE.clearSyncCount();
        } else if (viewId == R.id.tv_routebooks) {
            // A current user id of 0 is treated as not signed in, so the intro screen opens
            // instead of the route book list.
            if (App.get().getCurrentUserId() == 0) {
                intent = new Intent(getActivity(), IntroActivity.class);
            } else {
                intent = new Intent(getActivity(), RouteBookListUI.class);
            }
        } else if (viewId == R.id.tv_record) {
            RecordActivity.Launcher.start(requireActivity());
        } else if (viewId == R.id.ll_contact_us) {
            // The contact email is built only when some installed app handles ACTION_SEND for the
            // message/rfc822 type; otherwise the click just closes the drawer.
            Intent intent1 = new Intent(Intent.ACTION_SEND);
            intent1.setType("message/rfc822");
            if (intent1.resolveActivity(getActivity().getPackageManager()) != null) {
                // After several blank lines for the user's text, the body carries device brand,
                // model, system language, system version and app version, separated by commas.
                PostMan.Email email = new PostMan.Email()
                        .sendTo("support@company.example")
                        .setTitle(getString(R.string.app_name))
                        .setBody("\n" + "\n" + "\n" + "\n" + "\n" + "\n" + SystemUtil.getDeviceBrand() + "," + SystemUtil.getSystemModel() + "," + SystemUtil.getSystemLanguage() + "," + SystemUtil.getSystemVersion() + "," + DecimalRounding.getVersionName());
                // When the log directory exists, it is zipped into log.zip in a second external
                // directory and attached. The zip file is created if missing, and zipping is
                // skipped if that creation fails.
                File logDir = new File(App.get().getExternalDir(3));
                if (logDir.exists() && logDir.isDirectory()) {
                    try {
                        File logZip = new File(App.get().getExternalDir(4), "log.zip");
                        boolean flag = true;
                        if (!logZip.exists()) {
                            flag = logZip.createNewFile();
                        }
                        if (flag) {
                            ZipUtil.Zip(logDir.getPath(), logZip.getPath());
                        }
                        email.putFile(getActivity(), logZip);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //发送邮件
                PostMan.senEmail(getActivity(), email, "Choose Email Client");
            }
        } else if (viewId == R.id.tv_about) {
            WebViewUI.start(getActivity(), getString(R.string.app_name), Uri.parse("https://www.company.example/"));
        } else if (viewId == R.id.nav_header_user_avatar) {
            intent = new Intent(getActivity(), AccountProfileUI.class);
            hideDrawer = false;
        } else if (viewId == R.id.tv_sync_strava) {
            // Both sync rows open the same SnsActivity; only the Param_type extra differs, 1 for
            // one row and 2 for the other.
            intent = new Intent(getActivity(), SnsActivity.class);
            intent.putExtra("Param_type", 1);
        } else if (viewId == R.id.tv_sync_trainingpeaks) {
            intent = new Intent(getActivity(), SnsActivity.class);
            intent.putExtra("Param_type", 2);
        }
        if (intent != null) {
            // 去Activity
            startActivity(intent);
        } else if (tabIndex != -1) {
            // 内部切换Fragment
            switchTab(tabIndex);
        }

        if (hideDrawer) {
            drawer.closeDrawer(Gravity.START);
        }
    }

    /**
     * Returning true subscribes this fragment to the base class message bus, which delivers to
     * onMessage.
     */
    @Override
    protected boolean registerMessageEvent() {
        return true;
    }

    /**
     * Bundle data is read without a null check for the two device messages, so senders must always
     * supply it. Only open_drawer is reported as handled; every other message returns false even
     * after it is acted on.
     */
    @Override
    public boolean onMessage(int what, int arg1, int arg2, Object obj, Bundle data) {
        switch (what) {
            case R.id.remove_device:
                drawer.openDrawer(GravityCompat.START);
                // A removed device reopens the drawer first, so the user is back at the device
                // list when its cached home fragment goes away.
                String address = data.getString("EXTRA_DEVICE_ADDRESS");
                if (address != null)
                    removeDeviceHomeFragment(address);
                break;
            case R.id.show_device_home:
                String address2 = data.getString("EXTRA_DEVICE_ADDRESS");
                String deviceName = data.getString("EXTRA_DEVICE_NAME");
                if (address2 != null)
                    showDeviceHome(address2, deviceName);
                break;
            case R.id.switch_tab:
                switchTab(arg1);
                break;
            case R.id.open_drawer:
                openDrawer();
                break;
        }
        return R.id.open_drawer == what;
    }

    /**
     * Always returns false, so the tapped item is never marked checked. The profile item returns
     * early and leaves the drawer open; every other item closes it.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        Context context = getActivity();

        switch (id) {
            case R.id.menu_nav_item_profile:
                startActivity(new Intent(getActivity(), AccountProfileUI.class));
                return false;
            case R.id.menu_nav_item_sprint:
                // These two items commit at once with whatever the sprintHomeUI and
                // xossDeviceHomeUI fields hold, since only switchTab creates those fragments.
                switchFragment(sprintHomeUI).commit();
                break;
            case R.id.menu_nav_item_xoss_g:
                switchFragment(xossDeviceHomeUI).commit();
                break;
            case R.id.menu_nav_item_about:
                WebViewUI.start(getActivity(), getString(R.string.app_name), Uri.parse("https://www.company.example/"));
                break;
            case R.id.menu_nav_item_contact:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
                break;
            case R.id.menu_nav_item_logout: {
                // Logout runs only from the dialog's positive button; the negative button just
                // dismisses the dialog.
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.dialog_prompt).setMessage(R.string.account_message_are_you_sure_you_want_to_quit).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        logout();
                    }
                }).setNegativeButton(R.string.cancel, null).show();
                DialogUtil.adjustDialogGravityCenter(alertDialog);
            }
            break;
        }

        drawer.closeDrawer(Gravity.START);
        return false;
    }

    /**
     * Blocks the screen with a loading dialog while logout runs, then handles the result on the
     * main thread. Success and error both dismiss the dialog and go to login, and the Boolean
     * result is ignored, so the user leaves this screen either way.
     */
    private void logout() {
        showLoadingDialog(R.string.dialog_in_progress, false);
        AccountManager.logoutRx().observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                // 异常也要弹出登陆界面
                //noinspection WrongConstant
                AccountManager.gotoLogin();
            }

            @Override
            public void onNext(Boolean aBoolean) {
                dismissLoadingDialog();
                //noinspection WrongConstant
                AccountManager.gotoLogin();
            }
        });
    }

    @Override
    public void onAccountInitialized() {
        refreshUserProfile();
    }

    /**
     * Injection runs before super.onAttach, so accountManager is set before onCreate and
     * onViewCreated use it.
     */
    @Override
    public void onAttach(Context context) {
        AccountInjector.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onAccountRefresh() {
        refreshUserProfile();
    }

    @Override
    public void onAccountReleased() {
        refreshUserProfile();
    }

    /**
     * Called at setup and on every account event; the default avatar drawable is passed to
     * GlideUtil alongside the profile's avatar.
     */
    private void refreshUserProfile() {
        UserProfile userProfile = accountManager.getUserProfile();
        usernameView.setText(userProfile.getUsername());
        GlideUtil.showImageCircle(userProfile.getAvatar(), userAvatarView, R.drawable.avatar_default);
    }

    /**
     * With the drawer closed, back opens it and reports handled, so the first press never leaves
     * the screen. Only with the drawer already open, or before the view set the drawer, does the
     * base class decide.
     */
    @Override
    public boolean onBackPressed() {
        boolean handled = drawer != null && !drawer.isDrawerOpen(GravityCompat.START);
        if (handled) {
            drawer.openDrawer(GravityCompat.START);
        } else {
            handled = super.onBackPressed();
        }
        return handled;
    }

    /**
     * Both listeners are removed before accountManager is cleared, so no account callback can
     * reach refreshUserProfile after teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        accountManager.unregisterAccountManagerListener(this);
        accountManager = null;
        WorkoutSyncWatcher.INSTANCE.unRegisterSyncCountListener(this);
    }

    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * commitAllowingStateLoss lets the switch run even after the activity saved its state, for
     * example from the chooser dialog callback. The close_drawer message then goes out on the bus.
     */
    private void showDeviceHomeFragment(BluetoothDevice device) {
        switchFragment(getOrCreateDeviceHomeFragment(device)).commitAllowingStateLoss();
        sendMessage(R.id.close_drawer);
    }

    public void openDrawer() {
        drawer.openDrawer(GravityCompat.START);
    }

    public void closeDrawer() {
        drawer.closeDrawer(GravityCompat.START);
    }

    /**
     * Device fragments are reused per address, so a second call for the same address returns the
     * cached fragment. A new one is created with device type 28 and the device's address and name.
     */
    private BaseFragment getOrCreateDeviceHomeFragment(BluetoothDevice device) {
        BaseFragment deviceHomeFragment;
        if (deviceFragments.containsKey(device.getAddress())) {
            deviceHomeFragment = deviceFragments.get(device.getAddress());
        } else {
            deviceHomeFragment = XossDeviceHomeSGFragment.Companion.newInstance(28, device.getAddress(), device.getName());
            deviceFragments.put(device.getAddress(), deviceHomeFragment);
        }
        return deviceHomeFragment;
    }

    /**
     * Only an address found among the locally paired type-28 devices opens XossDeviceHomeActivity;
     * any other address does nothing. The first match starts the activity and ends the loop.
     */
    private void showDeviceHome(String address, String deviceName) {
        List<BluetoothDevice> devices = xPairInspectorViewModel.getLocalPairedDevice(28);
        for (BluetoothDevice d : devices) {
            if (d.getAddress().equals(address)) {
                Intent intent = new Intent(getActivity(), XossDeviceHomeActivity.class);
                intent.putExtra("EXTRA_DEVICE_ADDRESS", d.getAddress());
                intent.putExtra("EXTRA_DEVICE_TYPE", 28);
                intent.putExtra("EXTRA_DEVICE_NAME", deviceName);
                intent.putExtra("EXTRA_BIKE_COMPUTER_GENERATION", "IS_SG");
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Removal commits with state loss allowed and drops the cache entry only when a non-null
     * fragment was stored for the address.
     */
    private void removeDeviceHomeFragment(String address) {
        if (deviceFragments.containsKey(address)) {
            BaseFragment deviceHomeFragment = deviceFragments.get(address);
            if (deviceHomeFragment != null) {
                removeFragment(deviceHomeFragment).commitAllowingStateLoss();
                deviceFragments.remove(address);
            }
        }
    }

    /**
     * Index 0 selects a paired Bluetooth device, but only after checkBluetoothPermission passes.
     * No devices starts pairing, one device is shown directly, and several open a chooser whose
     * second callback also starts pairing. Other indices create their fragment once and reuse it:
     * the first switchTab(3) builds the fragment with 17, and later calls show that same instance.
     * An index with no branch changes nothing.
     */
    private void switchTab(int index) {
        if (index == 0) {
            if (checkBluetoothPermission()) {
                List<BluetoothDevice> devices = xPairInspectorViewModel.getLocalPairedDevice(28);
                if (devices.size() > 0) {
                    if (devices.size() == 1) {
                        BluetoothDevice device = devices.get(0);
                        showDeviceHomeFragment(device);
                    } else {
                        // The callbacks return null because the dialog expects functions that
                        // return Kotlin's Unit.
                        new BluetoothDeviceChooseDialog(requireContext(), 28, devices, device -> {
                            showDeviceHomeFragment(device);
                            return null;
                        }, () -> {
                            xPairLauncher.launchForNav();
                            return null;
                        }).show();
                    }
                } else {
                    xPairLauncher.launchForNav();
                }
            }
        } else {
            DaggerFragment showFragment = null;
            if (index == 1) {
                if (sprintHomeUI == null) {
                    sprintHomeUI = SprintHomeUI.newInstance();
                }
                showFragment = sprintHomeUI;
            } else if (index == 2) {
                if (xossDeviceHomeUI == null) {
                    xossDeviceHomeUI = XossDeviceHomeUI.newInstance(16);
                }
                showFragment = xossDeviceHomeUI;
            } else if (index == 3) {
                if (cyclePlusM1HomeUI == null) {
                    cyclePlusM1HomeUI = XossDeviceHomeUI.newInstance(17);
                }
                showFragment = cyclePlusM1HomeUI;
            } else if (index == 4) {
                if (cyclePlusM2HomeUI == null) {
                    cyclePlusM2HomeUI = XossDeviceHomeUI.newInstance(26);
                }
                showFragment = cyclePlusM2HomeUI;
            } else if (index == 7) {
                if (chileaf600HomeUI == null) {
                    chileaf600HomeUI = XossDeviceHomeUI.newInstance(27);
                }
                showFragment = chileaf600HomeUI;
            } else if (index == 5) {
                if (bcM1HomeUI == null) {
                    bcM1HomeUI = XossDeviceHomeUI.newInstance(18);
                }
                showFragment = bcM1HomeUI;
            } else if (index == 6) {
                if (bcM2HomeUI == null) {
                    bcM2HomeUI = XossDeviceHomeUI.newInstance(19);
                }
                showFragment = bcM2HomeUI;
            }
            if (showFragment != null) {
                switchFragment(showFragment).commitAllowingStateLoss();
            }
        }

    }

    /**
     * Hides the previous fragment, then adds the target under its class name as tag, or just shows
     * it if already added, and records it as current. The caller must commit the returned
     * transaction; nothing changes until then.
     */
    private FragmentTransaction switchFragment(Fragment fragment) {
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (currentFragment != null)
            transaction.hide(currentFragment);
        if (!fragment.isAdded()) {
            transaction.add(R.id.fragment_container, fragment, fragment.getClass().getName());
        } else {
            transaction.show(fragment);
        }
        currentFragment = fragment;
        return transaction;
    }

    /**
     * Android 12 and later request the Bluetooth permission set; older versions request the
     * location-and-Bluetooth set. The && chain short-circuits, so a pending permission request
     * returns false before GPS or Bluetooth are checked. The separate GPS permission check applies
     * only from Android M up to below S.
     */
    private boolean checkBluetoothPermission() {
        boolean isAndroid12Device = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
        return checkAndRequestPermissionsWithRationale(
                isAndroid12Device ? PermissionConstants.PERMISSIONS_BLUETOOTH_REQUIRED_S :
                        PermissionConstants.PERMISSIONS_LOCATION_BLUETOOTH_REQUIRED,  // 权限申请
                new IPermissionInspector.PermissionRationaleCallback() {
                    @Override
                    public void onRequestRationale(IPermissionInspector.PermissionRationaleConfirmCallback onPermissionRationaleConfirm) {
                        // The rationale is a bottom sheet; only its positive button resumes the
                        // permission request, while the negative button just dismisses it.
                        BluetoothPermissionDialog.INSTANCE.show(
                                getParentFragmentManager(),
                                new ChoiceBottomSheetFragment.ChoiceBottomSheetFragmentActionHandler() {
                                    @Override
                                    public void onNegativeBtnClick(@NonNull BottomSheetDialogFragment fragment) {
                                        fragment.dismiss();
                                    }

                                    @Override
                                    public void onPositiveBtnClick(@NonNull BottomSheetDialogFragment fragment) {
                                        fragment.dismiss();
                                        onPermissionRationaleConfirm.onRequestRationaleConfirmed();
                                    }
                                }
                        );
                    }

                    @Override
                    public void onUnShowRationale() {
                    }
                }
        ) &&
                //Check system version or gps permission.
                (SensorEnableUtil.isSdkVersionAboveS() || (!SensorEnableUtil.isSdkVersionAboveM() || SensorEnableUtil.checkGPSPermission(getActivity())))
                && SensorEnableUtil.checkGpsEnabled(getActivity())
                && SensorEnableUtil.checkBluetoothEnable(getActivity(), 11);
    }

    @Override
    public void onSyncedCount(int count) {
        notifyActivityBadge(count);
    }

    /**
     * The badge caps at 99, so a count of 150 shows "99". Zero or negative hides the badge and
     * clears its text.
     */
    private void notifyActivityBadge(int count) {
        if (count > 0) {
            badgeActivities.setVisibility(View.VISIBLE);
            badgeActivities.setText(String.valueOf(count > 99 ? 99 : count));
        } else {
            badgeActivities.setVisibility(View.GONE);
            badgeActivities.setText("");
        }
    }

    /**
     * If the target is the current fragment, it is detached and currentFragment cleared, so a
     * later switchFragment won't hide it again. It is removed only if added. Like switchFragment,
     * the caller commits the result.
     */
    private FragmentTransaction removeFragment(Fragment fragment) {
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        try {
            if (currentFragment == fragment) {
                transaction.detach(fragment);
                currentFragment = null;
            }
            if (fragment.isAdded()) {
                transaction.remove(fragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return transaction;
    }

    /**
     * Each resume logs the main page analytics event and opens the drawer, so returning from any
     * launched activity shows the drawer again.
     */
    @Override
    public void onResume() {
        super.onResume();
        FirebaseEventUtils.Companion.getInstance().send(AnalyticsEvents.MAIN_PAGE);
        openDrawer();
    }
}
