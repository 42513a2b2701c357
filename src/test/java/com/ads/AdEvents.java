package com.ads;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.bumptech.glide.Glide;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Records an AdCallback's events by name, a failure as "onFailed code message". */
class AdEvents {

    final List<String> list = new CopyOnWriteArrayList<>();

    @SuppressWarnings("unchecked")
    <T> AdCallback<T> callback() {
        return (AdCallback<T>) Proxy.newProxyInstance(AdCallback.class.getClassLoader(), new Class<?>[]{AdCallback.class},
                (proxy, m, a) -> {
                    if (m.getDeclaringClass() == Object.class) {
                        return m.getName().equals("equals") ? proxy == a[0] : m.getName().equals("hashCode") ? 0 : "AdEvents";
                    }
                    list.add(m.getName().equals("onFailed") ? "onFailed " + a[1] + " " + a[2] : m.getName());
                    return null;
                });
    }

    /** Runs the main looper, its clock going with real time, until done or 10 s pass. */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    /** Waits for an event starting with one of the prefixes. */
    boolean await(String... prefixes) throws InterruptedException {
        return await(() -> list.stream().anyMatch(e -> Arrays.stream(prefixes).anyMatch(e::startsWith)));
    }

    /** Glide is a singleton bound to the application of the test that first used it: a test starts a new one. */
    static void resetGlide() throws Exception {
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }
}
