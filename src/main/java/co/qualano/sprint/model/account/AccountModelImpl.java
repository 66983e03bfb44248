/*
 * Wraps blocking AccountClient calls in RxJava Observables for login, registration, profile sync,
 * password and verification-code flows. It keeps the UserProfile held by AccountManager in step
 * with server results. Login and registration reset that profile, copy identity fields into it and
 * mark the manager logged in. requestUserProfile overlays fetched details on the profile and
 * notifies listeners. The profile and avatar uploads need a logged-in manager, and the profile
 * upload sends only fields that differ from the locally stored User row. Some calls are moved to
 * the io scheduler with subscribeOn; the rest run on whatever thread subscribes.
 */
package co.qualano.sprint.model.account;

import co.qualano.sprint.dagger.aws.AwsConfigs;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.kernel.account.SnsInfo;
import co.qualano.sprint.kernel.account.UserProfile;
import co.qualano.sprint.net.account.AccountClient;
import co.qualano.sprint.net.model.GenericResponse;
import co.qualano.sprint.net.model.account.UpdatePasswordResult;
import co.qualano.sprint.net.model.account.CheckResult;
import co.qualano.sprint.net.model.account.DeleteAccountVerifyCode;
import co.qualano.sprint.net.model.account.LoginResult;
import co.qualano.sprint.net.model.account.RegistryInfo;
import co.qualano.sprint.net.model.account.RegistryResult;
import co.qualano.sprint.net.model.account.UserInfo;
import co.qualano.sprint.storage.db.dao.DaoWrapperManager;
import co.qualano.sprint.storage.db.entity.User;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.UUID;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import query.QueryCondition;

public class AccountModelImpl implements AccountModel{

	/**
	 * Every Observable here calls this client only inside its subscription, so it must still be
	 * set when subscribers attach; release() clears it.
	 */
	AccountClient accountClient;

	/**
	 * Source of the shared UserProfile and the logged-in flag; the setupUserProfile overloads
	 * change the profile object it returns in place.
	 */
	AccountManager accountManager;

	@AwsConfigs(bucket = "example-public-bucket", region = "us-east-1")
	TransferUtility transferUtility;

	/**
	 * Used only by publishAvatarUrl, to turn an object key into a URL.
	 */
	@AwsConfigs(region = "us-east-1")
	AmazonS3Client amazonS3Client;

	/**
	 * Used by the factory, which then assigns all four fields by member injection; until that
	 * happens every field is null.
	 */
	public AccountModelImpl() {
	}

	/**
	 * Direct wiring of the two account dependencies; the S3 fields are left null with this
	 * constructor, so publishAvatarUrl needs the injected path.
	 */
	public AccountModelImpl(AccountClient accountClient, AccountManager accountManager) {
		this.accountClient = accountClient;
		this.accountManager = accountManager;
	}

	/**
	 * Used after a successful login: reset() runs before the five identity fields are copied from
	 * the result, and setLogged(true) comes last so the session is flagged only once the profile
	 * holds the new identity.
	 */
	private UserProfile setupUserProfile(LoginResult loginResult) {
		UserProfile profile = accountManager.getUserProfile();
		profile.reset();
		profile.setUserId(loginResult.getId());
		profile.setEmail(loginResult.getEmail());
		profile.setUsername(loginResult.getUsername());
		profile.setToken(loginResult.getToken());
		profile.setUuid(loginResult.getUuid());

		accountManager.setLogged(true);
		return profile;
	}

	/**
	 * Same sequence as the login variant, but RegistryResult also carries names, nickname and the
	 * email-verified flag, which are copied too.
	 */
	private UserProfile setupUserProfile(RegistryResult registryResult) {
		UserProfile profile = accountManager.getUserProfile();
		profile.reset();
		profile.setUserId(registryResult.getId());
		profile.setEmail(registryResult.getEmail());
		profile.setUsername(registryResult.getUsername());
		profile.setToken(registryResult.getToken());
		profile.setUuid(registryResult.getUuid());

		profile.setFistName(registryResult.getFirstName());
		profile.setLastName(registryResult.getLastName());
		profile.setFullName(registryResult.getFullName());
		profile.setNickname(registryResult.getNickname());
		profile.setEmailVerified(registryResult.isEmailVerified());

		accountManager.setLogged(true);
		return profile;
	}

