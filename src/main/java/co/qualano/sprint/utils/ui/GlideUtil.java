package co.qualano.sprint.utils.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import co.qualano.sprint.R;

import com.bumptech.glide.c_2;
import com.bumptech.glide.g_2;

import e0.l;
import e0.z_2;

import u.h_2;

import x.a_2;

public class GlideUtil {

    /**
     * Shared builder: the same resource is shown while loading, on error and when the url is null,
     * and a_2.a is the disk cache strategy used by every cached call.
     */
    private static g_2 getRequestBuilder(String url,
                                         int placeholderResId, Context context) {
        g_2 builder = c_2.A(context)
                .load(url)
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .fallback(placeholderResId)
                .diskCacheStrategy(a_2.a);
        return builder;
    }

    /**
     * Wraps one transformation in request options so the circle and rounded variants share a
     * single path.
     */
    private static com.bumptech.glide.request.g_2 getRequestOption(h_2 transformation) {
        return new com.bumptech.glide.request.g_2()
                .transform(transformation);
    }

    public static void showImage(String url, ImageView imageView) {
        g_2 requestBuilder = getRequestBuilder(url, imageView.getContext());
        requestBuilder.into(imageView);
    }

    public static void showImageCircle(String url, ImageView imageView) {
        g_2 requestBuilder = getRequestBuilder(url, imageView.getContext());
        requestBuilder.apply(getCircleRequestOption())
                .into(imageView);
    }

    public static void showImageRound(String url, ImageView imageView, int round) {
        g_2 requestBuilder = getRequestBuilder(url, imageView.getContext());
        requestBuilder.apply(getRoundRequestOption(round))
                .into(imageView);
    }

    /**
     * Same as showImageRound, except the postfix is appended to the url first, subject to the
     * rules in addPostfix.
     */
    public static void showImageRoung(String url, ImageView imageView, int round, String postfix) {
        g_2 requestBuilder = getRequestBuilder(addPostfix(url, postfix), imageView.getContext());
        requestBuilder.apply(getRoundRequestOption(round))
                .into(imageView);
    }

    private static g_2 getRequestBuilder(String url,
                                         Context context) {
        // Overloads without a placeholder argument fall back to R.drawable.evrolio_default_icon.
        return getRequestBuilder(url, R.drawable.evrolio_default_icon, context);
    }

    public static void showImage(String url, ImageView imageView, int placeRes) {
        g_2 requestBuilder = getRequestBuilder(url, placeRes, imageView.getContext());
        requestBuilder.into(imageView);
    }

    public static void showImageCircle(String url, ImageView imageView, int placeRes) {
        g_2 requestBuilder = getRequestBuilder(url, placeRes, imageView.getContext());
        requestBuilder.apply(getCircleRequestOption())
                .into(imageView);
    }

    public static void showImageRound(String url, ImageView imageView, int round, int placeRes) {
        g_2 requestBuilder = getRequestBuilder(url, placeRes, imageView.getContext());
        requestBuilder.apply(getRoundRequestOption(round))
                .into(imageView);
    }

    public static void showImageRoung(String url, ImageView imageView, int round, String postfix, int placeRes) {
        g_2 requestBuilder = getRequestBuilder(addPostfix(url, postfix), placeRes, imageView.getContext());
        requestBuilder.apply(getRoundRequestOption(round))
                .into(imageView);
    }

    public static void showImage(String url, ImageView imageView, String postfix) {
        g_2 requestBuilder = getRequestBuilder(addPostfix(url, postfix), imageView.getContext());
        requestBuilder.into(imageView);
    }

    public static void showImageCircle(String url, ImageView imageView, String postfix) {
        g_2 requestBuilder = getRequestBuilder(addPostfix(url, postfix), imageView.getContext());
        requestBuilder.apply(getCircleRequestOption())
                .into(imageView);
    }

    public static void showImage(String url, ImageView imageView, String postfix, int placeRes) {
        g_2 requestBuilder = getRequestBuilder(addPostfix(url, postfix), placeRes, imageView.getContext());
        requestBuilder.into(imageView);
    }

    public static void showImageCircle(String url, ImageView imageView, String postfix, int placeRes) {
        g_2 requestBuilder = getRequestBuilder(addPostfix(url, postfix), placeRes, imageView.getContext());
        requestBuilder.apply(getCircleRequestOption())
                .into(imageView);
    }

    private static String addPostfix(String url, String postfix) {
        if (TextUtils.isEmpty(url) || url.contains("!") || url.contains("file://")) {
            return url;
        }
        return url + postfix;
    }

    private static com.bumptech.glide.request.g_2 getCircleRequestOption() {
        return getRequestOption(new l());
    }

    /**
     * Bypasses the memory cache and uses disk strategy a_2.b, so a changed image at the same url
     * is fetched again rather than served stale.
     */
    private static g_2 getRequestBuilderNoCache(String url,
                                                int placeholderResId,
                                                Context context) {
        return c_2.A(context)
                .load(url)
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .fallback(placeholderResId)
                .skipMemoryCache(true)
                .diskCacheStrategy(a_2.b);
    }

    /**
     * The round value is passed unchanged to z_2 as its only argument.
     */
    private static com.bumptech.glide.request.g_2 getRoundRequestOption(int round) {
        return getRequestOption(new z_2(round));
    }

    /**
     * 不使用缓存加载
     */
    public static void showImageCircleWithOutCache(String url, ImageView imageView, int placeRes) {
        g_2 requestBuilder = getRequestBuilderNoCache(url, placeRes, imageView.getContext());
        requestBuilder.apply(getCircleRequestOption())
                .into(imageView);
    }

    /**
     * 透明图片且不缓存
     */
    public static void showImageTransParentNoCache(String url, ImageView imageView) {
        // A transparent colour resource acts as the placeholder, so nothing visible shows while
        // loading or on failure.
        g_2 requestBuilder = getRequestBuilderNoCache(url, R.color.transparent, imageView.getContext());
        requestBuilder.into(imageView);
    }
}
