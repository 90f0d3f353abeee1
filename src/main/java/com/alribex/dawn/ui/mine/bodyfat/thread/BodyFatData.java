/*
 * Decodes hex-string frames from a body-fat scale and feeds them to the Sic8 BIA algorithm.
 * parsingProcess reads only the status byte and weight of an in-progress frame and posts that
 * weight on the EventBus. parsingData reads a full frame with six impedances, stores the built
 * algorithm input in BodyFatConstant and posts a result message. getResultData must run after
 * parsingData: it takes that stored input, adds sex, age and height from the entity, runs the
 * algorithm and copies the outputs into the entity. The last full frame string is also kept in a
 * static field for getStr.
 */
package com.alribex.dawn.ui.mine.bodyfat.thread;

import com.app.sic8biaalg.Sic8BiaAlgInInfJClass;
import com.app.sic8biaalg.Sic8BiaAlgJCLinker;
import com.app.sic8biaalg.Sic8BiaAlgOutInfJClass;
import com.alribex.dawn.ui.mine.bodyfat.dialogfragment.entity.WeightEntity;
import com.alribex.dawn.ui.mine.bodyfat.entity.WeightMessage;
import com.alribex.dawn.ui.mine.bodyfat.status.MeasureStatus;
import com.alribex.dawn.ui.mine.bodyfat.status.ResultStatus;
import com.alribex.dawn.utils.LogUtil;
import com.alribex.dawn.utils.SportMathConvetUtil;
import com.alribex.dawn.utils.UnitUtil;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;

public class BodyFatData {

    /**
     * Holds the last frame passed to parsingData or setStr. It is static, so there is one value
     * for the whole process, and getStr reads it back.
     */
    private static String rawData;

    public static void setStr(String str) {
        rawData = str;
    }

    /**
     * Needs at least 16 hex characters: two for the message type, two for the status byte, eight
     * for the date and four for the little-endian weight. Shorter input throws
     * StringIndexOutOfBoundsException. Nothing is stored; the method only posts a process
     * WeightMessage.
     */
    public static void parsingProcess(String result) {
        String msgType = result.substring(0, 2);
        String statusHex = result.substring(2, 4);
        String date = result.substring(4, 12);
        String llrLWeight = result.substring(12, 16);

        int value = Integer.parseInt(statusHex, 16);
        String statusBits = Integer.toBinaryString(value);
        // toBinaryString drops leading zeros, so the bits are left-padded to eight characters to
        // keep each field at a fixed index, most significant bit first. For example, 0x4A gives
        // 1001010, which is padded to 01001010.
        if (statusBits.length() < 8) {
            int length = statusBits.length();
            String fill = "";
            for (int i = 0; i < 8 - length; i++) {
                fill += "0";
            }
            KLog.d("fill = " + fill);
            statusBits = fill + statusBits;
        }
        boolean istestIng = (statusBits.substring(0, 1).equals("0")); //true:开始测量   false：完成测量
        String flag = statusBits.substring(1, 3);
        if (flag.equals("00")) {//测量未开始
        } else if (flag.equals("01")) {//测量进行
        } else if (flag.equals("10")) {//阻抗测量
        } else {
        }
        String unitBits = statusBits.substring(3, 5);  //单位  kg 斤 lb
        String unit = "";
        if (unitBits.equals("00")) {
            LogUtil.i("KG");
            unit = "kg";
        } else if (unitBits.equals("01")) {
            LogUtil.i("斤");
            unit = "斤";
        } else if (unitBits.equals("10")) {
            LogUtil.i("LB");
            unit = "LB";
        } else {
            LogUtil.i("ST:LB");
            unit = "ST:LB";
        }

        String pointNum = statusBits.substring(5, 7);  //小数位

        float point = 0;  //小数位保留
        // Bits 5-6 give the decimal places of the raw weight: 00 scales it by 0.01, 01 leaves it
        // whole, and both 10 and 11 scale it by 0.1.
        if (pointNum.equals("00")) {
            point = (float) 0.01;
        } else if (pointNum.equals("01")) {
            point = 1f;
        } else {
            point = (float) 0.1;
        }

        boolean flagData = statusBits.substring(7, 8).equals("0");
        Sic8BiaAlgInInfJClass m_PersonJ = new Sic8BiaAlgInInfJClass();
        String realW = "0";

        // Both branches give a string that Float.parseFloat reads back; the whole-number branch
        // keeps the integer untouched. Example: weight field D007 decodes to 0x07D0 = 2000, which
        // at one decimal place is 200.0.
        if (point == 1) {
            realW = String.valueOf(parsingImpedance(llrLWeight));  //体重解析
        } else {
            realW = String.valueOf(parsingImpedance(llrLWeight) * point);  //体重解析
        }
        // The algorithm takes weight in hundredths of a kilogram. LB and ST:LB frames carry the
        // weight in pounds, converted to kilograms.
        if (unit.equals("kg")) {
            m_PersonJ.setWeight(floatToShort(Float.parseFloat(realW) * 100));
        } else if (unit.equals("斤")) {
            // A 斤 is half a kilogram, so 200.0 斤 becomes 200.0 * 100 / 2 = 10000, which is 100.00
            // kg.
            m_PersonJ.setWeight(floatToShort(Float.parseFloat(realW) * 100 / 2));
        } else {
            m_PersonJ.setWeight(floatToShort(SportMathConvetUtil.parselb2kg(Float.parseFloat(realW)) * 100));
        }

        // The posted value is the clamped short in hundredths of a kilogram, turned into a string,
        // for example "10000".
        EventBus.getDefault().post(new WeightMessage(String.valueOf(m_PersonJ.getWeight()), MeasureStatus.process));

    }

