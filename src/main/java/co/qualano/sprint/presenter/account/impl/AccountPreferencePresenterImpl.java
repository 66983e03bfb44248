/*
 * Handles account settings: renaming the user and replacing the avatar through a pick, crop and
 * upload flow driven by activity results. selectImage launches an image chooser with
 * REQUEST_IMAGE. Its result is turned into a crop intent whose output file path is stored in
 * imagePath, and the crop result with REQUEST_CROP_IMAGE triggers uploadImage. Uploading sends the
 * file, then writes the returned avatar URL into a copy of the user profile and uploads that;
 * setUsername checks the name and uploads a profile copy the same way. Both chains run on the io
 * scheduler, report back on the main thread, and ignore results once destroy has cleared the view.
 */
package co.qualano.sprint.presenter.account.impl;

import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import co.qualano.sprint.App;
import co.qualano.sprint.R;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.kernel.account.UserProfile;
import co.qualano.sprint.model.account.AccountModel;
import co.qualano.sprint.net.account.exception.InvalidFieldException;
import co.qualano.sprint.net.exception.BadRequestException;
import co.qualano.sprint.presenter.account.AccountPreferencePresenter;
import co.qualano.sprint.presenter.account.AccountPresenter;
import co.qualano.sprint.utils.SensorEnableUtil;
import co.qualano.sprint.view.account.AccountView;

import java.io.File;
import java.util.List;

import app.util.FileUriUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import filesync.FileSyncUtils;

