/*
 * Binding adapters that put images into image views from layout attributes. They cover local
 * setters for URIs, drawables and resource ids, Glide loads for URL and URI attributes, and a
 * Fresco pipeline load that decodes a bitmap and reports success or failure through commands. Data
 * binding picks among same-named adapters by view type and by the bound expression's type, so
 * "android:src" with a String, Uri, Drawable or int reaches a different method in each case. Every
 * method is static and keeps no state; only the Glide request or the Fresco subscription outlives
 * the call.
 */
package com.ixrolix.beehive.base.mvvm.bindingadapter.image;

import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.ixrolix.beehive.base.mvvm.command.Command;
import com.ixrolix.beehive.common.GlideRoundTransform;

public final class ViewBindingAdapter {
    @BindingAdapter(value = "uri")
    public static void setImageUri(SimpleDraweeView view, String imageUri) {
        // Null or empty input leaves the view unchanged, so a previously shown image stays.
        if (!TextUtils.isEmpty(imageUri)) {
            view.setImageURI(Uri.parse(imageUri));
        }
    }

    @BindingAdapter(value = "android:src")
    public static void setImageUri(ImageView view, String imageUri) {
        // Unlike the other String adapters, null is passed on and clears the image rather than
        // being skipped.
        if (imageUri == null) {
            view.setImageURI((Uri) null);
        } else {
            view.setImageURI(Uri.parse(imageUri));
        }
    }

    @BindingAdapter({"android:src"})
    public static void setImageUri(ImageView view, Uri imageUri) {
        view.setImageURI(imageUri);
    }

    @BindingAdapter({"android:src"})
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    @BindingAdapter({"android:src"})
    public static void setImageResource(ImageView imageView, int imageRes) {
        imageView.setImageResource(imageRes);
    }

    @BindingAdapter("imgUrl")
    public static void load(ImageView view, String imgUrl) {
        // An empty or null URL starts no request, so whatever the view already shows stays in
        // place.
        if(!TextUtils.isEmpty(imgUrl)){
            Glide.with(view.getContext())
                    .load(imgUrl)
                    .centerCrop()
                    .into(view);
        }
    }

    @BindingAdapter("imgUrlRaw")
    public static void loadUrl(ImageView view, String imgUrl) {
        // Same guard as imgUrl, but the request is sent without forcing center-crop.
        if(!TextUtils.isEmpty(imgUrl)){
            Glide.with(view.getContext())
                    .load(imgUrl)
                    .into(view);
        }
    }


    @BindingAdapter("imgUri")
    public static void loadUri(ImageView view, Uri uri) {
        // Only a null Uri is skipped here; there is no emptiness check.
        if (uri != null) {
            Glide.with(view.getContext())
                    .load(uri)
                    .centerCrop().into(view);
        }
    }

    @BindingAdapter("roundImgUrl")
    public static void loadImage(final ImageView imageView, String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl)) {
            // Center-crop runs first, then GlideRoundTransform built with the value 10.
            Glide.with(imageView.getContext())
                    .load(imgUrl)
                    .centerCrop()
                    .transform(new GlideRoundTransform(imageView.getContext(), 10))
                    .into(imageView);
        }
    }

    /**
     * requireAll = false lets a layout set any subset of these attributes; unset ints arrive as 0
     * and unset commands as null.
     */
    @BindingAdapter(value = {"uri", "placeholderImageRes", "request_width", "request_height", "onSuccessCommand", "onFailureCommand"}, requireAll = false)
    public static void loadImage(final ImageView imageView, String uri, @DrawableRes int placeholderImageRes, final int requestWidth, final int requestHeight, final Command<Bitmap> onSuccessCommand, final Command<DataSource<CloseableReference<CloseableImage>>> onFailureCommand) {
        // The placeholder replaces the current image before any fetch, even when uri is empty.
        imageView.setImageResource(placeholderImageRes);
        if (!TextUtils.isEmpty(uri)) {

            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri));
            // Resize options are set only when both sizes are positive, so 200 by 0 sends the
            // request without them.
            if (requestWidth > 0 && requestHeight > 0) {
                imageRequestBuilder.setResizeOptions(new ResizeOptions(requestWidth, requestHeight));
            }
            ImageRequest imageRequest = imageRequestBuilder.build();

            // The view's context is passed as the caller context, and results reach the subscriber
            // below.
            DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, imageView.getContext());
            BaseBitmapDataSubscriber dataSubscriber = new BaseBitmapDataSubscriber() {
                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                 if(onFailureCommand != null) {
                     onFailureCommand.execute(dataSource);
                 }
                }

                @Override
                protected void onNewResultImpl(Bitmap bitmap) {
                    // The pipeline releases the bitmap after this callback, so keep a copy.
                    Bitmap copy = bitmap == null ? null : bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
                    // The view and the success command receive the same copy.
                    imageView.setImageBitmap(copy);
                    if(onSuccessCommand != null) {
                        onSuccessCommand.execute(copy);
                    }
                }
            };
            // Callbacks run on the UI thread, which setImageBitmap needs, and they run at once
            // when already on it.
            dataSource.subscribe(dataSubscriber, UiThreadImmediateExecutorService.getInstance());
        }
    }
}
