/*
 * Wraps a raw RequestBuilder so that option, load and transformation calls return
 * GlideRequestBuilder<TranscodeType> and a chain of calls keeps the subclass type. Each method
 * passes its arguments to the matching superclass method and casts the raw result back to this
 * class. Either constructor creates an instance: one binds a new request to a Glide instance,
 * request manager and context, and the other copies an existing builder under a new transcode
 * class. getDownloadOnlyRequest uses the copying constructor to turn the current request into one
 * that produces a File.
 */
package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import request.BaseRequestOptions;
import request.RequestListener;

import engine.DiskCacheStrategy;

import load.DecodeFormat;
import load.Key;
import load.Option;
import load.Transformation;

import java.io.File;
import java.net.URL;

import androidx.annotation.CheckResult;
import annotation.DrawableRes;
import annotation.FloatRange;
import annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import annotation.RawRes;

import bitmap.DownsampleStrategy;

/**
 * The superclass is used as a raw type, so every inherited method returns a plain RequestBuilder.
 * The cast in each override restores the generic subclass type. Each cast succeeds only if the
 * superclass hands back an object of this class; any other object raises ClassCastException at
 * runtime.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder implements Cloneable {

    /**
     * Copy constructor: takes the settings of other but sets a new transcode class.
     * getDownloadOnlyRequest calls it with File.class and this.
     */
    public GlideRequestBuilder(Class<TranscodeType> transcodeClass, RequestBuilder other){
        super(transcodeClass, other);
    }

    /**
     * Creates a request tied to the given Glide instance and request manager whose result type is
     * transcodeClass.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @Deprecated
    @CheckResult
    public @NonNull
    GlideRequestBuilder<TranscodeType> load(@Nullable URL url){
        // The URL goes to loadGeneric, the same path the File, Object and String overloads take.
        // The byte[], Bitmap, Drawable, Uri and Integer overloads call the superclass load
        // overload of the same type instead.
        return (GlideRequestBuilder<TranscodeType>) super.loadGeneric(url);
    }

    @Override
    @CheckResult
    public @NonNull GlideRequestBuilder<TranscodeType> load(@Nullable byte[] model){
        // Routed through the superclass byte-array overload rather than loadGeneric, so any extra
        // handling in that overload is kept.
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    @CheckResult
    public @NonNull GlideRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean isEnabled) {
        return (GlideRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(isEnabled);
    }

    @Override
    @CheckResult
    public @NonNull GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    public @NonNull GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    public @NonNull GlideRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    public @NonNull GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @CheckResult
    public @NonNull
    GlideRequestBuilder<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        // Identical to transform(Transformation<Bitmap>) except for the flag: optional variants
        // pass false to the inherited two-argument transform, while the plain variants pass true.
        return (GlideRequestBuilder<TranscodeType>) transform(transformation, false);
    }

    @CheckResult
    public @NonNull
    <Y> GlideRequestBuilder<TranscodeType> optionalTransform(
            @NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        // Per-resource-class variant; it passes false, where transform(Class, Transformation)
        // passes true.
        return (GlideRequestBuilder<TranscodeType>) transform(resourceClass, transformation, false);
    }

    @Override
    @CheckResult
    public @NonNull
    GlideRequestBuilder<TranscodeType> override(int size) {
        // A single size becomes a square target. For example, override(300) calls override(300,
        // 300). That call dispatches to this class's two-argument override, so its cast applies as
        // well.
        return (GlideRequestBuilder<TranscodeType>) override(size, size);
    }

    @Override
    @CheckResult
    public @NonNull
    GlideRequestBuilder<TranscodeType> override(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    @CheckResult
    public @NonNull
    GlideRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    public @NonNull
    GlideRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    public @NonNull GlideRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @CheckResult
    public @NonNull
    <Y> GlideRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    @CheckResult
    public @NonNull GlideRequestBuilder<TranscodeType> signature(@NonNull Key key) {
        return (GlideRequestBuilder<TranscodeType>) super.signature(key);
    }

    @Override
    @CheckResult
    public @NonNull
    GlideRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // The annotation limits the multiplier to the range 0.0 to 1.0.
        return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    public @NonNull
    GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    @CheckResult
    public @NonNull
    GlideRequestBuilder<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (GlideRequestBuilder<TranscodeType>) super.theme(theme);
    }

    @Override
    @CheckResult
    @SafeVarargs
    public final @NonNull
    RequestBuilder thumbnail(@Nullable RequestBuilder... builders) {
        // The declared return type is the raw RequestBuilder even though the value is cast to this
        // class. Callers chaining from this overload see the raw type unless they cast.
        return  (GlideRequestBuilder<TranscodeType>)super.thumbnail(builders);
    }

    @Override
    @CheckResult
    public @NonNull
    GlideRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        // Float variant: passes the size multiplier straight to the superclass thumbnail.
        return  (GlideRequestBuilder<TranscodeType>)super.thumbnail(sizeMultiplier);
    }

    @CheckResult
    public @NonNull
    GlideRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        // Takes one typed thumbnail request and returns this class, unlike the varargs overload
        // above.
        return  (GlideRequestBuilder<TranscodeType>)super.thumbnail(thumbnailRequest);
    }

    @CheckResult
    public @NonNull
    GlideRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
        // Delegates to super.addListener. The neighbouring listener method delegates to
        // super.listener instead, so the two reach different superclass methods.
        return (GlideRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    @SafeVarargs
    @CheckResult
    public final @NonNull
     GlideRequestBuilder<TranscodeType> thenApply(@Nullable  RequestBuilder<TranscodeType>... builders) {
        // Forwards the builders to super.thumbnail. It behaves like the varargs thumbnail, but its
        // declared return type is GlideRequestBuilder<TranscodeType>.
        return  (GlideRequestBuilder<TranscodeType>)super.thumbnail(builders);
    }

    @CheckResult
    public @NonNull
    GlideRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> other) {
        // Hands the options object to the superclass apply. getDownloadOnlyRequest relies on this
        // override so that applying DOWNLOAD_ONLY_OPTIONS still yields GlideRequestBuilder<File>.
        return (GlideRequestBuilder<TranscodeType>) super.apply(other);
    }

    @Override
    @CheckResult
    public @NonNull
    GlideRequestBuilder<TranscodeType> timeout(@IntRange(from = 0) int timeout) {
        return (GlideRequestBuilder<TranscodeType>) super.timeout(timeout);
    }

    @Override
    @CheckResult
    public @NonNull
    GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @CheckResult
    public @NonNull
    GlideRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        // Passes true to the inherited two-argument transform. This is the counterpart of
        // optionalTransform, which passes false.
        return (GlideRequestBuilder<TranscodeType>) transform(transformation, true);
    }

    @CheckResult
    public @NonNull
    <Y> GlideRequestBuilder<TranscodeType> transform(
            @NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        // Per-resource-class counterpart of the method above; it also passes true.
        return (GlideRequestBuilder<TranscodeType>) transform(resourceClass, transformation, true);
    }

    @Override
    @CheckResult
    public @NonNull
    GlideRequestBuilder<TranscodeType> centerInside() {
        return (GlideRequestBuilder<TranscodeType>) super.centerInside();
    }

    @Override
    @CheckResult
    public @NonNull
    GlideRequestBuilder<TranscodeType> circleCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @CheckResult
    public @NonNull
    GlideRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
        // The varargs form calls super.transform(transformations) directly, with no flag argument,
        // so it reaches a different superclass method than the single-transformation overloads.
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformations);
    }


    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        // Lets a caller branch a configured builder into independent requests. The cast depends on
        // super.clone returning an object of this runtime class.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @NonNull
    @CheckResult
    @Deprecated
    public GlideRequestBuilder<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Deprecated varargs form; it delegates to super.transforms rather than super.transform.
        return (GlideRequestBuilder<TranscodeType>) super.transforms(transformations);
    }

    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        // Sets the resource class to decode into and keeps the subclass return type.
        return (GlideRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> options){
        // The bound ? super TranscodeType allows transition options written for a supertype of the
        // result type.
        return (GlideRequestBuilder<TranscodeType>) super.transition(options);
    }

    @Override
    @CheckResult
    public @NonNull GlideRequestBuilder<TranscodeType> disallowHardwareConfig() {
        return (GlideRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    public @NonNull GlideRequestBuilder<TranscodeType> useAnimationPool(boolean useAnimationPool) {
        return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(useAnimationPool);
    }

    @Override
    @CheckResult
    public @NonNull GlideRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    public @NonNull GlideRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
        return (GlideRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
    }

    @Override
    @CheckResult
    public @NonNull GlideRequestBuilder<TranscodeType> dontAnimate(){
        return (GlideRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    @Override
    @CheckResult
    public @NonNull GlideRequestBuilder<TranscodeType> dontTransform() {
        return (GlideRequestBuilder<TranscodeType>) super.dontTransform();
    }

    @Override
    @CheckResult
    public @NonNull GlideRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }

    @Override
    @CheckResult
    public @NonNull
    GlideRequestBuilder<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequestBuilder<TranscodeType>) super.encodeFormat(format);
    }

    @Override
    @CheckResult
    public @NonNull
    GlideRequestBuilder<TranscodeType> encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        // The annotation limits quality to the range 0 to 100.
        return (GlideRequestBuilder<TranscodeType>) super.encodeQuality(quality);
    }

    @Override
    @CheckResult
    public @NonNull
    GlideRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @Override
    @CheckResult
    public @NonNull
    GlideRequestBuilder<TranscodeType> error(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.error(drawable);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> thumbnailRequest){
        // Takes a whole request builder as the error request, instead of a drawable or resource
        // id. Unlike its neighbours it carries no @CheckResult, so ignoring its return value
        // raises no lint warning.
        return (GlideRequestBuilder<TranscodeType>) super.error(thumbnailRequest);
    }



    @Override
    @CheckResult
    public @NonNull GlideRequestBuilder<TranscodeType> fallback(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.fallback(resourceId);
    }

    @Override
    @CheckResult
    public @NonNull
    GlideRequestBuilder<TranscodeType> fallback(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.fallback(drawable);
    }

    @Override
    @CheckResult
    public @NonNull
    GlideRequestBuilder<TranscodeType> fitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @Override
    @CheckResult
    public @NonNull GlideRequestBuilder<TranscodeType> format(@NonNull DecodeFormat format) {
        return (GlideRequestBuilder<TranscodeType>) super.format(format);
    }

    @Override
    @CheckResult
    public @NonNull GlideRequestBuilder<TranscodeType> frame(@IntRange(from = 0) long frameTimeMicros) {
        // The frame time is in microseconds and, per the annotation, must not be negative.
        return (GlideRequestBuilder<TranscodeType>) super.frame(frameTimeMicros);
    }

    // A request for the same model that only downloads it to a file
    @Override
    @CheckResult
    public @NonNull
    GlideRequestBuilder<File> getDownloadOnlyRequest() {
        // apply here resolves to this class's override, so the new File-typed builder keeps its
        // subclass type after the download-only options are added.
        return new GlideRequestBuilder<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @CheckResult
    public @NonNull
    GlideRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        // Delegates to super.listener, a separate superclass method from the one addListener
        // reaches.
        return (GlideRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (GlideRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequestBuilder<TranscodeType>) super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable File file) {
        // Files go through loadGeneric, the same path as String, Object and URL models.
        return (GlideRequestBuilder<TranscodeType>) super.loadGeneric(file);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
        // Per the annotations, the Integer may be a raw resource id or a drawable resource id.
        return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable Object model) {
        // Any model object goes through loadGeneric unchanged.
        return (GlideRequestBuilder<TranscodeType>) super.loadGeneric(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable String string) {
        // A string model goes through loadGeneric, like File and URL.
        return (GlideRequestBuilder<TranscodeType>) super.loadGeneric(string);
    }


}
