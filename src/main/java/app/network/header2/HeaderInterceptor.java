/*
 * OkHttp interceptor that rebuilds each outgoing request with app-identity headers before passing
 * it down the chain. The headers are the saved language's short name, a fixed sub-id of 5, the
 * signing-certificate signature, the package name, the version code and a fixed application name.
 */
package app.network.header2;

import android.content.Context;

import app.plus.settings.page.LanguageManager;
import app.util3.AppHolder;
import app.util3.PackageUtils;

import base.util.SignUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Context context = AppHolder.getAppContext();
        // The signature is recomputed from the certificate on every request; nothing is cached
        // between calls.
        String sign = SignUtils.getSignature(SignUtils.getCertificate(context));
        String packageName = context.getPackageName();
        String appVersion = String.valueOf(PackageUtils.getVersionCode(context, packageName));
        // header() replaces any value already set under the same name rather than adding a second
        // one.
        Request newRequest = originalRequest.newBuilder()
                .header("lang", LanguageManager.getSavedLanguage().getShortName())
                .header("sub-id", String.valueOf(5))
                .header("sign", sign)
                .header("package-name", packageName)
                .header("app-version-code", appVersion)
                .header("application-name", "hellomusic")
                .build();
        return chain.proceed(newRequest);
    }
}
