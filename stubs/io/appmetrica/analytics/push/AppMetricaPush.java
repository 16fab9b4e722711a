/*
 * Stand-in for io.appmetrica.analytics:push (AppMetricaPush), which no registry serves here.
 * Push delivery needs the AppMetrica push service and a device; this stand-in keeps only the
 * activation call the application makes, and does nothing with it.
 */
package io.appmetrica.analytics.push;

import android.content.Context;

public final class AppMetricaPush {

    private AppMetricaPush() {
    }

    public static void activate(Context context) {
    }
}