	/**
	 *
	 * @param userInfo update userProfile whit userInfo
	 * @return userProfile
	 */
	private UserProfile setupUserProfile(UserInfo userInfo) {
		// Unlike the other overloads, this one neither resets the profile nor touches the
		// logged-in flag; it overlays server details on the current session and ends with
		// notifyChanged so observers see the new values.
		UserProfile profile = accountManager.getUserProfile();

		profile.setFistName(userInfo.getFirstName());
		profile.setLastName(userInfo.getLastName());
		profile.setFullName(userInfo.getFullname());
		profile.setNickname(userInfo.getNickname());
		profile.setUsername(userInfo.getUsername());
		profile.setEmailVerified(userInfo.isEmailVerified());

		// getProfile() is dereferenced at once, so the server response must include a profile
		// object.
		UserInfo.ProfileBean profileBean = userInfo.getProfile();

		profile.setAvatar(profileBean.getAvatarUrl());
		profile.setBirthday(profileBean.getBirthdayTimestamp());
		profile.setGender(profileBean.getGender());
		profile.setWeight(profileBean.getWeight());
		profile.setHeight(profileBean.getHeight());
		profile.setMeasurement_pref(profileBean.getMeasurementPref());
		profile.setTemperature_pref(profileBean.getTemperaturePref());
		profile.setNation(profileBean.getCountry());
		profile.setProvince(profileBean.getState());
		profile.setCity(profileBean.getCity());
		profile.setMaxHeartRate(profileBean.getMaxHeartRate());
		profile.setFtp(profileBean.getFtp());
		profile.setLthr(profileBean.getLthr());
		profile.setAlahr(profileBean.getAlaHr());
		profile.setAlaspeed(profileBean.getAlaSpeed());

		SnsInfo tpSnsInfo = profile.getTrainingPeaksInfo();
		SnsInfo stravaSnsInfo = profile.getStravaInfo();

		// Each provider lookup result is dereferenced directly, so the response must contain an
		// entry for both TrainingPeaks and Strava.
		tpSnsInfo.setConnected(userInfo.findSocialAuthBeanByProvider(UserInfo.SocialAuthBean.PROVIDER_TP).isConnected());
		stravaSnsInfo.setConnected(userInfo.findSocialAuthBeanByProvider(UserInfo.SocialAuthBean.PROVIDER_STRAVA).isConnected());

		accountManager.notifyChanged();
		return profile;
	}

