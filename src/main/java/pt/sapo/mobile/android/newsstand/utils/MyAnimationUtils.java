/*
 * Small factories that build and start property animators for views. They cover translating a view
 * along a named axis, fading a TextView's colour, sliding the bottom bar out and in with a
 * visibility change, sliding a fab and then setting its visibility, rotating, moving the header in
 * or out, and building a colour ValueAnimator that the caller starts. hideBottomBar acts only on a
 * VISIBLE view and showBottomBar only on a GONE one. As a pair they move the bar between
 * translationY 0 and the toolbar height.
 */
package pt.sapo.mobile.android.newsstand.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pt.sapo.mobile.android.newsstand.BancaApp;
import pt.sapo.mobile.android.newsstand.R;

public class MyAnimationUtils {

    /**
     * Any value that is not positive, such as -1, makes the header animations fall back to the
     * resource default duration.
     */
    public static final int USE_DEFAULT_DURATION = -1;

    //This method animates the translation of an object (view)
    public static void translationAnimation(View view, int duration, String translation, float from, float to) {
        // The property is found by name through its setter, so translation must name a float
        // property such as "translationX" or "translationY".
        ObjectAnimator objectAnimator = ObjectAnimator
                .ofFloat(view, translation,
                        from, to );
        objectAnimator.setDuration(duration);

        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }

    //This method animates the color of the text
    public static void textChangeColorAnimation(Context c, TextView view, int fromColor, int toColor) {
        // fromColor and toColor are colour resource ids, resolved here to ARGB ints. Without
        // ArgbEvaluator the packed ints would be interpolated as plain numbers and produce
        // unrelated colours between the ends. No duration is set, so the animator default applies.
        ObjectAnimator colorFade = ObjectAnimator.ofInt(view, "textColor", new int[] {
                c.getResources().getColor(fromColor), c.getResources().getColor(toColor)
        });
        colorFade.setEvaluator(new ArgbEvaluator());
        colorFade.start();
    }

    //This method adds an animation to the bottomToolBar
    //and sets its visibility to gone after the animation ends
    public static void hideBottomBar(Context context, View view, int duration) {
        // Only a VISIBLE bar is animated. A bar that is already hidden or GONE is left alone. The
        // bar slides down from translationY 0 by one toolbar height.
        if (view.getVisibility() == View.VISIBLE) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                    view,
                    "translationY",
                    0,
                    context.getResources().getDimension(R.dimen.toolbar_height)
            );
            objectAnimator.setDuration(duration);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.start();

            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    // GONE removes the bar from layout. Its translationY stays at the toolbar
                    // height, the start point showBottomBar animates back from.
                    view.setVisibility(View.GONE);
                }
            });
        }
    }

    //This method adds an animation to the scope fabs(covers, etc...)
    //and sets its visibility after the animation ends
    public static void toggleFabVisibilityAnimation(final View view, int duration, float fromX,
                                                    float toX, int newVisibility) {
        // Visibility is not checked first, so newVisibility is applied when the slide ends
        // whatever the view's state was.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", fromX, toX );
        objectAnimator.setDuration(duration);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(newVisibility);
            }
        });
    }

    //This method adds an animation to the bottomToolBar
    //and sets its visibility to visible
    public static void showBottomBar(Context context, View view, int duration) {
        // The bar becomes VISIBLE at once, and the slide from one toolbar height down to 0 then
        // brings it into place.
        if (view.getVisibility() == View.GONE) {
            translationAnimation(
                    view,
                    duration,
                    "translationY",
                    context.getResources().getDimension(R.dimen.toolbar_height),
                    0);

            view.setVisibility(View.VISIBLE);
        }
    }


    //This method animates the rotation of an object (view)
    public static void rotateView(View view, float rotation) {
        // The rotation is an absolute angle in degrees, not an offset. Calling this twice with 180
        // leaves the view at 180.
        view.animate()
                .rotation(rotation)
                .start();
    }

    //This method animates the header
    public static void headerEnterAnimation(ViewGroup titleBar, FloatingActionButton topBtn, TextView title,
                                             int aniDuration){
        AnimatorSet headerAnimator = new AnimatorSet();
        // A positive aniDuration is used as given, and zero or a negative value takes the header
        // default from resources.
        int  duration = aniDuration > 0? aniDuration
                : BancaApp.instance.getResources().getInteger(R.integer.header_default_duration);

        // setY and setX set an absolute position by adjusting translation. For a title bar whose
        // layout top is 0, translationY becomes -150. Each view then animates its translation back
        // to 0, its laid-out spot.
        titleBar.setY(-150);
        topBtn.setY(-100);
        title.setX(-150);

        headerAnimator.playTogether(
                ObjectAnimator.ofFloat(titleBar, "translationY", 0).setDuration(duration),
                ObjectAnimator.ofFloat(title, "translationX", 0).setDuration(duration),
                ObjectAnimator.ofFloat(topBtn, "translationY", 0).setDuration(duration)
        );

        headerAnimator.start();
    }

    /**
     * Moves the title bar and button up by 150 pixels and the title left by 150, all from wherever
     * they are now and over the same duration, the reverse of headerEnterAnimation. A non-positive
     * aniDuration takes the resource default.
     */
    public static void headerExitAnimation(ViewGroup titleBar, FloatingActionButton topBtn, TextView title,
                                            int aniDuration){
        AnimatorSet headerAnimator = new AnimatorSet();
        int  duration = aniDuration > 0? aniDuration
                : BancaApp.instance.getResources().getInteger(R.integer.header_default_duration);

        headerAnimator.playTogether(
                ObjectAnimator.ofFloat(titleBar, "translationY", -150).setDuration(duration),
                ObjectAnimator.ofFloat(title, "translationX", -150).setDuration(duration),
                ObjectAnimator.ofFloat(topBtn, "translationY", -150).setDuration(duration)
        );

        headerAnimator.start();
    }

    public static ValueAnimator getColorTransition(int startColor, int endColor, int duration){
        // Colours are boxed Integer values blended per ARGB channel. setDuration returns the same
        // animator unstarted, so the caller must add an update listener and call start.
        ValueAnimator colorAnimator = ValueAnimator.ofObject( new ArgbEvaluator(), startColor, endColor);
        return colorAnimator.setDuration(duration);
    }
}
