package app.network.header2;

import android.content.Context;

import app.plus.settings.page.LanguageManager;
import app.util2.AppContext;

import base.util.SignUtils;

import java.io.IOException;

import k.Interceptor;
import k.Request;
import k.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Context context = AppContext.getContext();
        // Signature, package name and version code are read again for every request; nothing is
        // cached between calls.
        String sign = SignUtils.getSignature(SignUtils.getCertificate(context));
        String packageName = context.getPackageName();
        String appVersion = String.valueOf(SignUtils.getVersionCode(context, packageName));
        Request newRequest = originalRequest.newBuilder()
                .a("lang", LanguageManager.getSavedLanguage().getSavedLanguage())
                .a("sub-id", String.valueOf(5))
                .a("sign", sign)
                .a("package-name", packageName)
                .a("app-version-code", appVersion)
                .a("application-name", "hellomusic")
                .build();
        // Only the rebuilt request goes down the chain; originalRequest itself is left unchanged.
        return chain.proceed(newRequest);
    }
}