	// Values equal to the locally stored user are sent as null, so only changed fields are uploaded.
	private UserInfo buildUserInfo(UserProfile userProfile) {
		String username = null;
		String city = null;
		String avatarUrl = null;
		String country = null;
		String state = null;
		Long birthday = null;
		Double height = null;
		Double weight = null;
		String gender = null;
		String measurementPref = null;
		String temperaturePref = null;
		String maxHeartRate = null;
		String ftp = null;
		String lthr = null;
		String alahr = null;
		String alaspeed = null;

		// The stored row is looked up by userId as a string; if none exists, every profile value
		// below is sent unchanged.
		User user = DaoWrapperManager.getInstance().getUserDaoWrapper().queryBuilder()
				.whereAnd(QueryCondition.eq("userId", String.valueOf(userProfile.getUserId()))).unique();
		username = userProfile.getUsername();
		city = userProfile.getCity();
		avatarUrl = userProfile.getAvatar();
		country = userProfile.getNation();
		state = userProfile.getProvince();

		birthday = userProfile.getBirthday();
		height = userProfile.getHeight();
		weight = userProfile.getWeight();
		gender = userProfile.getGender();
		measurementPref = userProfile.getMeasurement_pref();
		temperaturePref = userProfile.getTemperature_pref();
		maxHeartRate = userProfile.getMaxHeartRate();
		ftp = userProfile.getFtp();
		lthr = userProfile.getLthr();
		alahr = userProfile.getAlahr();
		alaspeed = userProfile.getAlaspeed();

		// Example: stored city "Oslo" and profile city "Oslo" gives null, so city is left out;
		// profile city "Bergen" is sent as "Bergen".
		if (user != null) {
			user.getName();
			String name = user.getName();
			String cityU = user.getCity();
			String avatarUrlU = user.getAvatar();
			String countryU = user.getCountry();
			String stateU = user.getState();
			Long birthdayU = user.getBirthdayTimeStamp();
			Double heightU = user.getHeight();
			Double weightU = user.getWeight();
			String genderU = user.getGender();
			String measurementPrefU = user.getMeasurement_pref();
			String temperaturePrefU = user.getTemperature_pref();
			String maxHeartRateU = user.getMaxHeartRate();
			String ftpU = user.getFtp();
			String lthrU = user.getLthr();
			String alahrU = user.getAlahr();
			String alaspeedU = user.getAlaspeed();

			// String fields are compared only when the profile value is non-null; a null profile
			// value stays null whether or not the stored one differs.
			if (username != null && username.equals(name)) {
				username = null;
			}
			if (city != null && city.equals(cityU)) {
				city = null;
			}
			if (avatarUrl != null && avatarUrl.equals(avatarUrlU)) {
				avatarUrl = null;
			}
			if (country != null && country.equals(countryU)) {
				country = null;
			}
			if (state != null && state.equals(stateU)) {
				state = null;
			}

			// The numeric fields use equals on boxed values, so the type and exact value must
			// match: a stored height of 180.0 against a profile height of 180.0 gives null, while
			// 180.5 is sent.
			if (birthday.equals(birthdayU)) {
				birthday = null;
			}
			if (height.equals(heightU)) {
				height = null;
			}
			if (weight.equals(weightU)) {
				weight = null;
			}
			if (gender != null && gender.equals(genderU)) {
				gender = null;
			}
			if (measurementPref != null && measurementPref.equals(measurementPrefU)) {
				measurementPref = null;
			}
			if (temperaturePref != null && temperaturePref.equals(temperaturePrefU)) {
				temperaturePref = null;
			}
			if (maxHeartRate != null && maxHeartRate.equals(maxHeartRateU)) {
				maxHeartRate = null;
			}
			if (ftp != null && ftp.equals(ftpU)) {
				ftp = null;
			}
			if (lthr != null && lthr.equals(lthrU)) {
				lthr = null;
			}
			if (alahr != null && alahr.equals(alahrU)) {
				alahr = null;
			}
			if (alaspeed != null && alaspeed.equals(alaspeedU)) {
				alaspeed = null;
			}

		}
		UserInfo userInfo = new UserInfo();

		// Names and nickname are always null here, so this upload never changes them on the
		// server.
		userInfo.setFirstName(null);
		userInfo.setLastName(null);
		userInfo.setNickname(null);
		userInfo.setUsername(username);

		// Every profile field is set, even when null; per the comment above the method, null means
		// unchanged.
		UserInfo.ProfileBean profileBean = new UserInfo.ProfileBean();
		userInfo.setProfile(profileBean);
		profileBean.setBirthdayTimestamp(birthday);
		profileBean.setHeight(height);
		profileBean.setWeight(weight);
		profileBean.setGender(gender);
		profileBean.setMeasurementPref(measurementPref);
		profileBean.setTemperaturePref(temperaturePref);
		profileBean.setCity(city);
		profileBean.setAvatarUrl(avatarUrl);
		profileBean.setCountry(country);
		profileBean.setState(state);
		profileBean.setMaxHeartRate(maxHeartRate);
		profileBean.setFtp(ftp);
		profileBean.setLthr(lthr);
		profileBean.setAlaHr(alahr);
		profileBean.setAlaSpeed(alaspeed);

		return userInfo;
	}

	@Override
	public Observable<String> uploadAvatar(final String path, final UserProfile userProfile) {
		// A missing login comes back as an error Observable, but a null userId throws straight
		// from this call, before any Observable exists.
		if (!accountManager.isLogged()) {
			return Observable.error(new IllegalStateException("You must log in to Acme."));
		}
		final Long userId = userProfile.getUserId();
		if (userId == null) {
			throw new IllegalStateException("You must log in to Acme.");
		}
		if (path == null) {
			return Observable.error(new IllegalArgumentException("path == null"));
		}
		final File file = new File(path);
		if (!file.exists()) {
			return Observable.error(new FileNotFoundException("No such file : " + file.getAbsolutePath()));
		}

		// The upload runs in flatMap, so it happens only on subscription and on the subscribing
		// thread, since no scheduler is set. Any exception from upLoadAvatar becomes onError;
		// otherwise the returned avatar URL is emitted once.
		return Observable.just(userId).flatMap(new Func1<Long, Observable<String>>() {
			@Override
			public Observable<String> call(Long aLong) {
				String avatarUrl;
				try {
					avatarUrl = accountClient.upLoadAvatar(userId, file);
				} catch (Exception e) {
					return Observable.error(e);
				}

				return Observable.just(avatarUrl);
			}
		});
	}

