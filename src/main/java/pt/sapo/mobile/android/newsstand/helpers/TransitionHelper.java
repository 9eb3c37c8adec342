/*
 * Reaches by reflection into the private static running-transitions store of androidx
 * TransitionManager and drops the entry keyed by an activity's decor view. The store is a
 * thread-local weak reference to a map, so only the calling thread's map is touched, and the
 * method returns early if that map is absent or already cleared.
 */
package pt.sapo.mobile.android.newsstand.helpers;

import android.app.Activity;
import android.util.ArrayMap;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class TransitionHelper {
    /**
     * Removes the activity's decor view from TransitionManager.sRunningTransitions.
     * @param activity whose decor view is removed
     */
    public static void removeActivityFromTransitionManager(Activity activity) {
        try {
            Field runningTransitionsField = TransitionManager.class.getDeclaredField("sRunningTransitions");
            if (!runningTransitionsField.isAccessible()) {
                runningTransitionsField.setAccessible(true);
            }

            ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>> runningTransitions =
                    (ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>>) runningTransitionsField.get(TransitionManager.class);
            if (runningTransitions.get() == null || runningTransitions.get().get() == null) {
                return;
            }

            ArrayMap<ViewGroup, ArrayList<Transition>> map = runningTransitions.get().get();
            map.remove(activity.getWindow().getDecorView());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
