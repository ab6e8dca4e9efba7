/*
 * Holds five static methods with empty bodies. Each takes a q instance first, then an int, a p.a
 * and further arguments, and returns at once without reading any of them.
 */
package com.applovin.exoplayer2.h;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.io.IOException;

@SynthesizedClassV2(kind = 8, versionHash = "7a5b85d3ee2e0991ca3502602e9389a98f55c0576b887125894a7ec03823f8d3")
public final /* synthetic */ class q$_CC {
    public static void $default$a(q mediaEventListener, int i, p.a mediaPeriodId, j loadEventInfo, m mediaLoadData) {
    }

    public static void $default$b(q mediaEventListener, int i, p.a mediaPeriodId, j loadEventInfo, m mediaLoadData) {
    }

    public static void $default$c(q mediaEventListener, int i, p.a mediaPeriodId, j loadEventInfo, m mediaLoadData) {
    }

    /**
     * This overload also takes an IOException and a boolean flag, and ignores them as well.
     */
    public static void $default$a(q mediaEventListener, int i, p.a mediaPeriodId, j loadEventInfo, m mediaLoadData, IOException iOException, boolean z) {
    }

    public static void $default$a(q mediaEventListener, int i, p.a mediaPeriodId, m mediaLoadData) {
    }
}