	/**
	 * Builds a random object name that keeps the extension from the last dot. Example:
	 * "me.photo.jpg" gives a UUID followed by ".jpg"; "avatar" with no dot gives the UUID alone.
	 */
	private String createAvatarName(File source) {
		String fileName = source.getName();
		int idx = fileName.lastIndexOf(".");
		int length = fileName.length();
		String suffix = "";
		if (idx != -1) {
			suffix = fileName.substring(idx, length);
		}
		return UUID.randomUUID().toString() + suffix;
	}

	/**
	 * Holds the subscription from the latest publishAvatarUrl call; each call overwrites it.
	 */
	private Subscription getUrlSubscription;

	/**
	 * Resolves the key to its URL in the fixed bucket on the io scheduler and pushes it to the
	 * observer; the returned subscription lets the caller cancel delivery.
	 */
	private Subscription publishAvatarUrl(final String key, Observer<String> observer) {
		getUrlSubscription = Observable.just(key).flatMap(new Func1<String, Observable<String>>() {
			@Override
			public Observable<String> call(String key) {
				String url = amazonS3Client.getUrl("example-public-bucket", key).toString();
				return Observable.just(url);
			}
		}).subscribeOn(Schedulers.io()).subscribe(observer);

		return getUrlSubscription;
	}


	@Override
	public Observable<UserProfile> uploadUserProfile(UserProfile userProfile) {
		// As in uploadAvatar, a missing login is returned as an error, but a null userId throws at
		// once.
		if (!accountManager.isLogged()) {
			return Observable.error(new IllegalStateException("You must log in to Acme."));
		}
		final Long userId = userProfile.getUserId();
		if (userId == null) {
			throw new IllegalStateException("You must log in to Acme.");
		}
		// buildUserInfo, including its database query, runs eagerly on the calling thread when
		// this method is called; only updateUserInfo waits for subscription.
		return Observable.just(buildUserInfo(userProfile)).flatMap(new Func1<UserInfo, Observable<UserProfile>>() {
			@Override
			public Observable<UserProfile> call(UserInfo userInfo) {
				try {
					accountClient.updateUserInfo(userId, userInfo);
				} catch (IOException e) {
					return Observable.error(e);
				}
				// Emits the shared profile as it is; the server reply to the update is not applied
				// to it.
				return Observable.just(accountManager.getUserProfile());
			}
		});
	}

	@Override
	public Observable<GenericResponse<RegistryResult>> register(final String email, final String password) {
		// The profile is filled only when result.isSuccess(); the response is emitted either way,
		// so subscribers must check success themselves. An IOException goes to onError.
		return Observable.create(new Observable.OnSubscribe<GenericResponse<RegistryResult>>() {
			@Override
			public void call(Subscriber<? super GenericResponse<RegistryResult>> subscriber) {
				try {
					GenericResponse<RegistryResult> result = accountClient.register(email, password);
					if(result.isSuccess()){
						setupUserProfile(result.getData());
					}
					subscriber.onNext(result);
					subscriber.onCompleted();
				} catch (IOException e) {
					subscriber.onError(e);
				}
			}
		}).subscribeOn(Schedulers.io());
	}

	@Override
	public Observable<UserProfile> register(final String email, final String password, final String username, final String captchaToken, final String referral) {
		// The request body is built once, when the method is called, and reused by every
		// subscription.
		final RegistryInfo registryInfo = new RegistryInfo(email,password,username,captchaToken,referral);
		return Observable.create(new Observable.OnSubscribe<RegistryResult>() {
			@Override
			public void call(Subscriber<? super RegistryResult> subscriber) {
				try {
					RegistryResult registryResult = accountClient.register(registryInfo);
					subscriber.onNext(registryResult);
					subscriber.onCompleted();
				} catch (IOException e) {
					subscriber.onError(e);
				}
			}
		}).subscribeOn(Schedulers.io()).flatMap(new Func1<RegistryResult, Observable<UserProfile>>() {
			// Runs on the io thread after the register call: it fills the shared profile, marks
			// the session logged in and emits that profile.
			@Override
			public Observable<UserProfile> call(RegistryResult registryResult) {
				UserProfile userProfile = setupUserProfile(registryResult);
				return Observable.just(userProfile);
			}
		});
	}

