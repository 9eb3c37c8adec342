/*
 * Shows one zoomable photo as a gallery page. newInstance stores the page and list positions, both
 * image URLs and the analytics fields as arguments, and onCreateView reads them back. A
 * PhotoViewAttacher sends tap, drag and scale events to the host, cast to PhotoViewCallback. Glide
 * shows a low-quality thumbnail while the full image loads. The page whose position equals
 * listPosition resumes the activity's postponed enter transition; other pages adopt their loaded
 * scale as the minimum zoom. The running scale product is compared with scaleExpectedValue to tell
 * the host whether the photo is zoomed.
 */
package pt.sapo.mobile.android.newsstand.ui.base.photo_gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.analytics.MyAnalytics;

public class PhotoViewFragment extends Fragment {

    public static final String TAG = "NewspaperFragment";
    private static final String POSITION = "position";
    private static final String LIST_POSITION = "list_position";
    private static final String THUMBS_URL = "thumbs_url";
    private static final String URL = "url";
    private static final String COVER_TITLE = "cover_title";
    private static final String CATEGORY = "category";
    private static final String SUBCATEGORY = "subcategory";
    /**
     * Public and non-final, and also read back in onResume as the analytics screen tag.
     */
    public static String ANALYTICS_TAG = "analytics_tag";

    private PhotoViewAttacher photoViewAttacher;
    /**
     * The host activity. Set in onActivityCreated, fetched again by the listeners when still null,
     * and cleared in onDestroyView.
     */
    private Context context;
    private ImageView imageView;
    /**
     * Latest result of isScaled, passed to the host on every tap, drag and scale event.
     */
    private boolean isScaled;
    /**
     * Product of every scale factor reported since creation, starting at 1: pinches of 1.5 then
     * 1.1 give 1.65.
     */
    private float cumulScaleFactor = 1f;
    /**
     * Baseline that cumulScaleFactor is compared against, and the minimum zoom. It starts at 1 and
     * becomes the attacher's scale after a non-entry page loads.
     */
    private float  scaleExpectedValue = 1f;

    public PhotoViewFragment() {
    }

