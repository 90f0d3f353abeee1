package com.app.sic8biaalg;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native body-composition library DeBiaAlgAC8003 (JNI, an Android build only), a Robolectric shadow
 * of Sic8BiaAlgJCLinker named in robolectric.properties. It computes the outputs from the inputs by published formulas:
 * fat-free mass from the whole-body (right hand to right foot) impedance by Sun et al. 2003 (NHANES III BIA equations),
 * fat as weight less fat-free mass; fat-free mass taken as 73.2 % water (Pace and Rathbun 1945), 6.8 % mineral and
 * the rest protein (reference body, Wang et al. 1999); basal metabolism by Katch-McArdle (370 + 21.6 FFM); standard
 * weight at BMI 22. The fat of the limbs and trunk is the body's fat shared 5 % to each arm, 17.5 % to each leg and
 * 55 % to the trunk. Visceral fat, levels and body age are not estimated: 0, and the age given.
 */
@Implements(Sic8BiaAlgJCLinker.class)
public class ShadowSic8BiaAlgJCLinker {

    @Implementation
    protected static void __staticInitializer__() {
        // the native library is not loaded: this shadow is the algorithm
    }

    @Implementation
    protected static Sic8BiaAlgOutInfJClass Sic8BiaAlgJCLink(Sic8BiaAlgInInfJClass in) {
        Sic8BiaAlgOutInfJClass out = new Sic8BiaAlgOutInfJClass();
        float weight = in.getWeight() / 100f;
        float height = in.getHeight() / 10f;
        int r = in.getIMP_RA_RL();
        out.IMP_LA_RA = in.getIMP_LA_RA();
        out.IMP_LA_LL = in.getIMP_LA_LL();
        out.IMP_LA_RL = in.getIMP_LA_RL();
        out.IMP_RA_LL = in.getIMP_RA_LL();
        out.IMP_RA_RL = r;
        out.IMP_LL_RL = in.getIMP_LL_RL();
        out.PhyAge = in.getAge() / 10f;
        if (weight <= 0 || height <= 0 || r <= 0) {
            out.ErrFlag = 1;
            return out;
        }
        float hm = height / 100f;
        float standard = 22 * hm * hm;
        out.BMI = hundredths(weight / (hm * hm));
        out.SBW = hundredths(standard);
        out.BOD = hundredths((weight - standard) / standard * 100);
        float ffm = in.getSex() == 1
                ? -10.678f + 0.262f * weight + 0.652f * height * height / r + 0.015f * r
                : -9.529f + 0.168f * weight + 0.696f * height * height / r + 0.016f * r;
        ffm = Math.max(0, Math.min(weight, ffm));
        float fat = weight - ffm;
        float mineral = 0.068f * ffm;
        out.LBM = hundredths(ffm);
        out.BFR = hundredths(fat / weight * 100);
        out.BWR = hundredths(0.732f * ffm / weight * 100);
        out.BPR = hundredths((ffm - 0.732f * ffm - mineral) / weight * 100);
        out.BMC = hundredths(mineral);
        out.SLM = hundredths(ffm - mineral);
        out.BMR = (short) Math.round(370 + 21.6f * ffm);
        out.LAFC = out.RAFC = hundredths(fat * 0.05f);
        out.LLFC = out.RLFC = hundredths(fat * 0.175f);
        out.BTFC = hundredths(fat * 0.55f);
        return out;
    }

    private static short hundredths(float v) {
        return (short) Math.round(v * 100);
    }
}
