/*
 * Static helpers that style the app's views. They map icon-name strings to drawables and tint
 * them, fill a tutorial slide's image, subtitle and text from a scope number, recolour the window
 * status bar between white and light green, drive the news/covers switch, colour a pull-to-refresh
 * spinner and set a constraint dimension ratio. Animators are built by MyAnimationUtils, and these
 * methods pick the start and end values and apply each animated value. The status bar methods act
 * only on API 23 and later, and they overwrite the same decor view system UI flags, so whichever
 * ran last decides the flags.
 */
package pt.sapo.mobile.android.newsstand.utils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pt.sapo.mobile.android.newsstand.BancaApp;
import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager;
import pt.sapo.mobile.android.newsstand.ui.tutorials.TutorialsKt;

public class LayoutUtils {
    //This method sets margin of view
    private static void setMarginToTabs(int i, int numOfTabs, View tab) {
        // The cast needs the tab's layout params to be MarginLayoutParams, or it throws
        // ClassCastException. Margins are raw pixel values, not dp. For three tabs, i=0 gives
        // start 20 and end 10, i=1 gives 10 and 10, and i=2 gives 10 and 20. With a single tab,
        // i=0 matches the first branch, so the tab gets 20 and 10.
        ViewGroup.MarginLayoutParams viewLayout = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
        // To set margin to the first and last element of the list
        if (i == 0) {
            viewLayout.setMarginStart(20);
            viewLayout.setMarginEnd(10);
        } else if (i == numOfTabs - 1) {
            viewLayout.setMarginStart(10);
            viewLayout.setMarginEnd(20);
        } else {
            viewLayout.setMarginStart(10);
            viewLayout.setMarginEnd(10);
        }
    }

    //This method sets the tab icons and its color
    // according to it's state
    public static void setViewIconWithColor(boolean state, String iconImageName, ImageView tabIcon) {
        // The drawable is set first, so the SRC_IN filter recolours whatever icon was picked and
        // keeps only its alpha shape. When state is true the icon turns white; when it is false it
        // turns green.
        setViewIcon(iconImageName, tabIcon);
        if (state)
            tabIcon.setColorFilter(BancaApp.instance.getResources().getColor(android.R.color.white),
                    PorterDuff.Mode.SRC_IN);
        else
            tabIcon.setColorFilter(BancaApp.instance.getResources().getColor(R.color.green),
                    PorterDuff.Mode.SRC_IN);
    }

    //This method sets the tutorial view according to
    // the slide shown
    public static void setScopeData(View tutorialView, int i) {
        // All three ids must exist in tutorialView, or the setters below throw
        // NullPointerException.
        ImageView imageView = tutorialView.findViewById(R.id.tut_image);
        TextView title = tutorialView.findViewById(R.id.tut_sub_title);
        TextView text = tutorialView.findViewById(R.id.tut_text);
        // One slide for each tutorial scope; any other value leaves the three views as they were.
        // The favorites and headline favorites slides share a title.
        switch (i) {
            case TutorialsKt.TUTORIAL_SCOPE_ARCHIVE:
                imageView.setImageResource(R.drawable.tut_archive);
                title.setText(R.string.archive);
                text.setText(R.string.tut_text_news_archive);
                break;
            case TutorialsKt.TUTORIAL_SCOPE_COVERS:
                imageView.setImageResource(R.drawable.tut_covers);
                title.setText(R.string.tut_covers_title);
                text.setText(R.string.tut_text_covers);
                break;
            case TutorialsKt.TUTORIAL_SCOPE_FAVORITES:
                imageView.setImageResource(R.drawable.tut_favorites);
                title.setText(R.string.activity_welcome_message_top_favoritos);
                text.setText(R.string.tut_text_fav_covers);
                break;
            case TutorialsKt.TUTORIAL_SCOPE_NEWS:
                imageView.setImageResource(R.drawable.tut_news);
                title.setText(R.string.tut_news_title);
                text.setText(R.string.tut_text_news);
                break;
            case TutorialsKt.TUTORIAL_HEADLINE_FAVORITE:
                imageView.setImageResource(R.drawable.tut_headline_favorites);
                title.setText(R.string.activity_welcome_message_top_favoritos);
                text.setText(R.string.tut_text_fav_covers_details);
                break;
        }
    }

    //This method sets the image of the given image view
    // according to the image name
    public static void setViewIcon(String iconImageName, ImageView tabIcon) {
        // A null iconImageName throws NullPointerException in the String switch. News and
        // newsstand names for sport and economy share one drawable. Any unknown name, including a
        // wrong case, gets the placeholder.
        switch (iconImageName) {

            //News category icons
            case "ic_cat_noticias_atualidade":
                tabIcon.setImageResource(R.drawable.ic_cat_current);
                break;
            case "ic_cat_noticias_economia":
                tabIcon.setImageResource(R.drawable.ic_cat_economy);
                break;
            case "ic_cat_noticias_desporto":
                tabIcon.setImageResource(R.drawable.ic_cat_sport);
                break;
            case "ic_cat_noticias_favoritos":
                tabIcon.setImageResource(R.drawable.ic_cat_saved);
                break;
            case "ic_cat_noticias_tecnologia":
                tabIcon.setImageResource(R.drawable.ic_cat_tecnology);
                break;
            case "ic_cat_noticias_ultimas":
                tabIcon.setImageResource(R.drawable.ic_cat_recent);
                break;
            case "ic_cat_noticias_vida":
                tabIcon.setImageResource(R.drawable.ic_cat_health);
                break;

            //Newsstand category icons
            case "ic_cat_banca_generalista":
                tabIcon.setImageResource(R.drawable.ic_cat_general);
                break;
            case "ic_cat_banca_desporto":
                tabIcon.setImageResource(R.drawable.ic_cat_sport);
                break;
            case "ic_cat_banca_economia":
                tabIcon.setImageResource(R.drawable.ic_cat_economy);
                break;
            case "ic_cat_banca_revistas":
                tabIcon.setImageResource(R.drawable.ic_cat_magazines);
                break;
            case "ic_cat_banca_internacional":
                tabIcon.setImageResource(R.drawable.ic_cat_international);
                break;
            case "ic_cat_banca_lusofonia":
                tabIcon.setImageResource(R.drawable.ic_cat_lusofonia);
                break;
            case "ic_cat_banca_local":
                tabIcon.setImageResource(R.drawable.ic_cat_local);
                break;
            case "ic_cat_banca_favoritos":
                tabIcon.setImageResource(R.drawable.ic_cat_favorites);
                break;
            default:
                tabIcon.setImageResource(R.drawable.ic_sapo_placeholder);
                break;
        }
    }