	@Override
	public Observable<GenericResponse<LoginResult>> login(final String email, final String password) {
		return Observable.create(new Observable.OnSubscribe<GenericResponse<LoginResult>>() {
			@Override
			public void call(Subscriber<? super GenericResponse<LoginResult>> subscriber) {
				try {
					GenericResponse<LoginResult> loginResult = accountClient.login(email, password);
					// On success the profile is filled and the manager is marked logged in before
					// the response is emitted, so subscribers see the session already set up.
					if(loginResult.isSuccess()){
						Observable.just(setupUserProfile(loginResult.getData()));
					}
					subscriber.onNext(loginResult);
					subscriber.onCompleted();
				} catch (IOException e) {
					subscriber.onError(e);
				}
			}
		}).subscribeOn(Schedulers.io());
	}

	@Override
	public Observable<UserProfile> requestUserProfile(final Long userId) {
		// No scheduler is set, so the fetch runs on the subscribing thread; the profile overlay
		// then runs in flatMap on that same thread.
		return Observable.create(new Observable.OnSubscribe<UserInfo>() {
			@Override
			public void call(Subscriber<? super UserInfo> subscriber) {
				try {
					UserInfo userInfo = accountClient.getUserInfo(userId);
					subscriber.onNext(userInfo);
					subscriber.onCompleted();
				} catch (IOException e) {
					subscriber.onError(e);
				}
			}
		}).flatMap(new Func1<UserInfo, Observable<UserProfile>>() {
			@Override
			public Observable<UserProfile> call(UserInfo userInfo) {
				UserProfile userProfile = setupUserProfile(userInfo);
				return Observable.just(userProfile);
			}
		});
	}

	@Override
	public void release() {
		accountManager = null;
		accountClient = null;
	}

	@Override
	public Observable<GenericResponse<DeleteAccountVerifyCode>> sendDeleteAccountVerifyCode() {
		// Catches every Exception, not just IOException, and routes it to onError.
		return Observable.create(new Observable.OnSubscribe<GenericResponse<DeleteAccountVerifyCode>>() {
			@Override
			public void call(Subscriber<? super GenericResponse<DeleteAccountVerifyCode>> subscriber) {
				try {
					GenericResponse<DeleteAccountVerifyCode> verifyCode = accountClient.sendDeleteAccountVerifyCode();
					subscriber.onNext(verifyCode);
					subscriber.onCompleted();
				} catch (Exception e) {
					subscriber.onError(e);
				}
			}
		}).subscribeOn(Schedulers.io());
	}

	@Override
	public Observable<GenericResponse<String>> confirmDeleteAccountEmailCode(final String token, final String secret) {
		// Catches every Exception from the confirm call and routes it to onError.
		return Observable.create(new Observable.OnSubscribe<GenericResponse<String>>() {
			@Override
			public void call(Subscriber<? super GenericResponse<String>> subscriber) {
				try {
					GenericResponse<String> verifyCode = accountClient.confirmDeleteAccount(token,secret);
					subscriber.onNext(verifyCode);
					subscriber.onCompleted();
				} catch (Exception e) {
					subscriber.onError(e);
				}
			}
		}).subscribeOn(Schedulers.io());
	}

	@Override
	public Observable<CheckResult> checkEmail(final String email) {

		return Observable.create(new Observable.OnSubscribe<CheckResult>() {
			@Override
			public void call(Subscriber<? super CheckResult> subscriber) {
				try {
					CheckResult checkResult = accountClient.checkEmail(email);
					subscriber.onNext(checkResult);
					subscriber.onCompleted();
				} catch (IOException e) {
					subscriber.onError(e);
				}
			}
		}).subscribeOn(Schedulers.io());
	}

	@Override
	public Observable<Boolean> checkUsername(final String username) {
		// No scheduler is set, so the blocking check runs on the subscribing thread and emits the
		// client's boolean.
		return Observable.create(new Observable.OnSubscribe<Boolean>() {
			@Override
			public void call(Subscriber<? super Boolean> subscriber) {
				try {
					boolean checkResult = accountClient.checkUsername(username);
					subscriber.onNext(checkResult);
					subscriber.onCompleted();
				} catch (IOException e) {
					subscriber.onError(e);
				}
			}
		});
	}

