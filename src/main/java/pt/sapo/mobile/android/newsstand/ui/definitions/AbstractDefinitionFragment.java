/*
 * Base fragment that writes the app title into a given TextView, adding the installed version name
 * when it can be read. The version comes from the package manager's info for this app's own
 * package.
 */
package pt.sapo.mobile.android.newsstand.ui.definitions;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import pt.sapo.mobile.android.newsstand.R;

public abstract class AbstractDefinitionFragment extends Fragment {

    static String APP_VERSION = "app_version";

    protected void setAppVersion(TextView view) {
        String version = getAppVersion();
        // An empty string means the version lookup failed, so only the title is shown; otherwise
        // the text is the title, the version label and the version, joined by single spaces.
        if (!version.equals("")) {
            String appTitle = getContext().getResources().getString(R.string.app_name_action_bar);
            String versionString = getContext().getResources().getString(R.string.version);
            view.setText(appTitle + " " + versionString + " " + version);

        } else {
            String appTitle = getContext().getResources().getString(R.string.app_name_action_bar);
            view.setText(appTitle);
        }
    }

    private String getAppVersion() {
        try {
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return "";
        }
    }

}