    /**
     * Needs at least 40 hex characters: the 16 that parsingProcess reads, plus six little-endian
     * impedance words of four characters each. measureStatus only decides whether a message is
     * posted; the input is stored in BodyFatConstant either way. isBound is passed through to the
     * message unchanged.
     */
    public static void parsingData(String result, MeasureStatus measureStatus, boolean isBound) {
        rawData = result;
        String msgType = result.substring(0, 2);
        String statusHex = result.substring(2, 4);
        String date = result.substring(4, 12);
        String llrLWeight = result.substring(12, 16);  //体重
        String leftHandRightLeg = result.substring(16, 20);  //左腿右腿
        String leftRightHand = result.substring(20, 24);  //左手右手
        String leftPalmLeft = result.substring(24, 28);  //左手左足
        String leftPalmRight = result.substring(28, 32);  //左手右足
        String rightPalmLeft = result.substring(32, 36);  //右手左脚
        String rightPalmRight = result.substring(36, 40);  //右手右脚

        int value = Integer.parseInt(statusHex, 16);
        String statusBits = Integer.toBinaryString(value);
        if (statusBits.length() < 8) {
            int length = statusBits.length();
            String fill = "";
            for (int i = 0; i < 8 - length; i++) {
                fill += "0";
            }
            KLog.d("fill = " + fill);
            statusBits = fill + statusBits;
        }

        // With the padded example 01001010: bit 0 is 0 (idle or done), bits 1-2 are 10 (impedance
        // succeeded), bits 3-4 are 01 (斤), bits 5-6 are 01 (no decimals) and bit 7 is 0 (weight
        // not locked).
        if (statusBits.substring(0, 1).equals("0")) {
            LogUtil.i("测量未开始或已经完成");
        } else {
            LogUtil.i("测量进行中");
        }
        // This two-bit phase is used again at the end. Only 10 counts as a successful impedance
        // measurement; 00, 01 and 11 all produce the fair result status.
        String flag = statusBits.substring(1, 3);
        if (flag.equals("00")) {
            LogUtil.i("测量未开始");
        } else if (flag.equals("01")) {
            LogUtil.i("测量进行中");
        } else if (flag.equals("10")) {
            LogUtil.i("测量阻抗成功");
        } else {
            LogUtil.i("测量阻抗失败");
        }
        String unitBits = statusBits.substring(3, 5);  //单位  kg 斤 lb
        String unit = "";
        if (unitBits.equals("00")) {
            LogUtil.i("KG");
            unit = "kg";
        } else if (unitBits.equals("01")) {
            LogUtil.i("斤");
            unit = "斤";
        } else if (unitBits.equals("10")) {
            LogUtil.i("LB");
            unit = "LB";
        } else {
            LogUtil.i("ST:LB");
            unit = "ST:LB";
        }

        String pointNum = statusBits.substring(5, 7);  //小数位

        float point = 0;  //小数位保留
        if (pointNum.equals("00")) {
            LogUtil.i("2 位小数");
            point = (float) 0.01;
        } else if (pointNum.equals("01")) {
            LogUtil.i("0 位小数");
            point = 1f;
        } else {
            LogUtil.i("1 位小数");
            point = (float) 0.1;
        }
        String weightIsLock = "";

        // The lock bit is only logged; it changes neither the weight nor which message is posted.
        boolean flagData = statusBits.substring(7, 8).equals("0");
        if (flagData) {
            weightIsLock = "体重非锁定数据";
        } else {
            weightIsLock = "体重锁定数据";
        }
        LogUtil.i(weightIsLock);
        Sic8BiaAlgInInfJClass m_PersonJ = new Sic8BiaAlgInInfJClass();  //因为这里的数据是手动输入的，在后面赋上。
        String realW = "0";

        if (point == 1) {  //这个判断是用于适配小数位保留的
            realW = String.valueOf(parsingImpedance(llrLWeight));  //体重解析
        } else {
            realW = String.valueOf(parsingImpedance(llrLWeight) * point);  //体重解析
        }
        if (unit.equals("kg")) {// 如果是千克，设置千克
            m_PersonJ.setWeight(floatToShort(Float.parseFloat(realW) * 100));
        } else if (unit.equals("斤")) {//如果是斤，设置斤
            m_PersonJ.setWeight(floatToShort(Float.parseFloat(realW) * 100 / 2));
        } else {//磅或英石磅，按磅换算成千克
            m_PersonJ.setWeight(floatToShort(SportMathConvetUtil.parselb2kg(Float.parseFloat(realW)) * 100));
        }
        LogUtil.i("体重：" + m_PersonJ.getWeight());
        // Each impedance word is decoded the same way as the weight, giving 0 to 65535. The six
        // electrode pairs map in frame order to the setters below.
        m_PersonJ.setIMP_LL_RL(parsingImpedance(leftHandRightLeg));
        m_PersonJ.setIMP_LA_RA(parsingImpedance(leftRightHand));
        m_PersonJ.setIMP_LA_LL(parsingImpedance(leftPalmLeft));
        m_PersonJ.setIMP_LA_RL(parsingImpedance(leftPalmRight));
        m_PersonJ.setIMP_RA_LL(parsingImpedance(rightPalmLeft));
        m_PersonJ.setIMP_RA_RL(parsingImpedance(rightPalmRight));
        // getResultData reads this input back and returns null when nothing is stored.
        BodyFatConstant.setInInfJClass(m_PersonJ);

        // Calls with process status stop here after storing the input, without posting anything.
        if (measureStatus == MeasureStatus.result) {
            if (flag.equals("10")) {//阻抗测量
                LogUtil.i("测量阻抗成功");
                EventBus.getDefault().post(new WeightMessage(String.valueOf(m_PersonJ.getWeight()), MeasureStatus.result, ResultStatus.success, isBound));
            } else {
                LogUtil.i("测量阻抗失败");
                EventBus.getDefault().post(new WeightMessage(String.valueOf(m_PersonJ.getWeight()), MeasureStatus.result, ResultStatus.fair, isBound));
            }
        }
    }

