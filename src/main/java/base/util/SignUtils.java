package base.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * The app's signing certificate, sent by HeaderInterceptor as the "sign" header.
 */
public class SignUtils {

    /**
     * The encoded first signing certificate of this app, or null when the package has none.
     */
    public static byte[] getCertificate(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures != null && signatures.length > 0) {
                return signatures[0].toByteArray();
            }
        } catch (PackageManager.NameNotFoundException e) {
            //ignore
        }
        return null;
    }

    /**
     * Upper-case hex MD5 of the certificate; "" when there is none.
     */
    public static String getSignature(byte[] certificate) {
        if (certificate == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(certificate);
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02X", b));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
