/*
 * Replacement for the androidx.databinding runtime (databinding-runtime is not served here). The
 * data-binding compiler generates this class for an app, adding the app's mappers; written here by
 * hand, it adds each mapper of the app that is in the build.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new app.databinding.SleepDataBinderMapper());
        addMapper(new app.databinding2.AppDataBinderMapper());
    }
}