    /**
     * Clamps to the short range before rounding, so weights above 327.67 kg saturate at 32767
     * instead of wrapping. For example, 40000 becomes 32767, and 19999.6 rounds to 20000.
     */
    private static short floatToShort(float num) {
        if (num < Short.MIN_VALUE) {
            return Short.MIN_VALUE;
        } else if (num > Short.MAX_VALUE) {
            return Short.MAX_VALUE;
        }else {
            return (short) Math.round(num);
        }
    }

    // 两个字节低位在前，按小端顺序拼接后解析
    private static int parsingImpedance(String hex) {
        int imp = 0;
        String lowByte = hex.substring(0, 2);
        // Reads only the first four characters. For "D007" the swapped string is "07D0", giving
        // 2000. Non-hex characters throw NumberFormatException.
        imp = Integer.parseInt(hex.substring(2, 4) + lowByte, 16);
        KLog.d("" + imp);
        return imp;
    }


    /**
     * Fills in and returns the passed entity, or returns null when parsingData has stored no
     * input. The entity's getData() must be non-null, since its fields are set in place. The
     * algorithm works in scaled integers: age and height are sent multiplied by ten, weight is in
     * hundredths of a kilogram, and most outputs are divided by 100 here.
     */
    public static WeightEntity getResultData(WeightEntity entity) {
        Sic8BiaAlgOutInfJClass m_cBiaAlgOutJ;  //算法结果类
        Sic8BiaAlgInInfJClass m_PersonJ = BodyFatConstant.getInInfJClass();


        if (m_PersonJ != null) {


            /*
            设置人体数据
             */
            if (entity.getSex() == 1) {
                m_PersonJ.setSex((byte) 1);
            } else {
                m_PersonJ.setSex((byte) 0);

            }
            // Age 30 is sent as 300 and height "175" as 1750. Height must be a decimal integer
            // string, or Short.valueOf throws NumberFormatException.
            m_PersonJ.setAge((short) ((short) entity.getAge() * 10));
            m_PersonJ.setHeight((short) (Short.valueOf(entity.getHeight()) * 10));
            // Weight comes from the stored frame in hundredths of a kilogram, for example 7000 for
            // 70.00 kg. It is used below to derive masses and ratios.
            float mWeightValue = m_PersonJ.getWeight();
            KLog.d("PersonJ = " + m_PersonJ.toString());
            // 将算法计算的结果连接
            m_cBiaAlgOutJ = Sic8BiaAlgJCLinker.Sic8BiaAlgJCLink(m_PersonJ);

            m_cBiaAlgOutJ.getBIA_ALG_VERSION_ID();
            // Errflag 信息的显示
            byte mErrFlag = m_cBiaAlgOutJ.getErrFlag();
            KLog.d("BiaErrFlag = " + mErrFlag);
            short mBFR = m_cBiaAlgOutJ.getBFR();        //体脂率
            short mSLM = m_cBiaAlgOutJ.getSLM();         //肌肉量
            short mBMC = m_cBiaAlgOutJ.getBMC();         //骨量
            short mBWR = m_cBiaAlgOutJ.getBWR();         //体水分率
            short mBPR = m_cBiaAlgOutJ.getBPR();         //蛋白质率
            short mVFR = m_cBiaAlgOutJ.getVFR();          //内脏脂肪
            m_cBiaAlgOutJ.getSMC();         //骨骼肌
            short mBMI = m_cBiaAlgOutJ.getBMI();         //BMI
            m_cBiaAlgOutJ.getSBW();          //标准体重
            short mBMR = m_cBiaAlgOutJ.getBMR();         //基础代谢值
            m_cBiaAlgOutJ.getWHR();          //腰臀比
            m_cBiaAlgOutJ.getWHTR();       //腰高比
            m_cBiaAlgOutJ.getFSCMI();      //躯干肌肉指数
            m_cBiaAlgOutJ.getBSI();         //体型
            //各个肢体脂肪量
            short mLAFC = m_cBiaAlgOutJ.getLAFC();        //左臂脂肪量
            short mRAFC = m_cBiaAlgOutJ.getRAFC();        //右臂脂肪量
            short mLLFC = m_cBiaAlgOutJ.getLLFC();        //左腿脂肪量
            short mRLFC = m_cBiaAlgOutJ.getRLFC();        //右腿脂肪量
            short mBTFC = m_cBiaAlgOutJ.getBTFC();        //躯干脂肪量
            // 各个肢体肌肉量
            m_cBiaAlgOutJ.getLASM();        //左臂肌肉量
            m_cBiaAlgOutJ.getRASM();        //右臂肌肉量
            m_cBiaAlgOutJ.getLLSM();        //左腿肌肉量
            m_cBiaAlgOutJ.getRLSM();         //右腿肌肉量
            m_cBiaAlgOutJ.getBTSM();         //躯干肌肉量

            short mPhyage = (short) m_cBiaAlgOutJ.getPhyAge();      //身体年龄
            m_cBiaAlgOutJ.getBPM();
            short mBOD = m_cBiaAlgOutJ.getBOD();   //肥胖度
            short mLBM = m_cBiaAlgOutJ.getLBM();


            byte bfw_l = m_cBiaAlgOutJ.getBfw_l();
            byte bfr_l = m_cBiaAlgOutJ.getBfr_l();  //体脂率等级
            byte bfc_la_l = m_cBiaAlgOutJ.getBfc_la_l();  //左臂脂肪率等级
            byte bfc_ra_l = m_cBiaAlgOutJ.getBfc_ra_l();
            byte bfc_ll_l = m_cBiaAlgOutJ.getBfc_ll_l();
            byte bfc_rl_l = m_cBiaAlgOutJ.getBfc_rl_l();
            byte bfc_bt_l = m_cBiaAlgOutJ.getBfc_bt_l();
            byte slm_l = m_cBiaAlgOutJ.getSlm_l();  //肌肉量等级
            byte bmc_l = m_cBiaAlgOutJ.getBmc_l();
            byte bwr_l = m_cBiaAlgOutJ.getBwr_l();
            byte bpr_l = m_cBiaAlgOutJ.getBpr_l();
            byte vfr_l = m_cBiaAlgOutJ.getVfr_l();
            byte smc_l = m_cBiaAlgOutJ.getSmc_l();
            byte smc_la_l = m_cBiaAlgOutJ.getSmc_la_l();
            byte smc_ra_l = m_cBiaAlgOutJ.getSmc_ra_l();
            byte smc_ll_l = m_cBiaAlgOutJ.getSmc_ll_l();
            byte smc_rl_l = m_cBiaAlgOutJ.getSmc_rl_l();
            byte smc_bt_l = m_cBiaAlgOutJ.getSmc_bt_l();

            byte bmi_l = m_cBiaAlgOutJ.getBmi_l();  //bmi等级
            byte bmr_l = m_cBiaAlgOutJ.getBmr_l();
            byte bodyType = m_cBiaAlgOutJ.getBodyType();  //体型等级
            byte bod_l = m_cBiaAlgOutJ.getBod_l();
            byte whr_l = m_cBiaAlgOutJ.getWhr_l();
            byte fscmi_l = m_cBiaAlgOutJ.getFscmi_l();
            WeightEntity.DataBean bean = entity.getData();
            WeightEntity.DataLevel dataLevel = new WeightEntity.DataLevel();
            WeightEntity.DatePoint srcPoint = new WeightEntity.DatePoint();

            entity.setErrFlag(mErrFlag);
            bean.setWc(UnitUtil.unitString(String.valueOf(mBWR / 100f), 1));  //体水分率
            // Water mass is rate times weight: with mBWR 5500 and weight 7000, the result is 5500
            // * 70.00 / 10000 = 38.5.
            bean.setWcLv(UnitUtil.unitString(String.valueOf(mBWR * (mWeightValue / 100f) / 10000f), 1));  //体水分质量
            bean.setWeight(UnitUtil.unitString(String.valueOf(mWeightValue / 100f), 1));  //体重
            bean.setBfp(UnitUtil.unitString(String.valueOf(mBFR / 100f), 1));  //脂肪
            // Fat mass is the sum of the two arm, two leg and trunk fat values, divided by 100.
            bean.setFatWeight(UnitUtil.unitString(String.valueOf((mLAFC + mRAFC + mLLFC + mRLFC + mBTFC) / 100f), 1));  //体脂质量
            bean.setMuscleWeight(UnitUtil.unitString(String.valueOf(mSLM / 100f), 1));  //肌肉质量
            // Visceral fat is cut to a whole number, so 950 gives 9, not 9.5.
            bean.setVfg(String.valueOf((int) (mVFR / 100f)));  //内脏脂肪
            // Basal metabolism is passed on without any scaling.
            bean.setMq(String.valueOf(mBMR));  //基础代谢
            bean.setProtein(UnitUtil.unitString(String.valueOf(mBPR / 100f), 1));  //蛋白质
            bean.setBoneMass(UnitUtil.unitString(String.valueOf(mBMC / 100f), 1));  //骨量
            bean.setObesity(UnitUtil.unitString(String.valueOf(mBOD / 100f), 1));  //肥胖度
            // Both values are in hundredths of a kilogram, so the scale cancels: SLM 5000 over
            // weight 7000, times 100, gives about 71.43 percent before formatting.
            bean.setMuscleRatio(UnitUtil.unitString(String.valueOf(mSLM / mWeightValue * 100f), 1));  //肌肉比率
            KLog.d("bmi_l" + bmi_l);

            bean.setBmi(UnitUtil.unitString(String.valueOf(mBMI / 100f), 1));  //BMI
            bean.setFfbWeight(UnitUtil.unitString(String.valueOf(mLBM / 100f), 1));  //去脂体重
            bean.setAge(Integer.valueOf(mPhyage));  //身体年龄
            bean.setBfsUid(entity.getId());  //uid绑定

            // The level bytes and the dp values below are copied from the algorithm output without
            // conversion.
            dataLevel.setBfw_l(bfw_l);
            dataLevel.setBfr_l(bfr_l);
            dataLevel.setBfc_la_l(bfc_la_l);
            dataLevel.setBfc_ra_l(bfc_ra_l);
            dataLevel.setBfc_ll_l(bfc_ll_l);
            dataLevel.setBfc_rl_l(bfc_rl_l);
            dataLevel.setBfc_bt_l(bfc_bt_l);
            dataLevel.setSlm_l(slm_l);
            dataLevel.setBmc_l(bmc_l);
            dataLevel.setBwr_l(bwr_l);
            dataLevel.setBpr_l(bpr_l);
            dataLevel.setVfr_l(vfr_l);
            dataLevel.setSmc_l(smc_l);
            dataLevel.setSmc_la_l(smc_la_l);
            dataLevel.setSmc_ra_l(smc_ra_l);
            dataLevel.setSmc_ll_l(smc_ll_l);
            dataLevel.setSmc_rl_l(smc_rl_l);
            dataLevel.setSmc_bt_l(smc_bt_l);
            dataLevel.setBmi_l(bmi_l);
            dataLevel.setBmr_l(bmr_l);
            dataLevel.setBodyType(bodyType);
            dataLevel.setBod_l(bod_l);
            dataLevel.setWhr_l(whr_l);
            dataLevel.setFscmi_l(fscmi_l);

            srcPoint.setBfw_l_dp(m_cBiaAlgOutJ.getBfw_l_dp());
            srcPoint.setBod_l_dp(m_cBiaAlgOutJ.getBod_l_dp());
            srcPoint.setBfr_l_dp(m_cBiaAlgOutJ.getBfr_l_dp());
            srcPoint.setSlm_l_dp(m_cBiaAlgOutJ.getSlm_l_dp());
            srcPoint.setBmc_l_dp(m_cBiaAlgOutJ.getBmc_l_dp());
            srcPoint.setBwr_l_dp(m_cBiaAlgOutJ.getBwr_l_dp());
            srcPoint.setBpr_l_dp(m_cBiaAlgOutJ.getBpr_l_dp());
            srcPoint.setVfr_l_dp(m_cBiaAlgOutJ.getVfr_l_dp());
            srcPoint.setSmc_l_dp(m_cBiaAlgOutJ.getSmc_l_dp());
            srcPoint.setBmi_l_dp(m_cBiaAlgOutJ.getBmi_l_dp());
            srcPoint.setBmr_l_dp(m_cBiaAlgOutJ.getBmr_l_dp());
            srcPoint.setWhr_l_dp(m_cBiaAlgOutJ.getWhr_l_dp());
            srcPoint.setFscmi_l_dp(m_cBiaAlgOutJ.getFscmi_l_dp());

            // These impedances are taken from the algorithm output object rather than from the
            // stored input.
            srcPoint.setIMP_LA_RA(m_cBiaAlgOutJ.getIMP_LA_RA());
            srcPoint.setIMP_LA_LL(m_cBiaAlgOutJ.getIMP_LA_LL());
            srcPoint.setIMP_LA_RL(m_cBiaAlgOutJ.getIMP_LA_RL());
            srcPoint.setIMP_RA_LL(m_cBiaAlgOutJ.getIMP_RA_LL());
            srcPoint.setIMP_RA_RL(m_cBiaAlgOutJ.getIMP_RA_RL());
            srcPoint.setIMP_LL_RL(m_cBiaAlgOutJ.getIMP_LL_RL());


            // bean is the entity's own data object, so setData stores it back. dataLevel and
            // srcPoint are new objects on each call.
            entity.setData(bean);
            entity.setDataLevel(dataLevel);
            entity.setDatePoint(srcPoint);

        } else {
            return null;
        }
        return entity;
    }

    /**
     * Returns the last frame from parsingData or setStr, or null before either has run.
     */
    public static String getStr() {
        return rawData;
    }
}
