/*
 * Holds constants shared across the app for categories, sections, fragment transitions and
 * widgets. The widget setup adapters take CATEGORY_NAME_SEPARATOR from here to join a category
 * title with a subcategory title into one description.
 */
package pt.sapo.mobile.android.newsstand.data;

public class Constants {

    public static final int SAVED = 0;

    public static final int FAVORITES = 0;
    public static final int GENERALIST = 1;

    //Fragment transition duration
    public static final int FRAGMENT_TRANSACTION_DURATION = 350;

    public static final int NEWSPAPER_DETAILS = 5000;

    public static final String CATEGORY = "category";
    public static final String SECTION = "section";

    public static final String CATEGORY_SAVED = "Guardados";
    public static final String CATEGORY_FAVORITES = "Favoritos";

    // Category name separator
    public static final String CATEGORY_NAME_SEPARATOR = " • ";

    public static final String PUB_TAG = "Home View";


    // Widget constants
    public static final int WIDGET_PAGE = 45;
    public static final int WIDGET_FAVORITES_PAGE = 100;
    public static final int WIDGET_SKIP = 0;

}
