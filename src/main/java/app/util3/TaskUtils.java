package app.util3;

import java.util.concurrent.TimeUnit;

public class TaskUtils {

    /**
     * Accepts null, and calls a() only while b() is false, so repeated calls do nothing more.
     */
    public static void dispose(p.l_2 disposable) {
        if (disposable != null && !disposable.b()) {
            disposable.a();
        }
    }

    /**
     * The error and completion handlers are empty, so failures are dropped silently.
     */
    public static p.l_2 runTimer(long duration, final Runnable run) {
        return p.e_2.b(duration, TimeUnit.MILLISECONDS)
                .a(p.m.b.a_2.b())
                .a(new p.k_2<Long>() {
                    @Override
                    public void c() {}

                    @Override
                    public void a(Long aLong) {
                        run.run();
                    }

                    @Override
                    public void a(Throwable throwable) {}
                });
    }

    public static p.l_2 runDelayed(long delay, final Runnable run) {
        return p.e_2.a("").a(delay, TimeUnit.MILLISECONDS).a(p.m.b.a_2.b()).c(new p.o.b_2<String>() {
            @Override
            public void call(String s) {
                run.run();
            }
        });
    }

    /**
     * run is called from the subscriber after .a(p.m.b.a_2.b()), the same switch runDelayed uses.
     */
    public static p.l_2 runAsync(final Runnable run) {
        return p.e_2.a("").b(p.t.a_2.d()).a(p.m.b.a_2.b()).c(new p.o.b_2<String>() {
            @Override
            public void call(String s) {
                run.run();
            }
        });
    }
}
