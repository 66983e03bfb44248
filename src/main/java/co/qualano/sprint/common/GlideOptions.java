/*
 * Lets Glide request options be built and chained while keeping the GlideOptions type. The static
 * factories each start from a new GlideOptions and apply one setting, except the six no-argument
 * transformation and animation factories, which build one shared instance on their first call and
 * return it after that. Every instance method forwards to RequestOptions and casts the result
 * back; the cast holds because Glide returns either this object or a clone of it, and a clone
 * keeps its runtime class.
 */
package co.qualano.sprint.common;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options for Glide loads in this application.
 *
 * <p>Every option of {@link RequestOptions} is overridden here to return
 * {@link GlideOptions}, so calls can be chained without casts.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    /**
     * Shared instances behind the six no-argument factories; each is null until its factory first
     * runs, then kept and handed to every later caller.
     */
    private static GlideOptions centerCropOptions;
    private static GlideOptions centerInsideOptions;
    private static GlideOptions circleCropOptions;
    private static GlideOptions noAnimationOptions;
    private static GlideOptions noTransformationOptions;
    private static GlideOptions fitCenterOptions;

    /**
     * @see RequestOptions#diskCacheStrategy(DiskCacheStrategy)
     */
    @NonNull
    @CheckResult
    public static GlideOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy diskCacheStrategy) {
        // A fresh instance per call, so the returned options can be changed further without
        // touching any other caller's options.
        return new GlideOptions().diskCacheStrategy(diskCacheStrategy);
    }

    /**
     * @see RequestOptions#timeout(int)
     */
    @NonNull
    @CheckResult
    public static GlideOptions timeoutOf(@IntRange(from = 0) int value) {
        // The value must be non-negative; it limits how long a remote fetch may take before the
        // load fails.
        return new GlideOptions().timeout(value);
    }

    /**
     * @see RequestOptions#priority(Priority)
     */
    @NonNull
    @CheckResult
    public static GlideOptions priorityOf(@NonNull Priority priority) {
        // Priority orders this load against other queued loads.
        return new GlideOptions().priority(priority);
    }

    /**
     * @see RequestOptions#placeholder(Drawable)
     */
    @NonNull
    @CheckResult
    public static GlideOptions placeholderOf(@Nullable Drawable drawable) {
        // A null drawable leaves the load with no placeholder.
        return new GlideOptions().placeholder(drawable);
    }

    /**
     * @see RequestOptions#placeholder(int)
     */
    @NonNull
    @CheckResult
    public static GlideOptions placeholderOf(@DrawableRes int id) {
        return new GlideOptions().placeholder(id);
    }

    /**
     * @see RequestOptions#error(Drawable)
     */
    @NonNull
    @CheckResult
    public static GlideOptions errorOf(@Nullable Drawable drawable) {
        // The error drawable replaces the placeholder when the load fails.
        return new GlideOptions().error(drawable);
    }

    /**
     * @see RequestOptions#error(int)
     */
    @NonNull
    @CheckResult
    public static GlideOptions errorOf(@DrawableRes int id) {
        return new GlideOptions().error(id);
    }

    /**
     * @see RequestOptions#circleCrop()
     */
    @NonNull
    @CheckResult
    public static GlideOptions circleCropTransform() {
        // Built only on the first call; autoClone makes any later change on the shared object work
        // on a copy, so one caller's chain never alters what the next caller receives.
        if (circleCropOptions == null) {
            circleCropOptions = new GlideOptions().circleCrop().autoClone();
        }
        return circleCropOptions;
    }

    /**
     * @see RequestOptions#encodeQuality(int)
     */
    @NonNull
    @CheckResult
    public static GlideOptions encodeQualityOf(@IntRange(from = 0, to = 100) int value) {
        // Quality from 0 to 100 used when a transformed bitmap is compressed for the disk cache,
        // e.g. 90 keeps more detail than 50 at a larger size.
        return new GlideOptions().encodeQuality(value);
    }

    /**
     * @see RequestOptions#encodeFormat(Bitmap.CompressFormat)
     */
    @NonNull
    @CheckResult
    public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return new GlideOptions().encodeFormat(format);
    }

    /**
     * @see RequestOptions#frame(long)
     */
    @NonNull
    @CheckResult
    public static GlideOptions frameOf(@IntRange(from = 0) long value) {
        // Picks the video frame to decode by its time position; negative values fall outside the
        // declared range.
        return new GlideOptions().frame(value);
    }

    /**
     * @see RequestOptions#format(DecodeFormat)
     */
    @NonNull
    @CheckResult
    public static GlideOptions formatOf(@NonNull DecodeFormat format) {
        // DecodeFormat trades quality for memory: a 1000 by 1000 image takes 4,000,000 bytes at
        // four bytes per pixel but 2,000,000 when the format allows two.
        return new GlideOptions().format(format);
    }

    /**
     * @see RequestOptions#centerCrop()
     */
    @NonNull
    @CheckResult
    public static GlideOptions centerCropTransform() {
        // Same lazy sharing as circleCropTransform; centre crop scales the image to fill the
        // target and cuts off what overflows.
        if (centerCropOptions == null) {
            centerCropOptions = new GlideOptions().centerCrop().autoClone();
        }
        return centerCropOptions;
    }

    /**
     * @see RequestOptions#fitCenter()
     */
    @NonNull
    @CheckResult
    public static GlideOptions fitCenterTransform() {
        // Fit centre scales the whole image to fit inside the target, keeping its aspect ratio.
        if (fitCenterOptions == null) {
            fitCenterOptions = new GlideOptions().fitCenter().autoClone();
        }
        return fitCenterOptions;
    }

    /**
     * @see RequestOptions#centerInside()
     */
    @NonNull
    @CheckResult
    public static GlideOptions centerInsideTransform() {
        // Centre inside behaves like fit centre but never enlarges an image already smaller than
        // the target.
        if (centerInsideOptions == null) {
            centerInsideOptions = new GlideOptions().centerInside().autoClone();
        }
        return centerInsideOptions;
    }

    /**
     * @see RequestOptions#decode(Class)
     */
    @NonNull
    @CheckResult
    public static GlideOptions decodeTypeOf(@NonNull Class<?> clazz) {
        // Fixes the resource class the load must produce, such as a bitmap or a GIF drawable.
        return new GlideOptions().decode(clazz);
    }

    /**
     * @see RequestOptions#downsample(DownsampleStrategy)
     */
    @NonNull
    @CheckResult
    public static GlideOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        return new GlideOptions().downsample(strategy);
    }

    /**
     * @see RequestOptions#dontAnimate()
     */
    @NonNull
    @CheckResult
    public static GlideOptions noAnimation() {
        // Turns off the transition animation when the image is shown.
        if (noAnimationOptions == null) {
            noAnimationOptions = new GlideOptions().dontAnimate().autoClone();
        }
        return noAnimationOptions;
    }

    /**
     * @see RequestOptions#dontTransform()
     */
    @NonNull
    @CheckResult
    public static GlideOptions noTransformation() {
        // Removes any transformation, so the image is shown as decoded.
        if (noTransformationOptions == null) {
            noTransformationOptions =
                    new GlideOptions().dontTransform().autoClone();
        }
        return noTransformationOptions;
    }

    /**
     * @see RequestOptions#set(Option, Object)
     */
    @NonNull
    @CheckResult
    public static <T> GlideOptions option(@NonNull Option<T> option, @NonNull T value) {
        // The type parameter ties the value to its option, so a mismatched value is rejected at
        // compile time.
        return new GlideOptions().set(option, value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions overrideOf(int width, int height) {
        // Loads at this exact pixel size instead of the target view's size, e.g. 300 by 200.
        return new GlideOptions().override(width, height);
    }

    @NonNull
    @CheckResult
    public static GlideOptions overrideOf(int size) {
        // Uses one value for both sides: overrideOf(200) requests 200 by 200.
        return new GlideOptions().override(size);
    }

    @NonNull
    @CheckResult
    public static GlideOptions signatureOf(@NonNull Key key) {
        // The key joins the cache key, so a changed key stores and reads a separate cache entry.
        return new GlideOptions().signature(key);
    }

    @NonNull
    @CheckResult
    public static GlideOptions skipMemoryCacheOf(boolean skip) {
        // With true, the load neither reads from nor writes to the memory cache.
        return new GlideOptions().skipMemoryCache(skip);
    }

    @NonNull
    @CheckResult
    public static GlideOptions sizeMultiplierOf(@FloatRange(from = 0, to = 1) float value) {
        // Scales the target size: 0.5 with a 400 by 300 target loads at 200 by 150.
        return new GlideOptions().sizeMultiplier(value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        // Applies a single bitmap transformation, replacing any set earlier in the chain.
        return new GlideOptions().transform(transformation);
    }

    /**
     * Merges the given options into this one; values set in the argument win.
     */
    @CheckResult
    @Override
    @NonNull
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    /**
     * After this, each change made through these options is applied to a fresh copy rather than to
     * this object.
     */
    @Override
    @NonNull
    public GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    /**
     * This and the overrides below only narrow the return type so chains keep GlideOptions; the
     * behaviour is Glide's.
     */
    @CheckResult
    @Override
    @NonNull
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @CheckResult
    @Override
    @NonNull
    public GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    @CheckResult
    @Override
    @NonNull
    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    /**
     * The copy is neither locked nor auto-cloning, so it can be changed freely even when this
     * object is shared.
     */
    @CheckResult
    @Override
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @CheckResult
    @Override
    @NonNull
    public GlideOptions decode(@NonNull Class<?> clazz) {
        return (GlideOptions) super.decode(clazz);
    }

    /**
     * Keeps decoded bitmaps out of hardware memory, so their pixels can still be read or drawn on
     * a software canvas.
     */
    @CheckResult
    @Override
    @NonNull
    public GlideOptions disallowHardwareConfig() {
        return (GlideOptions) super.disallowHardwareConfig();
    }

    /**
     * Selects which data, source or transformed, is written to the disk cache.
     */
    @CheckResult
    @Override
    @NonNull
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    @CheckResult
    @Override
    @NonNull
    public GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    /**
     * The downsample strategy decides how far an image larger than the target is reduced while
     * decoding.
     */
    @CheckResult
    @Override
    @NonNull
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideOptions) super.encodeFormat(format);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideOptions encodeQuality(@IntRange(from = 0, to = 100) int value) {
        return (GlideOptions) super.encodeQuality(value);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideOptions error(@DrawableRes int id) {
        return (GlideOptions) super.error(id);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideOptions error(@Nullable Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }

    /**
     * The fallback drawable is shown when the model to load is null, before any fetch starts.
     */
    @CheckResult
    @Override
    @NonNull
    public GlideOptions fallback(@DrawableRes int id) {
        return (GlideOptions) super.fallback(id);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideOptions fallback(@Nullable Drawable drawable) {
        return (GlideOptions) super.fallback(drawable);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @CheckResult
    @Override
    @NonNull
    public GlideOptions format(@NonNull DecodeFormat format) {
        return (GlideOptions) super.format(format);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideOptions frame(@IntRange(from = 0) long value) {
        return (GlideOptions) super.frame(value);
    }

    /**
     * After locking, any further change throws unless auto-cloning is also on.
     */
    @Override
    @NonNull
    public GlideOptions lock() {
        return (GlideOptions) super.lock();
    }

    /**
     * With true, the load fails instead of fetching when the resource is not already cached.
     */
    @CheckResult
    @Override
    @NonNull
    public GlideOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideOptions) super.onlyRetrieveFromCache(flag);
    }

    /**
     * The optional variants apply only to resource types that have a matching transformation and
     * skip others without failing.
     */
    @CheckResult
    @Override
    @NonNull
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @CheckResult
    @Override
    @NonNull
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @CheckResult
    @Override
    @NonNull
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @CheckResult
    @Override
    @NonNull
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    /**
     * Restricts the optional transformation to resources of the given class.
     */
    @CheckResult
    @Override
    @NonNull
    public <Y> GlideOptions optionalTransform(@NonNull Class<Y> clazz,
            @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.optionalTransform(clazz, transformation);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.optionalTransform(transformation);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideOptions override(int size) {
        return (GlideOptions) super.override(size);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideOptions placeholder(@DrawableRes int id) {
        return (GlideOptions) super.placeholder(id);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    /**
     * Stores an arbitrary option value that decoders and encoders read during the load.
     */
    @CheckResult
    @Override
    @NonNull
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideOptions) super.set(option, value);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideOptions signature(@NonNull Key key) {
        return (GlideOptions) super.signature(key);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float value) {
        return (GlideOptions) super.sizeMultiplier(value);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideOptions skipMemoryCache(boolean skip) {
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    /**
     * The theme is used when resolving drawable resources such as placeholders.
     */
    @CheckResult
    @Override
    @NonNull
    public GlideOptions theme(@Nullable Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideOptions timeout(@IntRange(from = 0) int value) {
        return (GlideOptions) super.timeout(value);
    }

    /**
     * Unlike the optional form, this makes the load fail for a resource type the transformation
     * cannot handle.
     */
    @CheckResult
    @Override
    @NonNull
    public <Y> GlideOptions transform(@NonNull Class<Y> clazz,
            @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.transform(clazz, transformation);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @SafeVarargs
    @CheckResult
    @Override
    @NonNull
    public final GlideOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.transform(transformations);
    }

    /**
     * Same behaviour as the varargs transform above, kept for older callers.
     */
    @SafeVarargs
    @Deprecated
    @CheckResult
    @Override
    @NonNull
    public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.transforms(transformations);
    }

    /**
     * Lets animated images reuse a shared pool for decoding work.
     */
    @CheckResult
    @Override
    @NonNull
    public GlideOptions useAnimationPool(boolean flag) {
        return (GlideOptions) super.useAnimationPool(flag);
    }

    /**
     * Lets source fetching use a pool with no upper thread limit instead of the bounded default.
     */
    @CheckResult
    @Override
    @NonNull
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }
}
