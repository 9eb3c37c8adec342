// Stand-in for PhotoView's PhotoViewAttacher (the library is not served): pinch, double-tap and drag zoom of an ImageView through its matrix.
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    public interface OnPhotoTapListener {
        /** x and y are the tap's position across the photo, from 0 to 1. */
        void onPhotoTap(ImageView view, float x, float y);
    }

    public interface OnViewDragListener {
        void onDrag(float dx, float dy);
    }

    public interface OnScaleChangedListener {
        void onScaleChange(float scaleFactor, float focusX, float focusY);
    }

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private float minScale = 1.0f;
    private float midScale = 1.75f;
    private float maxScale = 3.0f;
    private OnPhotoTapListener photoTapListener;
    private OnViewDragListener viewDragListener;
    private OnScaleChangedListener scaleChangeListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        if (imageView instanceof PhotoView) ((PhotoView) imageView).setAttacher(this);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scaleDetector.isInProgress()) return false;
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                if (viewDragListener != null) viewDragListener.onDrag(-distanceX, -distanceY);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Steps through medium, maximum and back to minimum scale.
                float scale = getScale();
                float target = scale < midScale ? midScale : scale < maxScale ? maxScale : minScale;
                // This stub jumps straight to the next scale on a double tap, while PhotoView
                // animates the zoom.
                scaleBy(target / scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Only the photo-tap listener hears of a single tap here; PhotoView also notifies
                // its view-tap listener.
                RectF rect = getDisplayRect();
                if (photoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    photoTapListener.onPhotoTap(PhotoViewAttacher.this.imageView,
                            (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                }
                return true;
            }
        });
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        update();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public void setOnViewDragListener(OnViewDragListener listener) {
        viewDragListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        scaleChangeListener = listener;
    }

    public float getScale() {
        suppMatrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    public float getMediumScale() {
        return midScale;
    }

    public void setMinimumScale(float minimumScale) {
        if (minimumScale >= midScale) {
            throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom.");
        }
        minScale = minimumScale;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        // This stub silently ignores a request for MATRIX, unlike PhotoView, which throws
        // IllegalStateException because it does not support that scale type.
        if (scaleType != this.scaleType && scaleType != ImageView.ScaleType.MATRIX) {
            this.scaleType = scaleType;
            update();
        }
    }

    /** Fits the current drawable again and drops any zoom and move. */
    public void update() {
        suppMatrix.reset();
        Drawable drawable = imageView.getDrawable();
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            switch (scaleType) {
                case FIT_XY: baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL); break;
                case FIT_START: baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.START); break;
                case FIT_END: baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.END); break;
                // CENTER, CENTER_CROP and CENTER_INSIDE all fall through to a centred fit in this
                // stub, unlike PhotoView, which crops to fill for CENTER_CROP and does not enlarge
                // the photo for CENTER or CENTER_INSIDE.
                default: baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
            }
        }
        applyMatrix();
    }

    /** Stops acting on the view, once another attacher takes it over. */
    void detach() {
        imageView.removeOnLayoutChangeListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches go only to the two detectors here, so a drag ends without the fling that
        // PhotoView adds.
        if (imageView.getDrawable() == null) return false;
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) update();
    }

    private void scaleBy(float factor, float focusX, float focusY) {
        // The factor is cut so the scale stays within the minimum and maximum.
        float scale = getScale();
        factor = Math.max(minScale / scale, Math.min(maxScale / scale, factor));
        suppMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
        if (scaleChangeListener != null) scaleChangeListener.onScaleChange(factor, focusX, focusY);
    }

    private RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) return null;
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    /** Keeps the photo centred where smaller than the view and its edges at the view's edges where larger, then shows it. */
    private void applyMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
            int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
            suppMatrix.postTranslate(boundDelta(rect.left, rect.right, viewWidth), boundDelta(rect.top, rect.bottom, viewHeight));
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
        } else {
            drawMatrix.reset();
        }
        imageView.setImageMatrix(drawMatrix);
    }

    private static float boundDelta(float start, float end, int size) {
        if (end - start <= size) return (size - (end - start)) / 2 - start;
        if (start > 0) return -start;
        if (end < size) return size - end;
        return 0;
    }
}
