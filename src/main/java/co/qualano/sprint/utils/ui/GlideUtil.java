/*
 * Loads an image url into an ImageView through Glide. Every public method builds a request with
 * getRequestBuilder or getRequestBuilderNoCache, may first pass the url through addPostfix, may
 * apply a circle-crop or rounded-corner transformation, and then calls into(imageView). The
 * overloads differ only in the placeholder resource (R.drawable.evrolio_default_icon when none is
 * given), the postfix and the transformation. Cached requests keep every variant on disk, while
 * the no-cache ones skip the memory and disk caches. The class keeps no state, and each call
 * starts its own request tied to the view's context.
 */
package co.qualano.sprint.utils.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import co.qualano.sprint.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {

    /**
     * Shared builder: the same resource is shown while loading, on error and when the url is null,
     * and DiskCacheStrategy.ALL is the disk cache strategy used by every cached call.
     */
    private static RequestBuilder<Drawable> getRequestBuilder(String url,
                                         int placeholderResId, Context context) {
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(url)
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .fallback(placeholderResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        return builder;
    }

    /**
     * Wraps one bitmap transformation in fresh RequestOptions. apply() then adds that
     * transformation to the request.
     */
    private static RequestOptions getRequestOption(Transformation<Bitmap> transformation) {
        return new RequestOptions()
                .transform(transformation);
    }

    /**
     * Loads url with the default icon as placeholder, error and fallback image, with no
     * transformation and with full disk caching.
     */
    public static void showImage(String url, ImageView imageView) {
        RequestBuilder<Drawable> requestBuilder = getRequestBuilder(url, imageView.getContext());
        requestBuilder.into(imageView);
    }

    /**
     * Makes the same request, cropped to a circle by CircleCrop before it is displayed.
     */
    public static void showImageCircle(String url, ImageView imageView) {
        RequestBuilder<Drawable> requestBuilder = getRequestBuilder(url, imageView.getContext());
        requestBuilder.apply(getCircleRequestOption())
                .into(imageView);
    }

    /**
     * round is the corner radius handed to RoundedCorners, in pixels. A larger value gives rounder
     * corners.
     */
    public static void showImageRound(String url, ImageView imageView, int round) {
        RequestBuilder<Drawable> requestBuilder = getRequestBuilder(url, imageView.getContext());
        requestBuilder.apply(getRoundRequestOption(round))
                .into(imageView);
    }

    /**
     * Passes url through addPostfix before loading, then rounds the corners. The overload taking
     * placeRes does the same with its own placeholder.
     */
    public static void showImageRoung(String url, ImageView imageView, int round, String postfix) {
        RequestBuilder<Drawable> requestBuilder = getRequestBuilder(addPostfix(url, postfix), imageView.getContext());
        requestBuilder.apply(getRoundRequestOption(round))
                .into(imageView);
    }

    private static RequestBuilder<Drawable> getRequestBuilder(String url,
                                         Context context) {
        // Overloads without a placeholder argument fall back to R.drawable.evrolio_default_icon.
        return getRequestBuilder(url, R.drawable.evrolio_default_icon, context);
    }

    /**
     * The variants from here on take placeRes, which replaces the default icon as placeholder,
     * error and fallback image.
     */
    public static void showImage(String url, ImageView imageView, int placeRes) {
        RequestBuilder<Drawable> requestBuilder = getRequestBuilder(url, placeRes, imageView.getContext());
        requestBuilder.into(imageView);
    }

    public static void showImageCircle(String url, ImageView imageView, int placeRes) {
        RequestBuilder<Drawable> requestBuilder = getRequestBuilder(url, placeRes, imageView.getContext());
        requestBuilder.apply(getCircleRequestOption())
                .into(imageView);
    }

    public static void showImageRound(String url, ImageView imageView, int round, int placeRes) {
        RequestBuilder<Drawable> requestBuilder = getRequestBuilder(url, placeRes, imageView.getContext());
        requestBuilder.apply(getRoundRequestOption(round))
                .into(imageView);
    }

    public static void showImageRoung(String url, ImageView imageView, int round, String postfix, int placeRes) {
        RequestBuilder<Drawable> requestBuilder = getRequestBuilder(addPostfix(url, postfix), placeRes, imageView.getContext());
        requestBuilder.apply(getRoundRequestOption(round))
                .into(imageView);
    }

    public static void showImage(String url, ImageView imageView, String postfix) {
        RequestBuilder<Drawable> requestBuilder = getRequestBuilder(addPostfix(url, postfix), imageView.getContext());
        requestBuilder.into(imageView);
    }

    public static void showImageCircle(String url, ImageView imageView, String postfix) {
        RequestBuilder<Drawable> requestBuilder = getRequestBuilder(addPostfix(url, postfix), imageView.getContext());
        requestBuilder.apply(getCircleRequestOption())
                .into(imageView);
    }

    public static void showImage(String url, ImageView imageView, String postfix, int placeRes) {
        RequestBuilder<Drawable> requestBuilder = getRequestBuilder(addPostfix(url, postfix), placeRes, imageView.getContext());
        requestBuilder.into(imageView);
    }

    public static void showImageCircle(String url, ImageView imageView, String postfix, int placeRes) {
        RequestBuilder<Drawable> requestBuilder = getRequestBuilder(addPostfix(url, postfix), placeRes, imageView.getContext());
        requestBuilder.apply(getCircleRequestOption())
                .into(imageView);
    }

    private static String addPostfix(String url, String postfix) {
        if (TextUtils.isEmpty(url) || url.contains("!") || url.contains("file://")) {
            return url;
        }
        return url + postfix;
    }

    /**
     * CircleCrop scales and crops the bitmap into a circle. A new RequestOptions object is built
     * on each call.
     */
    private static RequestOptions getCircleRequestOption() {
        return getRequestOption(new CircleCrop());
    }

    /**
     * Bypasses the memory cache and uses disk strategy DiskCacheStrategy.NONE, so a changed image at the same url
     * is fetched again rather than served stale.
     */
    private static RequestBuilder<Drawable> getRequestBuilderNoCache(String url,
                                                int placeholderResId,
                                                Context context) {
        return Glide.with(context)
                .load(url)
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .fallback(placeholderResId)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    /**
     * The round value is passed unchanged to RoundedCorners as its only argument.
     */
    private static RequestOptions getRoundRequestOption(int round) {
        return getRequestOption(new RoundedCorners(round));
    }

    /**
     * 不使用缓存加载
     */
    public static void showImageCircleWithOutCache(String url, ImageView imageView, int placeRes) {
        // Circle-cropped like showImageCircle, but without memory or disk caching. A changed image
        // at the same url is therefore loaded again instead of coming from a cache.
        RequestBuilder<Drawable> requestBuilder = getRequestBuilderNoCache(url, placeRes, imageView.getContext());
        requestBuilder.apply(getCircleRequestOption())
                .into(imageView);
    }

    /**
     * 透明图片且不缓存
     */
    public static void showImageTransParentNoCache(String url, ImageView imageView) {
        // R.color.transparent serves as placeholder, error and fallback. Nothing visible is drawn
        // until the image arrives, and nothing is drawn if the load fails.
        RequestBuilder<Drawable> requestBuilder = getRequestBuilderNoCache(url, R.color.transparent, imageView.getContext());
        requestBuilder.into(imageView);
    }
}
