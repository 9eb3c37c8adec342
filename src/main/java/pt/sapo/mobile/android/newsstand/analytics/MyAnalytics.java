package pt.sapo.mobile.android.newsstand.analytics;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import pt.sapo.mobile.android.newsstand.BancaApp;

/**
 * Singleton that sends the app's screens and events to Firebase Analytics.
 */
public class MyAnalytics {

    private static MyAnalytics instance;
    private final FirebaseAnalytics firebaseAnalytics;

    private MyAnalytics() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(BancaApp.instance);
    }

    public static MyAnalytics getInstance() {
        if (instance == null) {
            instance = new MyAnalytics();
        }
        return instance;
    }

    public void appOpen() {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, null);
    }

    public void setScreen(Activity activity, String screenName, String screenClass, String category, String subCategory) {
        setScreen(activity, screenName, screenClass, category, subCategory, null);
    }

    /**
     * Logs a screen view with its category, subcategory and content (a title, producer or query).
     */
    public void setScreen(Activity activity, String screenName, String screenClass, String category, String subCategory, String content) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass);
        bundle.putString("category", category);
        bundle.putString("subcategory", subCategory);
        bundle.putString(FirebaseAnalytics.Param.CONTENT, content);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * Each value is sent as its string form (callers pass strings, or numbers already turned into
     * strings); a null value is sent as null.
     */
    public void addEventWithParamsArray(String event, Map<String, ?> params) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, ?> param : params.entrySet()) {
            bundle.putString(param.getKey(), param.getValue() != null ? param.getValue().toString() : null);
        }
        firebaseAnalytics.logEvent(event, bundle);
    }

    public void addEventWithSingleParam(String event, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        firebaseAnalytics.logEvent(event, bundle);
    }

    /**
     * Records the section ("Covers" or "News") the user is in as a user property.
     */
    public void activeSection(String section) {
        firebaseAnalytics.setUserProperty("active_section", section);
    }
}