    /**
     * Fragments must come from here, because onCreateView and onResume read these arguments
     * without null checks.
     */
    public static PhotoViewFragment newInstance(int position, int listPosition, String thumbsUrl, String url, String analyticsTag,
                                                String coverTitle, String category, String subCategory) {

        PhotoViewFragment fragment = new PhotoViewFragment();
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        args.putInt(LIST_POSITION, listPosition);
        args.putInt(LIST_POSITION, listPosition);
        args.putString(THUMBS_URL, thumbsUrl);
        args.putString(ANALYTICS_TAG, analyticsTag);
        args.putString(URL, url);
        args.putString(COVER_TITLE, coverTitle);
        args.putString(CATEGORY, category);
        args.putString(SUBCATEGORY, subCategory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners use this field first and fall back to getContext when it is still null.
        context = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.cover_details_adapter, container, false);

        final int position = getArguments().getInt(POSITION);
        final int listPosition = getArguments().getInt(LIST_POSITION);
        String thumbsUrl = getArguments().getString(THUMBS_URL);
        String url = getArguments().getString(URL);
        imageView = view.findViewById(R.id.cover_details_image);
        // Name is the gallery_transition string plus the position, so page 3 ends in "3", letting
        // the shared-element transition pair by position.
        imageView.setTransitionName(getContext().getString(R.string.gallery_transition) + getArguments().getInt(POSITION, 0));
        // Position tag lets a caller find which page's image this is.
        imageView.setTag(getArguments().getInt(POSITION, 0));

        photoViewAttacher = new PhotoViewAttacher(imageView);
        photoViewAttacher.setOnPhotoTapListener((view1, v, v1) -> {
            // The host must implement PhotoViewCallback. On the fallback path a failed cast or
            // null context is recorded in Crashlytics instead of thrown.
            if (context != null) {
                ((PhotoViewCallback) context).onTap(isScaled);
            } else {
                try {
                    context = getContext();
                    ((PhotoViewCallback) context).onTap(isScaled);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.d(TAG, "Exception " + e.getMessage());
                }
            }
        });
        photoViewAttacher.setOnViewDragListener((dx, dy) -> {
            if (context != null) {
                ((PhotoViewCallback) context).onDrag(isScaled);
            } else {
                try {
                    context = getContext();
                    ((PhotoViewCallback) context).onDrag(isScaled);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.d(TAG, "Exception " + e.getMessage());
                }
            }
        });
        // Before the image loads the minimum zoom is the initial baseline, 1.
        setMinimumZoom(scaleExpectedValue);
        hackViewPager(photoViewAttacher);

        // The thumbnail request, decoded as RGB_565 with a 100 ms timeout, shows first while the
        // full ARGB_8888 image loads. Both skip the memory cache and use full disk caching.
        Glide.with(this)
                .load(url)
                .dontAnimate()
                .dontTransform()
                .override(imageView.getWidth(), imageView.getHeight())
                .placeholder(R.drawable.ic_placeholder_dark_wp)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .thumbnail(Glide.with(this)
                        .load(thumbsUrl)
                        .override(imageView.getWidth(), imageView.getHeight())
                        .dontTransform()
                        .dontAnimate()
                        .timeout(100)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Resumed on failure as well as success, so the entry page's postponed
                        // transition is not left waiting.
                        if (position == listPosition) {
                            ActivityCompat.startPostponedEnterTransition(getActivity());
                        }
                        // Returning false lets Glide go on to update the target itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (position == listPosition) {
                            ActivityCompat.startPostponedEnterTransition(getActivity());
                        } else {
                            // For pages other than the entry page, the post-load scale becomes the
                            // new baseline and minimum zoom.
                            updatePhotoViewAttacher();
                        }
                        return false;
                    }
                })
                .into(imageView);

        return view;
    }

    private void updatePhotoViewAttacher() {
        // If the attacher reports 1.2 after fitting, both the minimum zoom and the isScaled
        // baseline become 1.2.
        scaleExpectedValue = photoViewAttacher.getScale();
        Log.d(TAG, "scaleExpectedValue:" + scaleExpectedValue);
        setMinimumZoom(scaleExpectedValue);
        photoViewAttacher.update();
    }

    private void setMinimumZoom(float minimumZoom) {
        // Attacher exceptions are recorded and logged with the medium scale for comparison rather
        // than thrown.
        try {
            Log.d(TAG, "setMinimumScale:" + minimumZoom);
            photoViewAttacher.setMinimumScale(minimumZoom);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.d(TAG, "message " + e.getMessage() + " minimumZoom: " + minimumZoom + " mediumZoom: " + photoViewAttacher.getMediumScale());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fit-center and minimum zoom are reapplied on every resume.
        photoViewAttacher.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setMinimumZoom(scaleExpectedValue);
        MyAnalytics.getInstance().setScreen(getActivity(), getArguments().getString(ANALYTICS_TAG), TAG,
                getArguments().getString(CATEGORY), getArguments().getString(SUBCATEGORY), getArguments().getString(COVER_TITLE));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending Glide load before the image view reference is dropped.
        Glide.with(this).clear(imageView);
        imageView = null;
        // Runs before the attacher is nulled. Afterwards imageView and photoViewAttacher stay null
        // until onCreateView runs again.
        photoViewAttacher.update();
        context = null;
        photoViewAttacher = null;
    }

    // Tracks zoom so the host can lock paging while the photo is scaled
    private void hackViewPager(PhotoViewAttacher photoViewAttacher) {
        photoViewAttacher.setOnScaleChangeListener((scaleFactor, focusX, focusY) -> {
            // Each event multiplies in its step factor, so cumulScaleFactor tracks the total zoom
            // since creation.
            cumulScaleFactor *= scaleFactor;
            Log.d(TAG, "scaleFactor " + scaleFactor);
            Log.d(TAG, "cumulScaleFactor " + cumulScaleFactor);
            // With baseline 1, a product of 1.05 differs by 0.05 (not scaled) and 1.2 differs by
            // 0.2 (scaled).
            isScaled = isScaled(scaleExpectedValue, cumulScaleFactor);
            Log.d(TAG, "isScaled " + isScaled(scaleExpectedValue, cumulScaleFactor));
            // setLocked is sent before onScaled, both with the same flag.
            if (context != null) {
                ((PhotoViewCallback) context).setLocked(isScaled);
                ((PhotoViewCallback) context).onScaled(isScaled);
            } else {
                try {
                    context = getContext();
                    ((PhotoViewCallback) context).setLocked(isScaled);
                    ((PhotoViewCallback) context).onScaled(isScaled);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.d(TAG, "Exception " + e.getMessage());
                    Log.d(TAG, "Exception " + e.getMessage());
                }
            }
        });
    }

    private boolean isScaled(final float finalExpectedValue, final float finalValue) {
        Log.d(TAG, "expectedValue:" + finalExpectedValue + " value:" + finalValue + " Math.abs(expectedValue - value):" + Math.abs(finalExpectedValue - finalValue));
        Log.d(TAG, "value Math.abs(expectedValue - value):" + Math.abs(finalExpectedValue - finalValue) + " > 0.1");
        // Strictly greater, so a gap of 0.1 or less counts as not scaled, in either direction.
        return Math.abs(finalExpectedValue - finalValue) > 0.1f;
    }

    /**
     * Null before onCreateView and after onDestroyView.
     */
    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Hosts of this fragment must implement this, since the listeners cast the context to it.
     */
    public interface PhotoViewCallback {

        void setLocked(boolean isLocked);

        void onTap(boolean isScaled);

        void onDrag(boolean isScaled);

        void onScaled(boolean isScaled);
    }
}
