package pt.sapo.mobile.android.newsstand.data.remote.clients;

/**
 * The news API's base URL: the system property "newsstand.api.url"; empty gives ApiFactory's
 * default host.
 */
final class BaseUrl {

    static String get() {
        return System.getProperty("newsstand.api.url", "");
    }
}
