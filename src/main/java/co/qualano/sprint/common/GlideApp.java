package co.qualano.sprint.common;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * The entry point for interacting with Glide in this application.
 *
 * <p>Each method delegates to {@link Glide}; the {@code with} methods return
 * {@link GlideRequests} so that {@link GlideOptions} can be used in the chain.
 */
public final class GlideApp {
    /**
     * Only static entry points; no instances.
     */
    private GlideApp() {
    }

    /**
     * @see Glide#get(Context)
     */
    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    /**
     * @see Glide#tearDown()
     */
    @VisibleForTesting
    public static void tearDown() {
        Glide.tearDown();
    }

    /**
     * @see Glide#init(Context, GlideBuilder)
     */
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    /**
     * @see Glide#init(Glide)
     */
    @Deprecated
    @VisibleForTesting
    public static void init(Glide glide) {
        Glide.init(glide);
    }

    /**
     * @see Glide#getPhotoCacheDir(Context)
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    /**
     * @see Glide#getPhotoCacheDir(Context, String)
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    /**
     * Equivalent to calling {@link Glide#with(Activity)}.
     */
    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        // The casts hold only if this app's Glide module installs a request manager factory that
        // yields GlideRequests; otherwise every with call throws ClassCastException.
        return (GlideRequests) Glide.with(activity);
    }

    /**
     * Equivalent to calling {@link Glide#with(Context)}.
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    /**
     * Equivalent to calling {@link Glide#with(Fragment)}.
     */
    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * Equivalent to calling {@link Glide#with(FragmentActivity)}.
     */
    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    /**
     * Equivalent to calling {@link Glide#with(androidx.fragment.app.Fragment)}.
     */
    @NonNull
    public static GlideRequests with(@NonNull androidx.fragment.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * Equivalent to calling {@link Glide#with(View)}.
     */
    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }
}