	@Override
	public Observable<GenericResponse<String>> sendVerifyEmail( final long userId) {
		return Observable.create(new Observable.OnSubscribe<GenericResponse<String>>() {
			@Override
			public void call(Subscriber<? super GenericResponse<String>> subscriber) {
				try {
					GenericResponse<String> result = accountClient.sendVerifyEmail(userId);
					subscriber.onNext(result);
					subscriber.onCompleted();
				} catch (IOException e) {
					subscriber.onError(e);
				}
			}
		}).subscribeOn(Schedulers.io());

	}

	@Override
	public Observable<String> requestVerificationCode(final int type, final String email) {
		return Observable.create(new Observable.OnSubscribe<String>() {
			@Override
			public void call(Subscriber<? super String> subscriber) {
				try {
					String token;
					if(type==2){
						token = accountClient.requestVerificationCodeForRegistry(email).getToken();
					}else{
						token = accountClient.requestVerificationCodeForResetPassword(email).getToken();
					}
					subscriber.onNext(token);
					subscriber.onCompleted();
				} catch (IOException e) {
					subscriber.onError(e);
				}
			}
		}).subscribeOn(Schedulers.io());
	}

	@Override
	public Observable<Boolean> checkVerificationCode(final int type,final String email, final String code, final String token) {
		// Success is shown only by the client call returning: true is emitted then, and an
		// IOException becomes onError. No scheduler is set.
		return Observable.create(new Observable.OnSubscribe<Boolean>() {
			@Override
			public void call(Subscriber<? super Boolean> subscriber) {
				try {
					accountClient.checkVerificationCodeForResetPassword(email,code,token);
					subscriber.onNext(true);
					subscriber.onCompleted();
				} catch (IOException e) {
					subscriber.onError(e);
				}
			}
		});
	}

	@Override
	public Observable<Boolean> checkPassword(String params) {
		// Verifies a password by trying a login with the stored email. It emits false without a
		// network call when no one is logged in or no email is known. The client is called
		// directly, not this.login, so the shared profile is left untouched.
		if (!accountManager.isLogged()) {
			return Observable.just(false);
		}
		final String email = accountManager.getUserProfile().getEmail();
		if (email == null) {
			return Observable.just(false);
		}
		return Observable.create(new Observable.OnSubscribe<Boolean>() {
			@Override
			public void call(Subscriber<? super Boolean> subscriber) {
				try {
					GenericResponse<LoginResult> result = accountClient.login(email, params);
					subscriber.onNext(result.isSuccess());
					subscriber.onCompleted();
				} catch (IOException e) {
					subscriber.onError(e);
				}
			}
		});
	}

	@Override
	public Observable<Boolean> resetPassword(final String email) {
		// An IOException is emitted as false rather than as an error, so subscribers see only true
		// or false.
		return Observable.create(new Observable.OnSubscribe<Boolean>() {
			@Override
			public void call(Subscriber<? super Boolean> subscriber) {
				try {
					accountClient.resetPassword(email);
					subscriber.onNext(true);
					subscriber.onCompleted();
				} catch (IOException e) {
					subscriber.onNext(false);
				}
			}
		}).subscribeOn(Schedulers.io());
	}

	@Override
	public Observable<String> resetPassword(final String email, final String code, final String token, final String password, final String confirmPassword) {
		return Observable.create(new Observable.OnSubscribe<String>() {
			@Override
			public void call(Subscriber<? super String> subscriber) {
				try {
					UpdatePasswordResult result = accountClient.resetPassword(email,code,token,password,confirmPassword);
					subscriber.onNext(result.getDetail());
					subscriber.onCompleted();
				} catch (IOException e) {
					subscriber.onError(e);
				}
			}
		}).subscribeOn(Schedulers.io());
	}

	@Override
	public Observable<String> updatePassword(final String password, final String newPassword1, final String newPassword2) {
		return Observable.create(new Observable.OnSubscribe<String>() {
			@Override
			public void call(Subscriber<? super String> subscriber) {
				try {
					UpdatePasswordResult result = accountClient.updatePassword(password, newPassword1, newPassword2);
					subscriber.onNext(result.getDetail());
					subscriber.onCompleted();
				} catch (IOException e) {
					subscriber.onError(e);
				}
			}
		}).subscribeOn(Schedulers.io());
	}

}
