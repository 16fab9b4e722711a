/*
 * Runs one of several unrelated tasks chosen by the constructor used, each working on the object
 * held in target. The view-and-fragment constructor sizes the fragment's list to its root. The h_2
 * constructor clears stored app set ID data after it has expired. The no-argument constructor
 * selects the S1_2 branch, whose target must be assigned before run. The B2 constructor runs a
 * setup sequence on its host.
 */
package app.report

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.RemoteException
import android.util.Log
import android.view.View
import i4.h_2
import u4.B2
import u4.D_2
import u4.I0_2
import u4.L1_2
import u4.Q_2
import u4.R2_2
import u4.S1_2
import u4.U_2
import u4.a0_2
import u4.f2
import u4.j0_2
import u4.l_2
import u4.q0_2
import u4.u0_2
import u4.u2_2
import u4.x0_2

class PairSelector : Runnable {

    // Object the selected task works on; callers of the no-argument constructor set it directly
    @JvmField
    var target: Any? = null

    /**
     * The constructors set kind to 0 for (View, ChartFragment2), 1 for h_2, 2 for none and 3 for
     * (B2, extra). run treats any value other than 0 to 2 as the B2 branch. Each branch casts
     * target, so a missing target or one of the wrong type makes the cast throw.
     */
    @JvmField
    val kind: Int

    constructor() {
        kind = 2
    }

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as ChartFragment2
                val list: View = fragment.binding.recyclerView
                list.getLayoutParams().width = fragment.binding.root.getMeasuredWidth()
                list.getLayoutParams().height = fragment.binding.root.getMeasuredHeight()
            }

            // A last-used time of -1 means none is stored, and nothing is removed. Otherwise the
            // data expires 33696000000 ms after last use. For example, a last-used time of 1,000
            // gives an expiry of 33,696,001,000, and only a current time past that clears the ID
            // and then the time. A failed commit is only logged, with the package name when it is
            // non-empty, and the second removal still runs.
            1 -> {
                val store = target as h_2
                val context: Context = store.a
                val lastUsedTime: Long = h_2.a(context).getLong("app_set_id_last_used_time", -1L)
                val expiryTime: Long = if (lastUsedTime != -1L) {
                    lastUsedTime + 33696000000L
                } else {
                    -1L
                }

                if (expiryTime != -1L && System.currentTimeMillis() > expiryTime) {
                    val bCommitSucceeded: Boolean =
                        h_2.a(context).edit().remove("app_set_id").commit()
                    if (!bCommitSucceeded) {
                        val packageName: String = context.getPackageName().toString()
                        Log.e(
                            "AppSet",
                            if (packageName.isNotEmpty()) "Failed to clear app set ID generated for App $packageName" else "Failed to clear app set ID generated for App "
                        )
                    }

                    val bCommitSucceeded2: Boolean = context.getSharedPreferences("app_set_id_storage", 0)
                        .edit().remove("app_set_id_last_used_time").commit()
                    if (!bCommitSucceeded2) {
                        val packageName2: String = context.getPackageName().toString()
                        Log.e(
                            "AppSet",
                            if (packageName2.isNotEmpty()) "Failed to clear app set ID last used time for App $packageName2" else "Failed to clear app set ID last used time for App "
                        )
                    }
                }
            }

            // When e is null, nothing is sent and only the failure is logged. Otherwise K(false)
            // is passed to r and J runs afterward. A RemoteException from r skips J and is logged.
            2 -> {
                val service = target as S1_2
                val binder: U_2? = service.e
                if (binder == null) {
                    service.j().g.c("Failed to send storage consent settings to service")
                } else {
                    try {
                        binder.r(service.K(false))
                        service.J()
                    } catch (remoteException: RemoteException) {
                        service.j().g.b(remoteException, "Failed to send storage consent settings to the service")
                    }
                }
            }

            else -> {
                // Builds and assigns the host's fields in a fixed order, calling w on most of them
                // right after construction. If host.r and host.s differ, both values are logged. m
                // is set to true in either case.
                val host = target as B2
                host.k().r()
                host.k = u0_2(host)

                val store = l_2(host)
                store.w()
                host.c = store

                val registry = host.O()
                val dependency: x0_2 = host.a
                X3.n_2.i(dependency)
                registry.e = dependency

                host.i = f2(host).apply { w() }

                host.f = R2_2(host).apply { w() }

                host.h = L1_2(host).apply { w() }

                host.e = u2_2(host).apply { w() }

                host.d = j0_2(host)

                if (host.r != host.s) {
                    val logger: a0_2 = host.j()
                    logger.g.a(
                        host.r,
                        host.s,
                        "Not all upload components initialized"
                    )
                }

                host.m = true

                host.k().r()

                val dataStore = host.c
                B2.v(dataStore)
                dataStore.B0()

                val cleanupStore = host.c
                B2.v(cleanupStore)
                cleanupStore.r()
                cleanupStore.v()

                // Stale trigger_uris rows are deleted only when c0() is true and the configured
                // age is nonzero. A row goes when its timestamp lies more than that age away from
                // now in either direction. With now at 10,000 and an age of 3,000, timestamps
                // below 7,000 or above 13,000 are deleted. The count is logged only when it is
                // positive.
                if (cleanupStore.c0()) {
                    val staleAge: Q_2<Long> = D_2.h0
                    if (staleAge.a(null) != 0L) {
                        val database: SQLiteDatabase = cleanupStore.y()
                        (cleanupStore.b as I0_2).n.javaClass
                        val delete: Int =
                            database.delete(
                                "trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                arrayOf(System.currentTimeMillis().toString(), staleAge.a(null).toString())
                            )
                        if (delete > 0) {
                            cleanupStore.j().o.b(delete, "Deleted stale trigger uris. rowsDeleted")
                        }
                    }
                }

                // A stored value of 0 is replaced by the current time, and any other value is
                // kept. D runs last, after all of the setup above.
                if (host.i.i.a() == 0L) {
                    val timestamp: q0_2 = host.i.i

                    host.c().javaClass
                    timestamp.b(System.currentTimeMillis())
                }
                host.D()
            }
        }
    }

    constructor(view: View, fragment: ChartFragment2) : super() {
        kind = 0
        target = fragment
    }

    constructor(store: h_2) : super() {
        kind = 1
        target = store
    }

    constructor(host: B2, extra: N7.m_2) : super() {
        kind = 3
        target = host
    }
}
