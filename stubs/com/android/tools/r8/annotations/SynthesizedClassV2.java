// Stand-in for R8's SynthesizedClassV2 marker annotation, which no registry serves; it is kept
// by the decompiled com.applovin.exoplayer2.h.q$_CC class.
package com.android.tools.r8.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface SynthesizedClassV2 {
    int kind();

    String versionHash();
}