    // This method sets the status bar color to green
    // with an animation effect
    public static void setStatusBarToGreen(Activity activity) {
        // On API levels below 23 the method does nothing and the status bar keeps its current
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();

            // setStatusBarColor only takes effect when the window draws its own system bar
            // backgrounds, so this flag is set before the animation writes colours.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // The animator interpolates from white to light green over the duration read from
            // resources. It does nothing by itself until the listener below copies each value to
            // the bar.
            ValueAnimator colorAnimation = MyAnimationUtils.getColorTransition(
                    ContextCompat.getColor(activity, R.color.white),
                    ContextCompat.getColor(activity, R.color.light_green),
                    BancaApp.instance.getResources().getInteger(R.integer.status_bar_to_green_duration));

            // ArgbEvaluator produces boxed Integer ARGB values, hence the cast. The window is
            // looked up on each frame.
            colorAnimation.addUpdateListener(animator ->
                    activity.getWindow().setStatusBarColor((Integer) animator.getAnimatedValue()));

            colorAnimation.start();

            // This replaces the whole visibility flag set with LAYOUT_STABLE alone. That clears
            // the LIGHT_STATUS_BAR flag set by setStatusBarToWhite, so the status bar icons go
            // back to their light look over the green bar.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    // This method sets the status bar color to green
    // without an animation effect
    public static void setStatusBarToGreenNoAnimation(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The final light green is applied at once, the same end value the animated version
            // reaches.
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.light_green));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }


    // This method sets the status bar color to white
    // with an animation effect
    public static void setStatusBarToWhite(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // LIGHT_STATUS_BAR needs API 23 and turns the status bar icons dark for the white
            // background. It is set before the fade starts, so the icons change at once while the
            // colour moves from light green to white. It also replaces any other flags, such as
            // LAYOUT_STABLE.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            ValueAnimator colorAnimation = MyAnimationUtils.getColorTransition(
                    ContextCompat.getColor(activity, R.color.light_green),
                    ContextCompat.getColor(activity, R.color.white),
                    BancaApp.instance.getResources().getInteger(R.integer.status_bar_to_white_duration));

            colorAnimation.addUpdateListener(animator -> activity.getWindow().setStatusBarColor((Integer) animator.getAnimatedValue()));

            colorAnimation.start();
        }
    }

    // This method manages what happens to the switch
    // between news and covers when it's touched/clicked
    public static void switchStateChange(Context c, String section, LinearLayout switchView, TextView news,
                                         TextView covers, float fromPosition, float toPosition, int duration) {
        // Only the exact News enum name picks the first branch, and any other section goes to the
        // covers branch. A null section throws NullPointerException. In both branches the label of
        // the chosen section fades to white and the other label fades to green, so for News the
        // news text ends white and the covers text ends green.
        if (section.equals(SharedPrefsManager.ActiveDrawerSection.News.name())) {
            MyAnimationUtils.textChangeColorAnimation(c, news, R.color.green, R.color.white);
            MyAnimationUtils.textChangeColorAnimation(c, covers, R.color.white, R.color.green);
        } else {
            MyAnimationUtils.textChangeColorAnimation(c, news, R.color.white, R.color.green);
            MyAnimationUtils.textChangeColorAnimation(c, covers, R.color.green, R.color.white);
        }
        // The slide runs for the given duration with a linear interpolator. The two colour fades
        // set no duration, so they use the animator default and may finish before or after the
        // slide.
        MyAnimationUtils.translationAnimation(switchView, duration, "translationX", fromPosition, toPosition);

    }

    // This method sets the colour of the swipe container
    // (refresh view) to green
    public static void setColorScheme(SwipeRefreshLayout swipeContainer) {
        // The spinner cycles through these four colours in this order.
        swipeContainer.setColorSchemeResources(R.color.lighter_green, R.color.light_green,
                R.color.colorPrimary, R.color.dark_green);
    }

    // This method sets the ratio of the given constraintLayout view
    public static void setRatio(int widthRatio, int heightRatio, ConstraintSet constraintSet,
                                ConstraintLayout constraintLayout, int componentId){
        // Each int is written as a decimal number, so widthRatio 16 and heightRatio 9 give "16:9".
        String dimRatio = String.format("%d:%d", widthRatio, heightRatio);

        // Cloning copies the layout's current constraints into the set first, so applying it
        // changes only this component's ratio. The same constraintSet object is overwritten on
        // every call.
        constraintSet.clone(constraintLayout);
        constraintSet.setDimensionRatio(componentId, dimRatio);
        constraintSet.applyTo(constraintLayout);
    }
}
