package pt.sapo.mobile.android.newsstand.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Dates of editions, headlines and news: the API's date strings in, display strings out.
 */
public class DateUtils {

    /**
     * The API's date form, also used for dates written by the data migration. Parsing reads this
     * prefix only, so seconds fractions or a zone suffix after it are ignored.
     */
    private static final String API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    private static final Locale LOCALE_PT = new Locale("pt", "PT");

    /**
     * Three-letter month prefixes, Portuguese then English, by Calendar month index.
     */
    private static final List<String> MONTHS_PT = Arrays.asList("jan", "fev", "mar", "abr", "mai", "jun", "jul", "ago", "set", "out", "nov", "dez");
    private static final List<String> MONTHS_EN = Arrays.asList("jan", "feb", "mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec");

    /**
     * Returns null when the string is null or not in the API's form.
     */
    public static Date parseStringDate(String date) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(API_DATE_FORMAT, Locale.US).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Edition date of a cover, e.g. "01/06/2021".
     */
    public static String parseDate(Date date) {
        return format(date, "dd/MM/yyyy");
    }

    /**
     * Date and time of a news item, e.g. "01/06/2021 14:05".
     */
    public static String parseNewsDate(Date date) {
        return format(date, "dd/MM/yyyy HH:mm");
    }

    /**
     * Edition date on the headlines screen, e.g. "1 de junho de 2021".
     */
    public static String parseHeadLinesDate(Date date) {
        return format(date, "d 'de' MMMM 'de' yyyy");
    }

    /**
     * An edition is outdated once its expire date has passed.
     */
    public static boolean isEditionOutDated(Date expireDate) {
        return expireDate != null && expireDate.before(new Date());
    }

    /**
     * Seconds since the epoch to the API's date form.
     */
    public static String convertTimeStampIntoDate(int timeStamp) {
        return convertDateObjectIntoString(new Date(timeStamp * 1000L));
    }

    public static String convertDateObjectIntoString(Date date) {
        return new SimpleDateFormat(API_DATE_FORMAT, Locale.US).format(date);
    }

    /**
     * Month name or abbreviation (Portuguese or English, any case) to its Calendar index; -1 when
     * not recognised.
     */
    public static int convertMonthStringToCalendarIndex(String month) {
        String prefix = month.toLowerCase(Locale.ROOT);
        prefix = prefix.substring(0, Math.min(3, prefix.length()));
        int index = MONTHS_PT.indexOf(prefix);
        return index != -1 ? index : MONTHS_EN.indexOf(prefix);
    }

    private static String format(Date date, String pattern) {
        return date != null ? new SimpleDateFormat(pattern, LOCALE_PT).format(date) : "";
    }
}
