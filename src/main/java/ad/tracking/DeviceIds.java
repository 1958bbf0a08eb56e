/*
 * Produces a device id and stores it in shared preferences under one key. fetchDeviceId runs on a
 * new thread and tries three sources in order: the advertising id with dashes stripped, then the
 * SHA-1 of the Android ID, then a SHA-1 fingerprint built from Build fields. It saves the first
 * one that is available. The lookups return null instead of throwing, so each step can fall
 * through to the next.
 */
package ad.tracking;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import ad.log.AdLog;

public class DeviceIds {

    public static void saveDeviceId(Context context, String deviceId){

        writeDeviceIdPrefs(context,deviceId);
    }

    public static String getHashedAndroidId(Context context) {
        return readHashedAndroidId(context);
    }




    /**
     * Blank ids and any exception, such as Play services being absent, both yield null.
     */
    public static String fetchAdvertisingId(Context context) {
        String id = null;
        try {
            id = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext()).getId();
            if (id != null && !"".equals(id)) {
                return id;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String readHashedAndroidId(Context context) {
        String id;
        String androidId;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId != null && !"".equals(androidId)) {
                id = androidId;
                if (!"".equals(id)) {
                    androidId = sha1Hex(id);
                    return androidId;
                } else {
                    return null;
                }
            }else {
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The work runs on a new thread because the advertising id lookup blocks and may not run on
     * the main thread; the save happens later, and callers get no result or completion signal.
     */
    public static void fetchDeviceId(final Context context){

        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String adId = getAdvertisingId(context);
                    AdLog.log(""+android.os.Build.MODEL);
                    AdLog.log(""+adId);
                    if (adId != null) {
                        DeviceIds.saveDeviceId(context, ""+adId.replaceAll("-",""));
                    }else {
                        String androidId = getHashedAndroidId(context);
                        AdLog.log("Android ID："+androidId);
                        if (androidId != null) {
                            DeviceIds.saveDeviceId(context, "" + androidId);
                        }else {
                            DeviceIds.saveDeviceId(context, "" + getFallbackDeviceId());
                        }

                    }

                }
            }).start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getAdvertisingId(final Context context) {
        return fetchAdvertisingId(context);
    }

    /**
     * The joined hardware and version fields are hashed to 40 hex chars, then serial and
     * fingerprint are appended and the whole string is hashed again. If a field read throws,
     * whatever was appended so far is hashed.
     */
    public static String buildDeviceFingerprint() {
        StringBuilder builder = new StringBuilder();

        try {
            // hardware fields are hashed first, then serial and fingerprint are appended
            builder.append(sha1Hex(Build.BRAND + Build.BOARD + Build.DEVICE + Build.DISPLAY + Build.MANUFACTURER + Build.HARDWARE + Build.MODEL + Build.ID + Build.PRODUCT + Build.ID + Build.VERSION.INCREMENTAL + Build.VERSION.RELEASE + Build.VERSION.SDK_INT));
            builder.append(Build.SERIAL );
            builder.append(Build.FINGERPRINT );

        } catch (Exception e) {
            e.printStackTrace();
        }

        return sha1Hex(builder.toString());
    }

    public static String getFallbackDeviceId() {

       return buildDeviceFingerprint();
    }

    /**
     * A SHA-1 digest is 20 bytes, giving 40 lowercase hex characters, and Formatter prints a
     * negative Byte as unsigned, so -1 becomes "ff". Missing UTF-8 or SHA-1 support returns the
     * empty string instead, and a null value throws NullPointerException.
     */
    public static String sha1Hex(String value) {


        StringBuilder str = new StringBuilder();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            byte[] digest = messageDigest.digest(value.getBytes("UTF-8"));

            for (byte b : digest) {
                str.append(String.format("%02x", Byte.valueOf(b)));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return  "";
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return  "";
        }
        return str.toString();
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk asynchronously, and each
     * save replaces the previous id under the same key.
     */
    public static  void writeDeviceIdPrefs(Context context, String str) {
        context.getSharedPreferences("widget_base_utils_lib", 0).edit().putString("device_id", str).apply();
    }

}
