/*
 * Turns a string into the lowercase hexadecimal MD5 digest of its bytes. If MD5 is unavailable, it
 * reports the exception to Crashlytics and returns an empty string.
 */
package pt.sapo.mobile.android.newsstand.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringUtils {

    //This method creates a MD5 code from a string
    public static String convertToMd5(String title) {

        String input = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, and a null title throws
            // NullPointerException.
            md.update(title.getBytes());
            byte[] messageDigest = md.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte message : messageDigest) {
                // Masking with 0xff turns a negative byte into 0–255. The padding keeps two
                // characters per byte, so 0x0a gives "0a" and the result is 32 characters.
                String h = Integer.toHexString(0xff & message);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return input;
    }
}
