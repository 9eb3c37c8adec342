/*
 * Runtime exception whose message is not stored: getMessage reads the localized network error
 * string from the app's resources on each call.
 */
package pt.sapo.mobile.android.newsstand.data.remote.exceptions;

import pt.sapo.mobile.android.newsstand.BancaApp;
import pt.sapo.mobile.android.newsstand.R;

public class NoConnectionException extends RuntimeException {

    @Override
    public String getMessage() {
        return BancaApp.instance.getResources().getString(R.string.network_error);
    }
}
