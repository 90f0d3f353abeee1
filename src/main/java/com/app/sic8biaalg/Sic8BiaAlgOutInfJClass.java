package com.app.sic8biaalg;

/**
 * Output of the body-composition algorithm (Sic8BiaAlgJCLinker.Sic8BiaAlgJCLink): masses and rates in hundredths
 * (BFR 2350 is 23.50 %), the basal metabolic rate in kcal, levels per indicator and the impedances it used.
 * The algorithm fills the fields.
 */
public class Sic8BiaAlgOutInfJClass {
    int BIA_ALG_VERSION_ID;
    byte ErrFlag;
    short BFR;
    short SLM;
    short BMC;
    short BWR;
    short BPR;
    short VFR;
    short SMC;
    short BMI;
    short SBW;
    short BMR;
    short WHR;
    short WHTR;
    short FSCMI;
    short BSI;
    short LAFC;
    short RAFC;
    short LLFC;
    short RLFC;
    short BTFC;
    short LASM;
    short RASM;
    short LLSM;
    short RLSM;
    short BTSM;
    short BPM;
    short BOD;
    short LBM;
    float PhyAge;
    byte bfw_l;
    byte bfr_l;
    byte bfc_la_l;
    byte bfc_ra_l;
    byte bfc_ll_l;
    byte bfc_rl_l;
    byte bfc_bt_l;
    byte slm_l;
    byte bmc_l;
    byte bwr_l;
    byte bpr_l;
    byte vfr_l;
    byte smc_l;
    byte smc_la_l;
    byte smc_ra_l;
    byte smc_ll_l;
    byte smc_rl_l;
    byte smc_bt_l;
    byte bmi_l;
    byte bmr_l;
    byte bodyType;
    byte bod_l;
    byte whr_l;
    byte fscmi_l;
    short[] bfw_l_dp;
    short[] bod_l_dp;
    short[] bfr_l_dp;
    short[] slm_l_dp;
    short[] bmc_l_dp;
    short[] bwr_l_dp;
    short[] bpr_l_dp;
    short[] vfr_l_dp;
    short[] smc_l_dp;
    short[] bmi_l_dp;
    short[] bmr_l_dp;
    short[] whr_l_dp;
    short[] fscmi_l_dp;
    int IMP_LA_RA;
    int IMP_LA_LL;
    int IMP_LA_RL;
    int IMP_RA_LL;
    int IMP_RA_RL;
    int IMP_LL_RL;

    public int getBIA_ALG_VERSION_ID() {
        return BIA_ALG_VERSION_ID;
    }

    public byte getErrFlag() {
        return ErrFlag;
    }

    public short getBFR() {
        return BFR;
    }

    public short getSLM() {
        return SLM;
    }

    public short getBMC() {
        return BMC;
    }

    public short getBWR() {
        return BWR;
    }

    public short getBPR() {
        return BPR;
    }

    public short getVFR() {
        return VFR;
    }

    public short getSMC() {
        return SMC;
    }

    public short getBMI() {
        return BMI;
    }

    public short getSBW() {
        return SBW;
    }

    public short getBMR() {
        return BMR;
    }

    public short getWHR() {
        return WHR;
    }

    public short getWHTR() {
        return WHTR;
    }

    public short getFSCMI() {
        return FSCMI;
    }

    public short getBSI() {
        return BSI;
    }

    public short getLAFC() {
        return LAFC;
    }

    public short getRAFC() {
        return RAFC;
    }

    public short getLLFC() {
        return LLFC;
    }

    public short getRLFC() {
        return RLFC;
    }

    public short getBTFC() {
        return BTFC;
    }

    public short getLASM() {
        return LASM;
    }

    public short getRASM() {
        return RASM;
    }

    public short getLLSM() {
        return LLSM;
    }

    public short getRLSM() {
        return RLSM;
    }

    public short getBTSM() {
        return BTSM;
    }

    public short getBPM() {
        return BPM;
    }

    public short getBOD() {
        return BOD;
    }

    public short getLBM() {
        return LBM;
    }

    public float getPhyAge() {
        return PhyAge;
    }

    public byte getBfw_l() {
        return bfw_l;
    }

    public byte getBfr_l() {
        return bfr_l;
    }

    public byte getBfc_la_l() {
        return bfc_la_l;
    }

    public byte getBfc_ra_l() {
        return bfc_ra_l;
    }

    public byte getBfc_ll_l() {
        return bfc_ll_l;
    }

    public byte getBfc_rl_l() {
        return bfc_rl_l;
    }

    public byte getBfc_bt_l() {
        return bfc_bt_l;
    }

    public byte getSlm_l() {
        return slm_l;
    }

    public byte getBmc_l() {
        return bmc_l;
    }

    public byte getBwr_l() {
        return bwr_l;
    }

    public byte getBpr_l() {
        return bpr_l;
    }

    public byte getVfr_l() {
        return vfr_l;
    }

    public byte getSmc_l() {
        return smc_l;
    }

    public byte getSmc_la_l() {
        return smc_la_l;
    }

    public byte getSmc_ra_l() {
        return smc_ra_l;
    }

    public byte getSmc_ll_l() {
        return smc_ll_l;
    }

    public byte getSmc_rl_l() {
        return smc_rl_l;
    }

    public byte getSmc_bt_l() {
        return smc_bt_l;
    }

    public byte getBmi_l() {
        return bmi_l;
    }

    public byte getBmr_l() {
        return bmr_l;
    }

    public byte getBodyType() {
        return bodyType;
    }

    public byte getBod_l() {
        return bod_l;
    }

    public byte getWhr_l() {
        return whr_l;
    }

    public byte getFscmi_l() {
        return fscmi_l;
    }

    public short[] getBfw_l_dp() {
        return bfw_l_dp;
    }

    public short[] getBod_l_dp() {
        return bod_l_dp;
    }

    public short[] getBfr_l_dp() {
        return bfr_l_dp;
    }

    public short[] getSlm_l_dp() {
        return slm_l_dp;
    }

    public short[] getBmc_l_dp() {
        return bmc_l_dp;
    }

    public short[] getBwr_l_dp() {
        return bwr_l_dp;
    }

    public short[] getBpr_l_dp() {
        return bpr_l_dp;
    }

    public short[] getVfr_l_dp() {
        return vfr_l_dp;
    }

    public short[] getSmc_l_dp() {
        return smc_l_dp;
    }

    public short[] getBmi_l_dp() {
        return bmi_l_dp;
    }

    public short[] getBmr_l_dp() {
        return bmr_l_dp;
    }

    public short[] getWhr_l_dp() {
        return whr_l_dp;
    }

    public short[] getFscmi_l_dp() {
        return fscmi_l_dp;
    }

    public int getIMP_LA_RA() {
        return IMP_LA_RA;
    }

    public int getIMP_LA_LL() {
        return IMP_LA_LL;
    }

    public int getIMP_LA_RL() {
        return IMP_LA_RL;
    }

    public int getIMP_RA_LL() {
        return IMP_RA_LL;
    }

    public int getIMP_RA_RL() {
        return IMP_RA_RL;
    }

    public int getIMP_LL_RL() {
        return IMP_LL_RL;
    }
}
