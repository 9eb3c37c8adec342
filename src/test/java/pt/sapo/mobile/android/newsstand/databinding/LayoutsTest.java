/*
 * Finds every generated view-binding class by listing the directory that holds
 * ActivityMainBinding's class file. It runs under Robolectric and calls each class's static
 * inflate with a themed inflater and a throwaway parent. Each exception is collected rather than
 * thrown, so one run reports every layout that fails to inflate.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pt.sapo.mobile.android.newsstand.R;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Each compiled view-binding class inflates its layout and finds every view it binds. */
    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        // The inflater is wrapped in AppTheme so theme attributes in the layouts can resolve.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The directory comes from the class file's URI, which new File only accepts when it is a
        // file: URI.
        File dir = new File(getClass().getClassLoader().getResource(
                ActivityMainBinding.class.getName().replace('.', '/') + ".class").toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (String file : dir.list()) {
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + file.replace(".class", ""));
            // Skips classes whose names end in Binding but are not view bindings.
            if (!ViewBinding.class.isAssignableFrom(type)) {
                continue;
            }
            checked++;
            try {
                // attachToRoot is false, so the FrameLayout only supplies layout parameters and
                // keeps nothing.
                type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, new FrameLayout(inflater.getContext()), false);
            } catch (InvocationTargetException e) {
                // Reflection wraps whatever inflate throws, so getCause() gives the real inflation
                // error.
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        // Guards against an empty scan, which would otherwise pass with an empty failure list.
        assertTrue("bindings found: " + checked, checked > 50);
        assertEquals(new ArrayList<String>(), failures);
    }
}