public class AccountPreferencePresenterImpl extends AccountPresenter implements
        AccountPreferencePresenter {

    /**
     * Request code for the image chooser; onActivityResult answers it by launching the crop
     * activity.
     */
    private static final int REQUEST_IMAGE = 1;

    /**
     * Request code for the crop activity; onActivityResult answers it by uploading the file at
     * imagePath.
     */
    private static final int REQUEST_CROP_IMAGE = 2;

    /**
     * Crop output file name inside the external directory; each new crop intent deletes and reuses
     * this file.
     */
    private static final String TEMP_FILE_NAME = "avatar.jpeg";

    /**
     * Package-private and assigned by AccountPreferencePresenterImpl_MembersInjector; it stays
     * null until that injection runs.
     */
    AccountModel accountModel;

    AccountManager accountManager;

    /**
     * Set to null by destroy; every onError and onNext callback below checks it before touching
     * the view.
     */
    AccountView.AccountPreferenceView preferenceView;

    /**
     * Absolute path of the expected crop output, set by getPhotoZoomIntent; uploadImage does
     * nothing while it is still null.
     */
    private String imagePath = null;

    /**
     * Package-private no-arg constructor, called by
     * AccountPreferencePresenterImpl_Factory.newInstance, which leaves all injected fields null.
     */
    AccountPreferencePresenterImpl() {

    }


    /**
     * Gives each package that can handle the intent read and write permission on uri, skipping
     * packages whose grant throws. The first package whose grant succeeds becomes the explicit
     * target: the action is cleared and its component is set.
     */
    private final void grantPermissionFix(Intent takePhotoIntent, Uri uri) {
        takePhotoIntent.addFlags(3);
        // when having more than one apk provide this kind of photo services ,this makes sure
        // you can select one from your list and always use it as default
        PackageManager takePhotoPackMgr = preferenceView.getActivity().getPackageManager();
        List<ResolveInfo> resInfoList = takePhotoPackMgr
                .queryIntentActivities(takePhotoIntent, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resInfo : resInfoList) {
            String packageName = resInfo.activityInfo.packageName;
            try {
                preferenceView.getActivity().grantUriPermission(packageName, uri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Exception e) {
                continue;
            }

            takePhotoIntent.setAction(null);
            ComponentName cn = new ComponentName(
                    resInfo.activityInfo.packageName, resInfo.activityInfo.name);
            takePhotoIntent.setComponent(cn);
            break;
        }
    }

    /**
     * Activity entry point; passes a null fragment so the shared handler starts the crop from the
     * activity.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        this.onActivityResult(activity, null, requestCode, resultCode, data);
    }

    /**
     * Shared handler for both overloads, each of which passes null for the host it does not have.
     * Results other than RESULT_OK, such as a cancelled picker, are dropped before the request
     * code is examined.
     */
    private void onActivityResult(Activity activity, Fragment fragment, int requestCode,
            int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_IMAGE:
                try {
                    Uri inputFileUri = null;
                    // On Android R and above, the picked URI is resolved to a file path and the
                    // file is copied as userChoosingAvatar.png into the directory
                    // App.get().getExternalDir(4) returns. The crop activity then receives it as a
                    // co.qualano.files FileProvider URI.
                    if (SensorEnableUtil.isSdkVersionAboveR()) {
                        String path = FileUriUtils.getPath(App.get(),
                                data.getData());
                        // If the path cannot be resolved, inputFileUri stays null and the crop
                        // intent carries no input data.
                        if (null != path) {
                            File file = new File(App.get().getExternalDir(4));
                            FileSyncUtils.copyFile(new File(path), file,"userChoosingAvatar.png");
                            inputFileUri = FileProvider.getUriForFile(App.get(),
                                    "co.qualano.files",
                                    new File(file + File.separator + "userChoosingAvatar.png"));
                        }
                    } else {
                        // Below R, the picker's URI goes to the crop activity unchanged.
                        inputFileUri = data.getData();
                    }
                    // Building the crop intent also sets imagePath, which the later
                    // REQUEST_CROP_IMAGE result relies on.
                    Intent intent = getPhotoZoomIntent(inputFileUri);
                    if (activity != null) {
                        activity.startActivityForResult(intent, REQUEST_CROP_IMAGE);
                    } else {
                        fragment.startActivityForResult(intent, REQUEST_CROP_IMAGE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CROP_IMAGE:
                // The crop result Intent is not read; the upload uses the file that
                // getPhotoZoomIntent told the cropper to write.
                uploadImage();
                break;
            default:
                break;
        }
    }

    /**
     * Uploads the cropped file, then saves its URL in the user profile. With no pending crop it
     * returns silently. If the cropper wrote no file, it shows the failure toast without ever
     * showing the loading dialog.
     */
    private void uploadImage() {
        if (imagePath == null) {
            return;
        }
        File image = new File(imagePath);
        if (!image.exists()) {
            preferenceView.toast(R.string.account_settings_toast_upload_fail);
            return;
        }
        preferenceView.showLoadingDialog(R.string.dialog_uploading, false);
        addSubscription(accountModel
                .uploadAvatar(imagePath, accountManager.getUserProfile().copy())
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<UserProfile>>() {

                    @Override
                    public Observable<UserProfile> call(final String avatarUrl) {
                        UserProfile userProfile = accountManager.getUserProfile().copy();
                        userProfile.setAvatar(avatarUrl);
                        return accountModel.uploadUserProfile(userProfile)
                                .doOnNext(new Action1<UserProfile>() {
                                    @Override
                                    public void call(UserProfile userProfile) {
                                        userProfile.setAvatar(avatarUrl);
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserProfile>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A destroyed presenter (null view) or a cancelled subscription drops the
                        // result, so no toast or dialog call reaches a released view.
                        if (preferenceView == null || isUnsubscribed()) {
                            return;
                        }
                        preferenceView.toast(R.string.account_settings_toast_upload_fail);
                        preferenceView.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(UserProfile userProfile) {
                        if (preferenceView == null || isUnsubscribed()) {
                            return;
                        }
                        // Listeners hear of the new avatar before the view shows success and
                        // closes the loading dialog.
                        accountManager.notifyChanged();
                        preferenceView.toast(R.string.account_settings_toast_upload_success);
                        preferenceView.dismissLoadingDialog();
                    }
                }));
    }

    @Override
    public void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        this.onActivityResult(null, fragment, requestCode, resultCode, data);
    }

    /**
     * Runs the base cleanup first, then clears the view so later callbacks return early.
     */
    @Override
    public void destroy() {
        super.destroy();
        this.preferenceView = null;
    }

    /**
     * Starts the chooser only when some activity resolves it with MATCH_DEFAULT_ONLY; otherwise
     * nothing happens and no result arrives.
     */
    @Override
    public void selectImage(Activity activity) {
        Intent intent = getImageIntent();
        PackageManager packageManager = activity.getPackageManager();
        if (intent == null) return;
        if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            activity.startActivityForResult(intent, REQUEST_IMAGE);
        }
    }

    @Override
    public void selectImage(Fragment fragment) {
        Intent intent = getImageIntent();
        PackageManager packageManager = fragment.getContext().getPackageManager();
        if (intent == null) return;
        if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            fragment.startActivityForResult(intent, REQUEST_IMAGE);
        }
    }

    /**
     * Builds a pick intent over external images, adds read and write URI grants from Android N on,
     * and wraps it in a chooser titled "select image".
     */
    public Intent getImageIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        return Intent.createChooser(intent, "select image");
    }

    /**
     * Builds the crop intent for inputFileUri and records where its output will be written.
     * Returns null, leaving imagePath unchanged, when the external directory is unavailable.
     */
    public Intent getPhotoZoomIntent(Uri inputFileUri) {
        String cacheDir = App.get().getExternalDir(4);
        if (cacheDir == null) {
            return null;
        }

        File outputFile = new File(cacheDir, TEMP_FILE_NAME);

        // A leftover avatar.jpeg is removed so that, if the cropper writes nothing, uploadImage
        // finds no file and reports failure instead of uploading an older image.
        if (outputFile.exists()) {
            outputFile.delete();
        }

        // Stored before the crop starts so the REQUEST_CROP_IMAGE result can find the file; a
        // second crop intent overwrites it.
        imagePath = outputFile.getAbsolutePath();

        Uri outputFileUri = FileProvider.getUriForFile(App.get(),
                "co.qualano.files",
                outputFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(inputFileUri, "image/*");
        // The output URI goes into ClipData as well as the output extra, so the grant flags added
        // above also cover it; grant flags do not apply to URIs held only in extras.
        intent.setClipData(ClipData.newRawUri("output", outputFileUri));
        intent.putExtra("crop", "true");
        // aspectX , aspectY :width:height scale
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX , outputY : output image width and height
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        // With return-data false, the cropper writes the 100 by 100 JPEG to the output URI instead
        // of returning a bitmap in the result Intent.
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("output", outputFileUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        return intent;
    }

    /**
     * Renames the user. A name equal to the current one returns without a request; a null name
     * does not match and goes on to the server.
     */
    @Override
    public void setUsername(final String username) {
        String currentUsername = accountManager.getUserProfile().getUsername();
        if (username != null && username.equals(currentUsername)) {
            return;
        }
        preferenceView.showLoadingDialog(R.string.dialog_requesting, false);
        accountModel.checkUsername(username)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Boolean, Observable<UserProfile>>() {

                    @Override
                    public Observable<UserProfile> call(Boolean flag) {
                        UserProfile userProfile = accountManager.getUserProfile().copy();
                        userProfile.setUsername(username);
                        return accountModel.uploadUserProfile(userProfile)
                                .doOnNext(new Action1<UserProfile>() {
                                    @Override
                                    public void call(UserProfile userProfile) {
                                        userProfile.setUsername(username);
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserProfile>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (preferenceView == null || isUnsubscribed()) {
                            return;
                        }
                        preferenceView.dismissLoadingDialog();
                        // InvalidFieldException and BadRequestException map to the
                        // duplicate-username message; any other error gives the generic failure
                        // message.
                        int message = e instanceof InvalidFieldException
                                || e instanceof BadRequestException
                                ? R.string.account_toast_duplicate_username
                                : R.string.account_toast_failed_to_set_username;
                        preferenceView.toast(message);
                    }

                    @Override
                    public void onNext(UserProfile userProfile) {
                        if (preferenceView == null || isUnsubscribed()) {
                            return;
                        }
                        // Listeners hear of the new name before the loading dialog closes; no
                        // success toast is shown.
                        accountManager.notifyChanged();
                        preferenceView.dismissLoadingDialog();
                    }
                });
    }
}
