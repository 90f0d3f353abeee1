/*
 * Builds the lists that the app's pickers, tab bars, cards and report screens display: fixed
 * option lists read from string resources, number and date ranges computed from the current clock,
 * and view beans derived from body-composition and bracelet data. Most methods are independent
 * static factories that return a new list on every call and share nothing. The exception is
 * body-fat evaluation: createBodyFatDataBean calls dealJsonData for a metric, which writes the
 * static tip and solve fields, and the very next bean constructor reads them, so that call must
 * stay directly before the constructor. createBraceletMap seeds the current user's card table
 * through createCard when it is empty, then reads the cards back through BraceletCardDao.
 */
package com.alribex.dawn.utils;

import android.graphics.Color;

import com.alribex.dawn.R;
import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.ui.circle.entity.NewsEntity;
import com.alribex.dawn.ui.mine.bodyfat.dialogfragment.entity.WeDuDataEntity;
import com.alribex.dawn.ui.mine.bodyfat.dialogfragment.entity.WeightEntity;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatDataBean;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatDataJson;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatHistoryBean;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatManagerBean;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatMeasureBean;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyRoundRecordBean;
import com.alribex.dawn.ui.mine.bodyfat.entity.DietaryPointBean;
import com.alribex.dawn.ui.mine.bodyfat.entity.StatisticalBean;
import com.alribex.dawn.ui.mine.bodyfat.entity.WeightMangerBean;
import com.alribex.dawn.ui.mine.bodyfat.entity.WeightStatisticalBean;
import com.alribex.dawn.ui.mine.bracelet.entity.BraceletAddAlarmBean;
import com.alribex.dawn.ui.mine.bracelet.entity.BraceletAlarmClockBean;
import com.alribex.dawn.ui.mine.bracelet.entity.BraceletDateBean;
import com.alribex.dawn.ui.mine.bracelet.entity.BraceletEventBean;
import com.alribex.dawn.ui.mine.bracelet.entity.BraceletIconBean;
import com.alribex.dawn.ui.mine.bracelet.entity.BraceletMapBean;
import com.alribex.dawn.ui.mine.bracelet.entity.BraceletTargetBean;
import com.alribex.dawn.ui.mine.bracelet.entity.BraceletTimeBean;
import com.alribex.dawn.ui.mine.bracelet.fragment.entity.MoveMentEntity;
import com.alribex.dawn.ui.mine.bracelet.physical.entity.PhysicalHistoryBean;
import com.alribex.dawn.ui.mine.shop_order.entity.TabBean;
import com.fenretra.im_lib.box.bracelet_car.BraceletCardBean;
import com.fenretra.im_lib.box.bracelet_car.BraceletCardDao;
import com.socks.library.KLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CreateDataUtils {
    /**
     * Advice text from the most recent dealJsonData match. Both fields keep their value between
     * calls, so when no entry matches a title, the previous metric's tip and solve stay in place
     * and are read again by the next bean.
     */
    static String tip = "";
    static String solve = "";

    /**
     * Builds six tabs from the tab_one to tab_six strings, in that order, and gives every tab the
     * same selected flag. Strings are resolved through the application instance, so no Activity
     * context is needed.
     */
    public static List<TabBean> createTab(boolean isSelect) {
        List<TabBean> list = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        DawnApp app = DawnApp.getInstance();
        titles.add(app.getString(R.string.tab_one));
        titles.add(app.getString(R.string.tab_two));
        titles.add(app.getString(R.string.tab_three));
        titles.add(app.getString(R.string.tab_four));
        titles.add(app.getString(R.string.tab_five));
        titles.add(app.getString(R.string.tab_six));
        // The index only walks the titles list, so adding a title above is enough to add a tab.
        for (int i = 0; i < titles.size(); i++) {
            TabBean tabBean = new TabBean(isSelect, titles.get(i));
            list.add(tabBean);
        }
        return list;
    }

    /**
     * Returns six express option strings, resolved through the application instance in the same
     * order as the resource array below.
     */
    public static List<String> createExpress() {
        List<String> list = new ArrayList<>();
        Integer[] values = {R.string.express_one, R.string.express_two, R.string.express_three, R.string.express_four,
                R.string.express_five, R.string.express_six};
        for (Integer i : values) {
            list.add(DawnApp.getInstance().getString(i));
        }
        return list;
    }

    /**
     * Returns six refund reasons in array order. The last entry is the shared R.string.other text.
     */
    public static List<String> createRefundReason() {
        List<String> list = new ArrayList<>();
        Integer[] values = {R.string.quality_issue, R.string.descrption_not_match, R.string.poor_effect_dislike,
                R.string.size_not_match_desc, R.string.seller_send_wrong, R.string.other};
        for (Integer i : values) {
            list.add(DawnApp.getInstance().getString(i));
        }
        return list;
    }

    /**
     * Returns six cancel reasons in array order. The fourth slot reuses R.string.other, so it
     * shows the same text as the refund list's last option.
     */
    public static List<String> createCancelOrder() {
        List<String> list = new ArrayList<>();
        Integer[] values = {R.string.cancel_order_one, R.string.cancel_order_two, R.string.cancel_order_three, R.string.other,
                R.string.cancel_order_five, R.string.cancel_order_six};
        for (Integer i : values) {
            list.add(DawnApp.getInstance().getString(i));
        }
        return list;
    }

    /**
     * Turns one measurement into exactly 15 display beans whose ids are "0" to "14", matching
     * their list position. Each row takes level text, a color flag and a status code from one code
     * in entity.getDataLevel(). In every row that has a level, code 5 gives status "1" and color
     * "1", and the low-side codes give status "2" with color "0". jsons must hold at least ten
     * advice groups, because rows read indices 0 through 9.
     */
    public static List<BodyFatDataBean> createBodyFatDataBean(WeightEntity entity, List<BodyFatDataJson> jsons) {
        List<BodyFatDataBean> beanList = new ArrayList<>();
        WeightEntity.DataLevel dataLevel = entity.getDataLevel();
        // The if-chain is keyed on i, so row order in the result is fixed by i and not by the
        // order of the branches.
        for (int i = 0; i < 15; i++) {
            String level;
            String color;
            String status;
            // Rows 0 and 1 share the bwr_l code and the advice group at jsons index 0. Only their
            // label, value and unit differ.
            if (i == 0) {
                // Code 4 is the low band and code 5 is standard. Every other code, including codes
                // below 4, falls to the else branch with status "0". For example, bwr_l = 3 gives
                // status "0" and color "1".
                if (dataLevel.getBwr_l() == 4) {
                    level = "\u7f3a\u6c34";
                    color = "0";
                    status = "2";
                } else if (dataLevel.getBwr_l() == 5) {
                    level = "\u6807\u51c6";
                    color = "1";
                    status = "1";
                } else {
                    level = "\u826f\u597d";
                    color = "1";
                    status = "0";
                }
                // Looks up tip and solve by the level text chosen above. This must run before the
                // constructor, because the constructor is passed the static fields that this call
                // sets.
                dealJsonData(jsons.get(0), level);
                BodyFatDataBean bodyFatDataBean = new BodyFatDataBean(i + "", "\u6c34\u5206", level, color, entity.getData().getWc(), R.drawable.water_data_bg, "%", status, tip, solve);
                beanList.add(bodyFatDataBean);
            } else if (i == 1) {
                if (dataLevel.getBwr_l() == 4) {
                    level = "\u7f3a\u6c34";
                    color = "0";
                    status = "2";
                } else if (dataLevel.getBwr_l() == 5) {
                    level = "\u6807\u51c6";
                    color = "1";
                    status = "1";
                } else {
                    level = "\u826f\u597d";
                    color = "1";
                    status = "0";
                }
                dealJsonData(jsons.get(0), level);
                BodyFatDataBean bodyFatDataBean = new BodyFatDataBean(i + "", "\u6c34\u542b\u91cf", level, color, entity.getData().getWcLv(), R.drawable.water_data_bg, "kg", status, tip, solve);
                beanList.add(bodyFatDataBean);
            } else if (i == 2) {
                // Weight has five bands. Codes 3 and 4 both give status "2" and color "0" but
                // different level text. Code 6 and every code outside 3 to 6 give status "3".
                if (dataLevel.getBfw_l() == 3) {
                    status = "2";
                    color = "0";
                    level = "\u4f53\u91cd\u4e0d\u8db3";
                } else if (dataLevel.getBfw_l() == 4) {
                    status = "2";
                    color = "0";
                    level = "\u504f\u4f4e";
                } else if (dataLevel.getBfw_l() == 5) {
                    level = "\u6807\u51c6";
                    color = "1";
                    status = "1";
                } else if (dataLevel.getBfw_l() == 6) {
                    level = "\u504f\u9ad8";
                    color = "1";
                    status = "3";
                } else {
                    level = "\u80a5\u80d6";
                    color = "1";
                    status = "3";
                }
                // Weight advice comes from jsons index 1, so the level strings above must match
                // titles in that group exactly, or tip and solve keep the previous row's values.
                dealJsonData(jsons.get(1), level);
                BodyFatDataBean bodyFatDataBean = new BodyFatDataBean(i + "", "\u4f53\u91cd", level, color, entity.getData().getWeight(), R.drawable.weight_data_bg, "kg", status, tip, solve);
                beanList.add(bodyFatDataBean);
            } else if (i == 3) {
                if (dataLevel.getBfr_l() == 4) {
                    status = "2";
                    color = "0";
                    level = "\u504f\u4f4e";
                } else if (dataLevel.getBfr_l() == 5) {
                    level = "\u6807\u51c6";
                    color = "1";
                    status = "1";
                } else if (dataLevel.getBfr_l() == 6) {
                    level = "\u504f\u80d6";
                    color = "1";
                    status = "3";
                } else {
                    level = "\u80a5\u80d6";
                    color = "1";
                    status = "3";
                }
                dealJsonData(jsons.get(2), level);
                BodyFatDataBean bodyFatDataBean = new BodyFatDataBean(i + "", "\u4f53\u8102\u7387", level, color, entity.getData().getBfp(), R.drawable.bodyfat_data_bg, "%", status, tip, solve);
                beanList.add(bodyFatDataBean);
            } else if (i == 4) {
                if (dataLevel.getBfr_l() == 4) {
                    status = "2";
                    color = "0";
                    level = "\u504f\u4f4e";
                } else if (dataLevel.getBfr_l() == 5) {
                    level = "\u6807\u51c6";
                    color = "1";
                    status = "1";
                } else if (dataLevel.getBfr_l() == 6) {
                    level = "\u504f\u80d6";
                    color = "1";
                    status = "3";
                } else {
                    level = "\u80a5\u80d6";
                    color = "1";
                    status = "3";
                }
                dealJsonData(jsons.get(2), level);
                BodyFatDataBean bodyFatDataBean = new BodyFatDataBean(i + "", "\u8102\u80aa\u91cd\u91cf", level, color, entity.getData().getFatWeight(), R.drawable.fat_mass_data_bg, "kg", status, tip, solve);
                beanList.add(bodyFatDataBean);
            } else if (i == 5) {
                if (dataLevel.getSlm_l() == 4) {
                    status = "2";
                    color = "0";
                    level = "\u504f\u4f4e";
                } else if (dataLevel.getSlm_l() == 5) {
                    level = "\u6807\u51c6";
                    color = "1";
                    status = "1";
                } else {
                    level = "\u4f18";
                    color = "1";
                    status = "0";
                }
                dealJsonData(jsons.get(3), level);
                BodyFatDataBean bodyFatDataBean = new BodyFatDataBean(i + "", "\u808c\u8089\u91cd\u91cf", level, color, entity.getData().getMuscleWeight(), R.drawable.muscle_data_bg, "kg", status, tip, solve);
                beanList.add(bodyFatDataBean);
            } else if (i == 6) {
                if (dataLevel.getVfr_l() == 5) {
                    level = "\u6807\u51c6";
                    status = "1";
                } else if (dataLevel.getVfr_l() == 6) {
                    level = "\u8b66\u6212";
                    status = "0";
                } else if (dataLevel.getVfr_l() == 7) {
                    level = "\u504f\u9ad8";
                    status = "3";
                } else {
                    level = "\u5371\u9669";
                    status = "3";
                }
                // Visceral advice comes from jsons index 4. The else label must exist there as a
                // title for it to get its own tip.
                dealJsonData(jsons.get(4), level);
                BodyFatDataBean bodyFatDataBean = new BodyFatDataBean(i + "", "\u5185\u810f\u8102\u80aa", level, "2", entity.getData().getVfg(), R.drawable.visceral_data_bg, "\u7ea7", status, tip, solve);
                beanList.add(bodyFatDataBean);
            } else if (i == 7) {
                // Metabolism (bmr_l) uses three bands: 4 low, 5 standard, and anything else status
                // "3", all looked up in jsons index 5.
                if (dataLevel.getBmr_l() == 4) {
                    status = "2";
                    color = "0";
                    level = "\u504f\u4f4e";
                } else if (dataLevel.getBmr_l() == 5) {
                    level = "\u6807\u51c6";
                    color = "1";
                    status = "1";
                } else {
                    level = "\u504f\u9ad8";
                    color = "1";
                    status = "3";
                }
                dealJsonData(jsons.get(5), level);
                BodyFatDataBean bodyFatDataBean = new BodyFatDataBean(i + "", "\u57fa\u7840\u4ee3\u8c22", level, color, entity.getData().getMq(), R.drawable.basal_metabolism_data_bg, "\u5343\u5361", status, tip, solve);
                beanList.add(bodyFatDataBean);
            } else if (i == 8) {
                // The bpr_l code follows the same three-band pattern, with advice from jsons index
                // 6.
                if (dataLevel.getBpr_l() == 4) {
                    status = "2";
                    color = "0";
                    level = "\u504f\u4f4e";
                } else if (dataLevel.getBpr_l() == 5) {
                    level = "\u6807\u51c6";
                    color = "1";
                    status = "1";
                } else {
                    level = "\u504f\u9ad8";
                    color = "1";
                    status = "3";
                }
                dealJsonData(jsons.get(6), level);
                BodyFatDataBean bodyFatDataBean = new BodyFatDataBean(i + "", "\u86cb\u767d\u8d28", level, color, entity.getData().getProtein(), R.drawable.protein_data_bg, "%", status, tip, solve);
                beanList.add(bodyFatDataBean);
            } else if (i == 9) {
                // The bmc_l code maps anything above standard to status "0", not "3", with advice
                // from jsons index 7.
                if (dataLevel.getBmc_l() == 4) {
                    status = "2";
                    color = "0";
                    level = "\u504f\u4f4e";
                } else if (dataLevel.getBmc_l() == 5) {
                    level = "\u6807\u51c6";
                    color = "1";
                    status = "1";
                } else {
                    level = "\u4f18";
                    color = "1";
                    status = "0";
                }
                dealJsonData(jsons.get(7), level);
                BodyFatDataBean bodyFatDataBean = new BodyFatDataBean(i + "", "\u9aa8\u91cf", level, color, entity.getData().getBoneMass(), R.drawable.bone_mass_data_bg, "kg", status, tip, solve);
                beanList.add(bodyFatDataBean);
            } else if (i == 10) {
                // Seven branches for bod_l: codes 3 and 4 give status "2", code 5 gives status
                // "1", and 6, 7, 8 and every other code give status "3" with different level text.
                if (dataLevel.getBod_l() == 3) {
                    level = "\u6d88\u7626";
                    status = "2";
                    color = "0";
                } else if (dataLevel.getBod_l() == 4) {
                    level = "\u504f\u7626";
                    status = "2";
                    color = "0";
                } else if (dataLevel.getBod_l() == 5) {
                    level = "\u6807\u51c6";
                    status = "1";
                    color = "1";
                } else if (dataLevel.getBod_l() == 6) {
                    level = "\u8d85\u91cd";
                    status = "3";
                    color = "1";
                } else if (dataLevel.getBod_l() == 7) {
                    level = "\u8f7b\u5ea6\u80a5\u80d6";
                    status = "3";
                    color = "1";
                } else if (dataLevel.getBod_l() == 8) {
                    level = "\u4e2d\u5ea6\u80a5\u80d6";
                    status = "3";
                    color = "1";
                } else {
                    level = "\u91cd\u5ea6\u80a5\u80d6";
                    status = "3";
                    color = "1";
                }
                dealJsonData(jsons.get(8), level);
                BodyFatDataBean bodyFatDataBean = new BodyFatDataBean(i + "", "\u80a5\u80d6\u5ea6", level, color, entity.getData().getObesity(), R.drawable.obesity_data_bg, "%", status, tip, solve);
                beanList.add(bodyFatDataBean);
            } else if (i == 11) {
                if (dataLevel.getSlm_l() == 4) {
                    status = "2";
                    color = "0";
                } else if (dataLevel.getSlm_l() == 5) {
                    color = "1";
                    status = "1";
                } else {
                    color = "1";
                    status = "0";
                }
                BodyFatDataBean bodyFatDataBean = new BodyFatDataBean(i + "", "\u808c\u8089\u7387", "", color, entity.getData().getMuscleRatio(), R.drawable.rate_of_muscle_data_bg, "%", status, "", "");
                beanList.add(bodyFatDataBean);
            } else if (i == 12) {
                // The BMI row uses the highest advice index read here, jsons index 9. Its unit is
                // empty.
                if (dataLevel.getBmi_l() == 4) {
                    status = "2";
                    color = "0";
                    level = "\u504f\u4f4e";
                } else if (dataLevel.getBmi_l() == 5) {
                    level = "\u6807\u51c6";
                    color = "1";
                    status = "1";
                } else if (dataLevel.getBmi_l() == 6) {
                    level = "\u504f\u91cd";
                    color = "1";
                    status = "3";
                } else {
                    level = "\u8d85\u91cd";
                    color = "1";
                    status = "3";
                }
                dealJsonData(jsons.get(9), level);
                BodyFatDataBean bodyFatDataBean = new BodyFatDataBean(i + "", "BMI", level, color, entity.getData().getBmi(), R.drawable.bmi_data_bg, "", status, tip, solve);
                beanList.add(bodyFatDataBean);
            } else if (i == 13) {
                // Row 13 reuses bfr_l for color and status only, and like row 11 passes no level
                // text or advice.
                if (dataLevel.getBfr_l() == 4) {
                    status = "2";
                    color = "0";
                } else if (dataLevel.getBfr_l() == 5) {
                    color = "1";
                    status = "1";
                } else {
                    dataLevel.getBfr_l();
                    color = "1";
                    status = "3";
                }
                BodyFatDataBean bodyFatDataBean = new BodyFatDataBean(i + "", "\u53bb\u8102\u4f53\u91cd", "", color, entity.getData().getFfbWeight(), R.drawable.to_fat_weight_data_bg, "kg", status, "", "");
                beanList.add(bodyFatDataBean);
            } else {
                if (Double.valueOf(entity.getAge()) < Double.valueOf(entity.getData().getAge())) {
                    color = "0";
                    status = color;
                } else if (Double.valueOf(entity.getAge()) > Double.valueOf(entity.getData().getAge())) {
                    color = "1";
                    status = "3";
                } else {
                    color = "1";
                    status = color;
                }
                // The body age is turned into text with String.valueOf, so it shows as the getter
                // returns it, with no rounding.
                BodyFatDataBean bodyFatDataBean = new BodyFatDataBean(i + "", "\u8eab\u4f53\u5e74\u9f84", "", color, String.valueOf(entity.getData().getAge()), R.drawable.physical_age_data_bg, "\u5c81", status, "", "");
                beanList.add(bodyFatDataBean);
            }
        }
        return beanList;
    }

    /**
     * Always returns six girth rows in a fixed order. For a null entity the rows are placeholders
     * with ids "0" to "5" and a false flag; otherwise they carry the entity's values and a true
     * flag.
     */
    public static List<BodyRoundRecordBean> createBodyRoundRecordData(WeDuDataEntity entity) {
        List<BodyRoundRecordBean> list = new ArrayList<>();
        if (entity == null) {
            for (int i = 0; i < 6; i++) {
                if (i == 0) {
                    BodyRoundRecordBean bodyRoundRecordBean = new BodyRoundRecordBean(i + "", "\u80f8\u56f4", false);
                    list.add(bodyRoundRecordBean);
                } else if (i == 1) {
                    BodyRoundRecordBean bodyRoundRecordBean = new BodyRoundRecordBean(i + "", "\u8170\u56f4", false);
                    list.add(bodyRoundRecordBean);
                } else if (i == 2) {
                    BodyRoundRecordBean bodyRoundRecordBean = new BodyRoundRecordBean(i + "", "\u81c0\u56f4", false);
                    list.add(bodyRoundRecordBean);
                } else if (i == 3) {
                    BodyRoundRecordBean bodyRoundRecordBean = new BodyRoundRecordBean(i + "", "\u4e0a\u81c0\u56f4", false);
                    list.add(bodyRoundRecordBean);
                } else if (i == 4) {
                    BodyRoundRecordBean bodyRoundRecordBean = new BodyRoundRecordBean(i + "", "\u5927\u817f\u56f4", false);
                    list.add(bodyRoundRecordBean);
                } else {
                    BodyRoundRecordBean bodyRoundRecordBean = new BodyRoundRecordBean(i + "", "\u5c0f\u817f\u56f4", false);
                    list.add(bodyRoundRecordBean);
                }
            }
        } else {
            // All six rows receive the same entity id and bfs_uid, so the id does not tell rows
            // apart; only the name and value do.
            for (int i = 0; i < 6; i++) {
                if (i == 0) {
                    BodyRoundRecordBean bodyRoundRecordBean = new BodyRoundRecordBean(entity.getId() + "", entity.getBfs_uid() + "", "\u80f8\u56f4", entity.getXiong(), true);
                    list.add(bodyRoundRecordBean);
                } else if (i == 1) {
                    BodyRoundRecordBean bodyRoundRecordBean = new BodyRoundRecordBean(entity.getId() + "", entity.getBfs_uid() + "", "\u8170\u56f4", entity.getYao(), true);
                    list.add(bodyRoundRecordBean);
                } else if (i == 2) {
                    BodyRoundRecordBean bodyRoundRecordBean = new BodyRoundRecordBean(entity.getId() + "", entity.getBfs_uid() + "", "\u81c0\u56f4", entity.getTun(), true);
                    list.add(bodyRoundRecordBean);
                } else if (i == 3) {
                    BodyRoundRecordBean bodyRoundRecordBean = new BodyRoundRecordBean(entity.getId() + "", entity.getBfs_uid() + "", "\u4e0a\u81c0\u56f4", entity.getUp_tun(), true);
                    list.add(bodyRoundRecordBean);
                } else if (i == 4) {
                    BodyRoundRecordBean bodyRoundRecordBean = new BodyRoundRecordBean(entity.getId() + "", entity.getBfs_uid() + "", "\u5927\u817f\u56f4", entity.getMax_tui(), true);
                    list.add(bodyRoundRecordBean);
                } else {
                    BodyRoundRecordBean bodyRoundRecordBean = new BodyRoundRecordBean(entity.getId() + "", entity.getBfs_uid() + "", "\u5c0f\u817f\u56f4", entity.getMin_tui(), true);
                    list.add(bodyRoundRecordBean);
                }
            }
        }
        return list;
    }

    /**
     * Wraps each string in a bean whose id is its index. When buy_name is "1", at most the first
     * six items are kept; for any other value every item is kept. buy_name must not be null,
     * because equals is called on it.
     */
    public static List<BodyFatManagerBean> createBodyManager(List<String> list, String buy_name) {
        List<BodyFatManagerBean> beanList = new ArrayList<>();
        if (buy_name.equals("1")) {
            // Together the two branches take min(size, 6). For example, nine items give ids "0" to
            // "5", and four items give all four.
            if (list.size() < 6) {
                for (int i = 0; i < list.size(); i++) {
                    BodyFatManagerBean entity = new BodyFatManagerBean(i + "", list.get(i));
                    beanList.add(entity);
                }
            } else {
                for (int i = 0; i < 6; i++) {
                    BodyFatManagerBean entity = new BodyFatManagerBean(i + "", list.get(i));
                    beanList.add(entity);
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                BodyFatManagerBean entity = new BodyFatManagerBean(i + "", list.get(i));
                beanList.add(entity);
            }
        }

        return beanList;
    }

    /**
     * Returns three identical sample news items with an empty cover, a fixed title, a watch count
     * of 1000 and the current time.
     */
    public static List<NewsEntity> createReadData() {
        List<NewsEntity> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            NewsEntity entity = new NewsEntity();
            entity.setCover("");
            entity.setTitle("\u8bad\u7ec3\u4e13\u680f");
            // Converts milliseconds to whole seconds and casts the result to int, dropping any
            // remainder.
            entity.setCreate_time((int) (System.currentTimeMillis() / 1000));
            entity.setWatch(1000);
            list.add(entity);
        }
        return list;
    }


    /**
     * Always returns a new empty list that callers can fill.
     */
    public static ArrayList<BodyFatHistoryBean> createBodyHistroy() {
        return new ArrayList<>();
    }

    /**
     * Copies each MoveMentEntity into a PhysicalHistoryBean in the same order. The id becomes
     * text, create_time is converted with Long.valueOf, and take_time goes into the bean's V
     * field.
     */
    public static ArrayList<PhysicalHistoryBean> creatPhysical(List<MoveMentEntity> history) {
        ArrayList<PhysicalHistoryBean> list = new ArrayList<>();
        for (int i = 0; i < history.size(); i++) {
            PhysicalHistoryBean historyBean = new PhysicalHistoryBean();
            historyBean.setId(String.valueOf(history.get(i).getId()));
            historyBean.setTotalTime(history.get(i).getTime());
            // Long.valueOf throws if create_time cannot be read as a number, and that ends the
            // whole conversion.
            historyBean.setTime(Long.valueOf(history.get(i).getCreate_time()));
            historyBean.setUserId(history.get(i).getUser_id());
            historyBean.setType(history.get(i).getType());
            historyBean.setV(history.get(i).getTake_time());
            historyBean.setDistance(history.get(i).getDistance());
            historyBean.setCalorie(history.get(i).getCalorie());
            historyBean.setMap(history.get(i).getMap());
            list.add(historyBean);
        }
        return list;
    }

    /**
     * Builds one point per input in the same order, with the index as id, an empty fourth field,
     * and the food text placed after a fixed prefix.
     */
    public static ArrayList<DietaryPointBean> createDietary(List<WeightMangerBean> weightMangerBeanList) {
        ArrayList<DietaryPointBean> list = new ArrayList<>();
        for (int i = 0; i < weightMangerBeanList.size(); i++) {
            DietaryPointBean pointBean = new DietaryPointBean(i + "", weightMangerBeanList.get(i).getLabel(), weightMangerBeanList.get(i).getContent(), "", "\u63a8\u8350\u996e\u98df\uff1a" + weightMangerBeanList.get(i).getFood());
            list.add(pointBean);
        }
        return list;
    }

    /**
     * Scans every entry and copies tip and solve from each one whose title equals the given title,
     * so the last match wins. With no match, or an empty list, the static fields stay unchanged.
     * The title must not be null, because equals is called on it.
     */
    public static void dealJsonData(BodyFatDataJson json, String title) {
        List<BodyFatDataJson.DataBean> entries = json.getData();
        for (int j = 0; j < entries.size(); j++) {
            BodyFatDataJson.DataBean dataBean = entries.get(j);
            if (title.equals(dataBean.getTitle())) {
                tip = dataBean.getTip();
                solve = dataBean.getSolve();
            }
        }
    }

    /**
     * Returns four blank measure beans with ids "0" to "3" and empty texts.
     */
    public static List<BodyFatMeasureBean> createMeasureData() {
        List<BodyFatMeasureBean> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            BodyFatMeasureBean dataBean = new BodyFatMeasureBean(i + "", "", "");
            list.add(dataBean);
        }
        return list;
    }


    /**
     * Builds 17 comparison rows, one per metric list in datas. Each list needs at least three
     * elements: elements 0 and 1 are compared as doubles, and element 2 is passed through as the
     * last constructor argument. The row id is its index.
     */
    public static List<WeightStatisticalBean> createStatisticalData(StatisticalBean.DataBean datas) {
        List<WeightStatisticalBean> list = new ArrayList<>();
        for (int i = 0; i < 17; i++) {
            // Reset on every pass. Each index from 0 to 16 matches a branch below, so each row
            // gets a status.
            String status = "";
            if (i == 0) {
                // Status "1" means element 0 is greater, "0" means it is smaller, and "2" means
                // they are equal. For example, weights "60.5" and "61.0" give "0".
                if (Double.valueOf(datas.getWeight().get(0)) > Double.valueOf(datas.getWeight().get(1))) {
                    status = "1";
                } else if (Double.valueOf(datas.getWeight().get(0)) < Double.valueOf(datas.getWeight().get(1))) {
                    status = "0";
                } else {
                    status = "2";
                }
                WeightStatisticalBean bean = new WeightStatisticalBean(i + "", "\u4f53\u91cd", datas.getWeight().get(0), datas.getWeight().get(1), "kg", status, datas.getWeight().get(2));
                list.add(bean);
            } else if (i == 1) {
                if (Double.valueOf(datas.getBfp().get(0)) > Double.valueOf(datas.getBfp().get(1))) {
                    status = "1";
                } else if (Double.valueOf(datas.getBfp().get(0)) < Double.valueOf(datas.getBfp().get(1))) {
                    status = "0";
                } else {
                    status = "2";
                }
                WeightStatisticalBean bean = new WeightStatisticalBean(i + "", "\u4f53\u8102\u7387", datas.getBfp().get(0), datas.getBfp().get(1), "%", status, datas.getBfp().get(2));
                list.add(bean);
            } else if (i == 2) {
                if (Double.valueOf(datas.getMuscleMass().get(0)) > Double.valueOf(datas.getMuscleMass().get(1))) {
                    status = "1";
                } else if (Double.valueOf(datas.getMuscleMass().get(0)) < Double.valueOf(datas.getMuscleMass().get(1))) {
                    status = "0";
                } else {
                    status = "2";
                }
                WeightStatisticalBean bean = new WeightStatisticalBean(i + "", "\u808c\u8089\u91cf", datas.getMuscleMass().get(0), datas.getMuscleMass().get(1), "kg", status, datas.getMuscleMass().get(2));
                list.add(bean);
            } else if (i == 3) {
                if (Double.valueOf(datas.getWaterRate().get(0)) > Double.valueOf(datas.getWaterRate().get(1))) {
                    status = "1";
                } else if (Double.valueOf(datas.getWaterRate().get(0)) < Double.valueOf(datas.getWaterRate().get(1))) {
                    status = "0";
                } else {
                    status = "2";
                }
                WeightStatisticalBean bean = new WeightStatisticalBean(i + "", "\u6c34\u5206\u7387", datas.getWaterRate().get(0), datas.getWaterRate().get(1), "%", status, datas.getWaterRate().get(2));
                list.add(bean);
            } else if (i == 4) {
                if (Double.valueOf(datas.getMq().get(0)) > Double.valueOf(datas.getMq().get(1))) {
                    status = "1";
                } else if (Double.valueOf(datas.getMq().get(0)) < Double.valueOf(datas.getMq().get(1))) {
                    status = "0";
                } else {
                    status = "2";
                }
                // Same comparison as the rows above; only the metric list, label and unit change
                // from row to row.
                WeightStatisticalBean bean = new WeightStatisticalBean(i + "", "\u57fa\u7840\u4ee3\u8c22\u91cf", datas.getMq().get(0), datas.getMq().get(1), "\u5927\u5361", status, datas.getMq().get(2));
                list.add(bean);
            } else if (i == 5) {
                if (Double.valueOf(datas.getVfg().get(0)) > Double.valueOf(datas.getVfg().get(1))) {
                    status = "1";
                } else if (Double.valueOf(datas.getVfg().get(0)) < Double.valueOf(datas.getVfg().get(1))) {
                    status = "0";
                } else {
                    status = "2";
                }
                WeightStatisticalBean bean = new WeightStatisticalBean(i + "", "\u5185\u810f\u8102\u80aa\u7b49\u7ea7", datas.getVfg().get(0), datas.getVfg().get(1), "", status, datas.getVfg().get(2));
                list.add(bean);
            } else if (i == 6) {
                if (Double.valueOf(datas.getSm().get(0)) > Double.valueOf(datas.getSm().get(1))) {
                    status = "1";
                } else if (Double.valueOf(datas.getSm().get(0)) < Double.valueOf(datas.getSm().get(1))) {
                    status = "0";
                } else {
                    status = "2";
                }
                WeightStatisticalBean bean = new WeightStatisticalBean(i + "", "\u9aa8\u9abc\u808c", datas.getSm().get(0), datas.getSm().get(1), "kg", status, datas.getSm().get(2));
                list.add(bean);
            } else if (i == 7) {
                if (Double.valueOf(datas.getBoneMass().get(0)) > Double.valueOf(datas.getBoneMass().get(1))) {
                    status = "1";
                } else if (Double.valueOf(datas.getBoneMass().get(0)) < Double.valueOf(datas.getBoneMass().get(1))) {
                    status = "0";
                } else {
                    status = "2";
                }
                WeightStatisticalBean bean = new WeightStatisticalBean(i + "", "\u9aa8\u91cf", datas.getBoneMass().get(0), datas.getBoneMass().get(1), "%", status, datas.getBoneMass().get(2));
                list.add(bean);
            } else if (i == 8) {
                if (Double.valueOf(datas.getProtein().get(0)) > Double.valueOf(datas.getProtein().get(1))) {
                    status = "1";
                } else if (Double.valueOf(datas.getProtein().get(0)) < Double.valueOf(datas.getProtein().get(1))) {
                    status = "0";
                } else {
                    status = "2";
                }
                WeightStatisticalBean bean = new WeightStatisticalBean(i + "", "\u86cb\u767d\u8d28", datas.getProtein().get(0), datas.getProtein().get(1), "%", status, datas.getProtein().get(2));
                list.add(bean);
            } else if (i == 9) {
                if (Double.valueOf(datas.getWc().get(0)) > Double.valueOf(datas.getWc().get(1))) {
                    status = "1";
                } else if (Double.valueOf(datas.getWc().get(0)) < Double.valueOf(datas.getWc().get(1))) {
                    status = "0";
                } else {
                    status = "2";
                }
                WeightStatisticalBean bean = new WeightStatisticalBean(i + "", "\u6c34\u4efd", datas.getWc().get(0), datas.getWc().get(1), "%", status, datas.getWc().get(2));
                list.add(bean);
            } else if (i == 10) {
                if (Double.valueOf(datas.getWcLv().get(0)) > Double.valueOf(datas.getWcLv().get(1))) {
                    status = "1";
                } else if (Double.valueOf(datas.getWcLv().get(0)) < Double.valueOf(datas.getWcLv().get(1))) {
                    status = "0";
                } else {
                    status = "2";
                }
                WeightStatisticalBean bean = new WeightStatisticalBean(i + "", "\u6c34\u542b\u91cf", datas.getWcLv().get(0), datas.getWcLv().get(1), "kg", status, datas.getWcLv().get(2));
                list.add(bean);
            } else if (i == 11) {
                if (Double.valueOf(datas.getFatWeight().get(0)) > Double.valueOf(datas.getFatWeight().get(1))) {
                    status = "1";
                } else if (Double.valueOf(datas.getFatWeight().get(0)) < Double.valueOf(datas.getFatWeight().get(1))) {
                    status = "0";
                } else {
                    status = "2";
                }
                WeightStatisticalBean bean = new WeightStatisticalBean(i + "", "\u8102\u80aa\u91cd\u91cf", datas.getFatWeight().get(0), datas.getFatWeight().get(1), "kg", status, datas.getFatWeight().get(2));
                list.add(bean);
            } else if (i == 12) {
                if (Double.valueOf(datas.getMuscleWeight().get(0)) > Double.valueOf(datas.getMuscleWeight().get(1))) {
                    status = "1";
                } else if (Double.valueOf(datas.getMuscleWeight().get(0)) < Double.valueOf(datas.getMuscleWeight().get(1))) {
                    status = "0";
                } else {
                    status = "2";
                }
                WeightStatisticalBean bean = new WeightStatisticalBean(i + "", "\u808c\u8089\u91cd\u91cf", datas.getMuscleWeight().get(0), datas.getMuscleWeight().get(1), "kg", status, datas.getMuscleWeight().get(2));
                list.add(bean);
            } else if (i == 13) {
                if (Double.valueOf(datas.getObesity().get(0)) > Double.valueOf(datas.getObesity().get(1))) {
                    status = "1";
                } else if (Double.valueOf(datas.getObesity().get(0)) < Double.valueOf(datas.getObesity().get(1))) {
                    status = "0";
                } else {
                    status = "2";
                }
                WeightStatisticalBean bean = new WeightStatisticalBean(i + "", "\u80a5\u80d6\u5ea6", datas.getObesity().get(0), datas.getObesity().get(1), "%", status, datas.getObesity().get(2));
                list.add(bean);
            } else if (i == 14) {
                if (Double.valueOf(datas.getMuscleRatio().get(0)) > Double.valueOf(datas.getMuscleRatio().get(1))) {
                    status = "1";
                } else if (Double.valueOf(datas.getMuscleRatio().get(0)) < Double.valueOf(datas.getMuscleRatio().get(1))) {
                    status = "0";
                } else {
                    status = "2";
                }
                WeightStatisticalBean bean = new WeightStatisticalBean(i + "", "\u808c\u8089\u7387", datas.getMuscleRatio().get(0), datas.getMuscleRatio().get(1), "%", status, datas.getMuscleRatio().get(2));
                list.add(bean);
            } else if (i == 15) {
                if (Double.valueOf(datas.getBmi().get(0)) > Double.valueOf(datas.getBmi().get(1))) {
                    status = "1";
                } else if (Double.valueOf(datas.getBmi().get(0)) < Double.valueOf(datas.getBmi().get(1))) {
                    status = "0";
                } else {
                    status = "2";
                }
                WeightStatisticalBean bean = new WeightStatisticalBean(i + "", "BMI", datas.getBmi().get(0), datas.getBmi().get(1), "", status, datas.getBmi().get(2));
                list.add(bean);
            } else if (i == 16) {
                if (Double.valueOf(datas.getFfbWeight().get(0)) > Double.valueOf(datas.getFfbWeight().get(1))) {
                    status = "1";
                } else if (Double.valueOf(datas.getFfbWeight().get(0)) < Double.valueOf(datas.getFfbWeight().get(1))) {
                    status = "0";
                } else {
                    status = "2";
                }
                WeightStatisticalBean bean = new WeightStatisticalBean(i + "", "\u53bb\u8102\u4f53\u91cd", datas.getFfbWeight().get(0), datas.getFfbWeight().get(1), "kg", status, datas.getFfbWeight().get(2));
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Returns date labels that start today and go back one day per entry. Dates in the current
     * year use the month-day pattern, and older dates add the year. The count is today's day of
     * year plus the days of the four previous years.
     */
    public static List<String> createDays() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM月dd日");
        List<String> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        //当年第几天
        int mDay = calendar.get(Calendar.DAY_OF_YEAR);
        KLog.d(mDay);
        int totalDay = 0;
        // Adds 366 for each of the four previous years divisible by 4 and 365 otherwise. For
        // example, if one of them is divisible by 4 the sum is 366 + 3 × 365 = 1461.
        for (int i = 1; i < 5; i++) {
            int year = mYear - i;
            KLog.d("year = " + year);
            if (year % 4 == 0) {
                KLog.d("366 = ");
                totalDay += 366;
            } else {
                KLog.d("365 = ");
                totalDay += 365;
            }
        }
        // Adding today's day of year makes the last label fall on January 1 four years back, as
        // long as the year % 4 rule matches the calendar for those years. With day of year 40 and
        // the sum above, 1501 labels are produced.
        totalDay = totalDay + mDay;
        KLog.d("totalDay = " + totalDay);
        // Each date is formatted before the calendar moves back one day, so index 0 is today.
        for (int i = 0; i < totalDay; i++) {
            Date date = calendar.getTime();
            if (calendar.get(Calendar.YEAR) == mYear) {
                days.add(monthDayFormat.format(date));
            } else {
                days.add(format.format(date));
            }
            KLog.d(days.get(i));
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }

        return days;
    }

    /**
     * Builds 60 month grids, from the month after the current one five years back through the
     * current month, and joins them into one flat list. Each grid starts on the Sunday on or
     * before the 1st and holds 42 labels, or 35 when its sixth row lies wholly in the next month.
     */
    public static List<String> createDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM月dd日");
        Calendar startData = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        // The current year, month and day are captured here because now is reused later as a
        // scratch calendar.
        int mYear = now.get(Calendar.YEAR);
        //当前月
        int mMonth = now.get(Calendar.MONTH);
        //当前日
        int mDay = now.get(Calendar.DAY_OF_MONTH);
        KLog.d("mDay = " + now.get(Calendar.DAY_OF_YEAR));
        //用于返回每一个月所有的天数
        ArrayList weeks = new ArrayList<String>();
        startData.set(Calendar.YEAR, mYear - 5);
        // Calendar is lenient by default, so month + 1 past December rolls into January of the
        // following year. With j running from 0 to 59, the last grid is the current month.
        startData.set(Calendar.MONTH, mMonth + 1);
        startData.set(Calendar.DAY_OF_MONTH, 1);
        for (int j = 0; j < 60; j++) {
            ArrayList days = new ArrayList<String>();
            Calendar startClone = (Calendar) startData.clone();
            startClone.add(Calendar.MONTH, j);
            startClone.set(Calendar.DAY_OF_MONTH, 1);
            // DAY_OF_WEEK is 1 for Sunday, so going back day - 1 days lands on Sunday. For
            // example, a 1st on Wednesday (4) moves back three days.
            int day = startClone.get(Calendar.DAY_OF_WEEK);
            startClone.add(Calendar.DATE, -(day - 1));
            //判断在日历中有多少个7
            int count = 0;
            // The loop counts collected labels, not visited dates, so when today is skipped one
            // extra trailing date fills the grid.
            while (days.size() < 42) {
                Date date = startClone.getTime();
                // From here on, now holds the date of the current cell, not the current time.
                now.setTime(date);
                String time = DateUtils.getDateToString(date.getTime(), "yyyy-MM-dd");
                // Logging only; it has no effect on the result.
                if (time.equals("2019-12-29")) {
                    KLog.d("time === " + DateUtils.getDateToString(date.getTime(), "yyyy-MM-dd"));
                }
                boolean year = (now.get(Calendar.YEAR) == mYear);
                if (year) {
                    //今天不加入列表
                    if (!(now.get(Calendar.YEAR) == mYear & now.get(Calendar.MONTH) == mMonth & now.get(Calendar.DAY_OF_MONTH) == mDay)) {
                        days.add(monthDayFormat.format(date));
                    }
                } else {
                    days.add(format.format(date));
                }
                //统计7出现的个数
                String dayOfMonth = String.valueOf(startClone.getTime().getDate());
                if (dayOfMonth.equals("7")) {
                    count++;
                }
                startClone.add(Calendar.DAY_OF_MONTH, 1);
            }
            //7出现两次时去掉最后7天
            if (count >= 2) {
                ArrayList<String> strings = new ArrayList<>();
                for (int i = 0; i < days.size() - 7; i++) {
                    String dayText = (String) days.get(i);
                    strings.add(dayText);
                }
                days = new ArrayList();
                days.addAll(strings);
            }
            // Grids are appended with no separator, so a consumer must split them using the 42 or
            // 35 label rule above.
            weeks.addAll(days);
        }
        return weeks;
    }

    /**
     * Returns 200 years as text, from 100 years before the current year up to 99 years after it,
     * in ascending order.
     */
    public static List<String> createYears() {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        List<String> years = new ArrayList<>();
        for (int i = currentYear - 100; i < currentYear + 100; i++) {
            years.add(i + "");
        }
        return years;
    }

    /**
     * Returns the hours from the current hour down to 0, zero-padded to two digits. For example,
     * at 14:xx the list runs "14", "13", ..., "09", ..., "00", which is 15 entries.
     */
    public static List<String> createHours() {
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        List<String> hours = new ArrayList<>();
        for (int i = 0; i <= currentHour; i++) {
            if ((currentHour - i) < 10) {
                hours.add("0" + (currentHour - i));
            } else {
                hours.add((currentHour - i) + "");
            }
        }
        return hours;
    }

    /**
     * Same as createHours but for minutes: the current minute down to "00", so a picker never
     * offers a future minute of this hour.
     */
    public static List<String> createMinute() {
        int currentMin = Calendar.getInstance().get(Calendar.MINUTE);
        List<String> min = new ArrayList<>();
        for (int i = 0; i <= currentMin; i++) {
            if ((currentMin - i) < 10) {
                min.add("0" + (currentMin - i));
            } else {
                min.add((currentMin - i) + "");
            }
        }
        return min;
    }


    /**
     * Returns one display bean per card of the current user whose status is "0", in the order the
     * DAO returns them. Each card's name selects a preset title, labels, color and icon.
     */
    public static List<BraceletMapBean> createBraceletMap() {
        // Seeds the six default cards when the user has none at all, so a first visit gets a full
        // card set.
        if (BraceletCardDao.findAll(UserManager.getInstance().getUserId()).size() == 0) {
            createCard();
        }
        List<BraceletCardBean> cardBeans = BraceletCardDao.findAllByNoStatus(UserManager.getInstance().getUserId(), "0");
        // The capacity argument does not set the size. The first loop adds placeholders so that
        // set(i) in the second loop has a slot to replace instead of throwing.
        List<BraceletMapBean> dataBeanList = new ArrayList<>(cardBeans.size());
        for (int i = 0; i < cardBeans.size(); i++) {
            BraceletMapBean dataBean = new BraceletMapBean("\u7761\u7720", "\u7761\u7720\u8d28\u91cf:", "\u65e0", Color.parseColor("#4F9BE7")
                    , "0\u5c0f\u65f60\u5206\u949f", R.drawable.bracelet_sleep, "\u6df1\u7761\u65f6\u957f");
            dataBeanList.add(dataBean);
        }

        // Names are matched exactly. Any name not matched by the first five checks falls to the
        // last preset, so a new card name gets that preset until a branch is added.
        for (int i = 0; i < cardBeans.size(); i++) {
            if (cardBeans.get(i).getName().equals("\u7761\u7720")) {
                BraceletMapBean dataBean = new BraceletMapBean("\u7761\u7720", "\u7761\u7720\u8d28\u91cf:", "\u65e0", Color.parseColor("#4F9BE7")
                        , "0\u5c0f\u65f60\u5206\u949f", R.drawable.bracelet_sleep, "\u6df1\u7761\u65f6\u957f");
                dataBeanList.set(i, dataBean);
            } else if (cardBeans.get(i).getName().equals("\u5fc3\u7387")) {
                BraceletMapBean dataBean = new BraceletMapBean("\u5fc3\u7387", "\u5e73\u5747\u5fc3\u7387:", "\u65e0", Color.parseColor("#FF6060")
                        , "0\u6b21/\u5206", R.drawable.bracelet_heart_rate, "\u6700\u8fd1\u5fc3\u7387");
                dataBeanList.set(i, dataBean);
            } else if (cardBeans.get(i).getName().equals("\u5fc3\u7535\u56fe")) {
                BraceletMapBean dataBean = new BraceletMapBean("\u5fc3\u7535\u56fe", "\u7761\u7720\u8d28\u91cf:", "\u65e0", Color.parseColor("#F68D27")
                        , "\u6682\u65e0", R.drawable.bracelet_ecg, "\u6700\u8fd1");
                dataBeanList.set(i, dataBean);
            } else if (cardBeans.get(i).getName().equals("\u8840\u538b")) {
                BraceletMapBean dataBean = new BraceletMapBean("\u8840\u538b", "\u6700\u9ad8\u8840\u6c27:", "\u65e0", Color.parseColor("#528508")
                        , "\u6682\u65e0", R.drawable.bracelet_blood_pressure, "\u6700\u8fd1\u8840\u538b");
                dataBeanList.set(i, dataBean);
            } else if (cardBeans.get(i).getName().equals("HRV")) {
                BraceletMapBean dataBean = new BraceletMapBean("HRV", "\u5e73\u5747:", "\u65e0", Color.parseColor("#984DEE")
                        , "\u6682\u65e0", R.drawable.bracelet_hrv, "\u5fc3\u810f\u5065\u5eb7\u6307\u6570");
                dataBeanList.set(i, dataBean);
            } else {
                BraceletMapBean dataBean = new BraceletMapBean("\u8840\u6c27", "\u547c\u5438\u6682\u505c:", "\u65e0", Color.parseColor("#3B9293")
                        , "\u6682\u65e0", R.drawable.bracelet_blood_oxygen, "\u5e73\u5747\u8840\u6c27");
                dataBeanList.set(i, dataBean);
            }
        }
        return dataBeanList;
    }


    /**
     * Returns targetSize flags where the first entries are true in proportion to progressStatus.
     * An index is true when it is at most targetSize × progressStatus − 1. For example, 10 and
     * 0.35 give num 2.5, so indices 0 to 2 are true; progress 0 gives none and progress 1 gives
     * all.
     */
    public static List<BraceletTargetBean> createTargetData(int targetSize, float progressStatus) {
        double num = (targetSize * progressStatus - 1);
        KLog.d("num = " + num);
        List<BraceletTargetBean> targetBeanList = new ArrayList<>();
        for (int i = 0; i < targetSize; i++) {
            BraceletTargetBean targetBean;
            if (i <= num) {
                targetBean = new BraceletTargetBean(true);
            } else {
                targetBean = new BraceletTargetBean(false);
            }
            targetBeanList.add(targetBean);
        }
        return targetBeanList;
    }

    /**
     * Returns the day-of-month numbers from Sunday to Saturday of the week that contains date.
     * nowWeek holds date's day of month, and the entry with that number is flagged true.
     */
    public static List<BraceletDateBean> getDateToWeek(Date date) {
        List<BraceletDateBean> dateBeanList = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int nowWeek = cal.get(Calendar.DATE);
        for (int i = 1; i < 8; i++) {
            String time = "";
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Moves by i minus DAY_OF_WEEK days. For example, for Wednesday the 15th (DAY_OF_WEEK
            // 4), i = 1 gives the 12th and i = 7 gives the 18th.
            calendar.add(Calendar.DAY_OF_MONTH, -calendar.get(Calendar.DAY_OF_WEEK) + i);
            time = calendar.get(Calendar.DATE) + "";
            // Only the day number is compared. Seven consecutive days never repeat a day number,
            // so exactly one entry is flagged.
            if (calendar.get(Calendar.DATE) == nowWeek) {
                BraceletDateBean dateBean = new BraceletDateBean(time, true);
                dateBeanList.add(dateBean);
            } else {
                BraceletDateBean dateBean = new BraceletDateBean(time, false);
                dateBeanList.add(dateBean);
            }
        }
        return dateBeanList;
    }


    /**
     * @Desc 设置目标
     */
    public static List<String> createStep() {
        // Produces 64 step targets from 1000 to 64000 in steps of 1000, each with a unit suffix
        // after two spaces.
        List<String> list = new ArrayList<>();
        for (int i = 1000; i < 65000; i = i + 1000) {
            list.add(i + "" + "  \u6b65");
        }
        return list;
    }

    /**
     * Produces nine calorie targets from 1000 to 9000 in steps of 1000, with a unit suffix.
     */
    public static List<String> createLose() {
        List<String> list = new ArrayList<>();
        for (int i = 1000; i < 10000; i = i + 1000) {
            list.add(i + "" + "  \u5343\u5361");
        }
        return list;
    }

    /**
     * Produces seven options, 1 to 7, each with a counter suffix.
     */
    public static List<String> createSleep() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i < 8; i++) {
            list.add(i + "" + "  \u4e2a");
        }
        return list;
    }

    /**
     * Produces 161 values from 70 to 230 inclusive, with no padding or unit.
     */
    public static List<String> createRate() {
        List<String> list = new ArrayList<>();
        for (int i = 70; i <= 230; i++) {
            list.add(i + "");
        }
        return list;
    }

    /**
     * Hours "00" to "23", zero-padded so every entry has two digits.
     */
    public static List<String> crateSitHours() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add(i + "");
            }
        }
        return list;
    }

    /**
     * The same 24 hours, but unpadded ("0" to "23"), for pickers that need bare numbers.
     */
    public static List<String> crateSitHourss() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            list.add(i + "");
        }
        return list;
    }


    /**
     * Minutes "00" to "59", zero-padded to two digits.
     */
    public static List<String> crateSitMinutes() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add(i + "");
            }
        }
        return list;
    }

    /**
     * Zero-padded hours with an hour unit suffix.
     */
    public static List<String> crateSitHoursUnit() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                list.add("0" + i + "\u65f6");
            } else {
                list.add(i + "\u65f6");
            }
        }
        return list;
    }

    /**
     * Zero-padded minutes with a minute unit suffix.
     */
    public static List<String> crateSitMinutesUnit() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                list.add("0" + i + "\u5206");
            } else {
                list.add(i + "\u5206");
            }
        }
        return list;
    }

    /**
     * Three fixed interval options, in ascending order of length.
     */
    public static List<String> crateIntervalTime() {
        List<String> list = new ArrayList<>();
        list.add("0.5\u5c0f\u65f6");
        list.add("1\u5c0f\u65f6");
        list.add("2\u5c0f\u65f6");
        return list;
    }


    /**
     * Labels "3 s" to "30 s", 28 entries. The same index in crateBrightScreenTime gives the
     * matching number.
     */
    public static List<String> crateBrightScreenTitleTime() {
        List<String> list = new ArrayList<>();
        for (int i = 3; i < 31; i++) {
            list.add(i + " " + "s");
        }
        return list;
    }

    /**
     * The numbers behind crateBrightScreenTitleTime, 3 to 30, in the same order, so a picker index
     * can map straight to a value.
     */
    public static List<Integer> crateBrightScreenTime() {
        List<Integer> list = new ArrayList<>();
        for (int i = 3; i < 31; i++) {
            list.add(i);
        }
        return list;
    }

    /**
     * Returns 20 sample alarms with ids "0" to "19". Only index 0 is enabled, indices 1 and 2 have
     * their own times and repeat texts, and all later entries share the default case.
     */
    public static List<BraceletAlarmClockBean> createTime() {
        List<BraceletAlarmClockBean> list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            BraceletAlarmClockBean alarm;
            switch (i) {
                case 0:
                    alarm = new BraceletAlarmClockBean(i + "", "22:19", "\u6bcf\u5929", true);
                    break;
                case 1:
                    alarm = new BraceletAlarmClockBean(i + "", "12:19", "\u4ec5\u4e00\u6b21", false);
                    break;
                case 2:
                    alarm = new BraceletAlarmClockBean(i + "", "22:19", "\u6bcf\u5468\u4e00\u81f3\u5468\u4e94", false);
                    break;
                default:
                    alarm = new BraceletAlarmClockBean(i + "", "22:19", "\u5468\u4e00\uff0c\u5468\u4e09\uff0c\u5468\u56db", false);
                    break;
            }
            list.add(alarm);
        }
        return list;
    }

    /**
     * Returns seven repeat-day options with ids "0" to "6", all unselected, in the order of the
     * cases below.
     */
    public static List<BraceletAddAlarmBean> createDate() {
        List<BraceletAddAlarmBean> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            BraceletAddAlarmBean day;
            switch (i) {
                case 0:
                    day = new BraceletAddAlarmBean(i + "", "\u6bcf\u5468\u65e5", false);
                    break;
                case 1:
                    day = new BraceletAddAlarmBean(i + "", "\u6bcf\u5468\u4e00", false);
                    break;
                case 2:
                    day = new BraceletAddAlarmBean(i + "", "\u6bcf\u5468\u4e8c", false);
                    break;
                case 3:
                    day = new BraceletAddAlarmBean(i + "", "\u6bcf\u5468\u4e09", false);
                    break;
                case 4:
                    day = new BraceletAddAlarmBean(i + "", "\u6bcf\u5468\u56db", false);
                    break;
                case 5:
                    day = new BraceletAddAlarmBean(i + "", "\u6bcf\u5468\u4e94", false);
                    break;
                default:
                    day = new BraceletAddAlarmBean(i + "", "\u6bcf\u5468\u516d", false);
                    break;
            }
            list.add(day);
        }
        return list;
    }

    /**
     * Returns two fixed sample events. Only the first is flagged true, and the second has an empty
     * time.
     */
    public static List<BraceletEventBean> crateEvent() {
        List<BraceletEventBean> list = new ArrayList<>();
        BraceletEventBean birthdayEvent = new BraceletEventBean("0", "\u5c0f\u660e\u751f\u65e5", "2020-02-15-15:30", "\u4ec5\u4e00\u6b21", R.drawable.bracelet_event_birthday, true);
        list.add(birthdayEvent);
        BraceletEventBean runningEvent = new BraceletEventBean("1", "\u8dd1\u6b65", "", "\u6bcf\u5929", R.drawable.bracelet_event_movement, false);
        list.add(runningEvent);
        return list;
    }

    /**
     * Returns seven event categories with ids "0" to "6", each with its own drawable. Only index 0
     * starts selected.
     */
    public static List<BraceletIconBean> createIcon() {
        List<BraceletIconBean> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            BraceletIconBean icon;
            switch (i) {
                case 0:
                    icon = new BraceletIconBean(i + "", "\u8fd0\u52a8", true, R.drawable.bracelet_event_movement);
                    break;
                case 1:
                    icon = new BraceletIconBean(i + "", "\u751f\u6d3b", false, R.drawable.bracelet_event_life);
                    break;
                case 2:
                    icon = new BraceletIconBean(i + "", "\u4f11\u606f", false, R.drawable.bracelet_event_rest);
                    break;
                case 3:
                    icon = new BraceletIconBean(i + "", "\u751f\u65e5", false, R.drawable.bracelet_event_birthday);
                    break;
                case 4:
                    icon = new BraceletIconBean(i + "", "\u5de5\u4f5c", false, R.drawable.bracelet_event_work);
                    break;
                case 5:
                    icon = new BraceletIconBean(i + "", "\u65c5\u884c", false, R.drawable.bracelet_event_travel);
                    break;
                default:
                    icon = new BraceletIconBean(i + "", "\u5176\u4ed6", false, R.drawable.bracelet_event_other);
                    break;
            }
            list.add(icon);
        }
        return list;
    }


    /**
     * Returns seven sample timers with the same label. Only the last one is flagged true, and it
     * uses a different drawable from the others.
     */
    public static List<BraceletTimeBean> createTimer() {
        List<BraceletTimeBean> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            BraceletTimeBean timeBean;
            switch (i) {
                case 0:
                    timeBean = new BraceletTimeBean(i + "", "1:00:00", "\u6ce1\u9762", false, R.drawable.bracelet_time_un_add);
                    break;
                case 1:
                    timeBean = new BraceletTimeBean(i + "", "2:00:28", "\u6ce1\u9762", false, R.drawable.bracelet_time_un_add);
                    break;
                case 2:
                    timeBean = new BraceletTimeBean(i + "", "3:00:28", "\u6ce1\u9762", false, R.drawable.bracelet_time_un_add);
                    break;
                case 3:
                    timeBean = new BraceletTimeBean(i + "", "4:00:28", "\u6ce1\u9762", false, R.drawable.bracelet_time_un_add);
                    break;
                case 4:
                    timeBean = new BraceletTimeBean(i + "", "5:00:28", "\u6ce1\u9762", false, R.drawable.bracelet_time_un_add);
                    break;
                case 5:
                    timeBean = new BraceletTimeBean(i + "", "6:00:28", "\u6ce1\u9762", false, R.drawable.bracelet_time_un_add);
                    break;
                default:
                    timeBean = new BraceletTimeBean(i + "", "23:54:28", "\u6ce1\u9762", true, R.drawable.bracelet_time_add);
                    break;
            }
            list.add(timeBean);
        }
        return list;
    }

    /**
     * Produces 130 values from 80 to 209 inclusive.
     */
    public static List<String> createOneBlood() {
        List<String> list = new ArrayList<>();
        for (int i = 80; i <= 209; i++) {
            list.add(i + "");
        }
        return list;
    }

    /**
     * Produces 64 values from 46 to 109 inclusive.
     */
    public static List<String> createTwoBlood() {
        List<String> list = new ArrayList<>();
        for (int i = 46; i <= 109; i++) {
            list.add(i + "");
        }
        return list;
    }

    /**
     * Returns 20 icon drawables in a fixed order. A caller that stores a position depends on this
     * order staying the same.
     */
    public static List<Integer> createRes() {
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.bracelet_sleep_icon);
        list.add(R.drawable.bracelet_motion_icon);
        list.add(R.drawable.bracelet_trash_icon);
        list.add(R.drawable.bracelet_medicine_icon);
        list.add(R.drawable.bracelet_anniversary_icon);
        list.add(R.drawable.bracelet_reading_icon);
        list.add(R.drawable.bracelet_video_icon);
        list.add(R.drawable.bracelet_music_icon);
        list.add(R.drawable.bracelet_picnic_icon);
        list.add(R.drawable.bracelet_ribbon_icon);
        list.add(R.drawable.bracelet_birthday_icon);
        list.add(R.drawable.bracelet_propose_icon);
        list.add(R.drawable.bracelet_work_icon);
        list.add(R.drawable.bracelet_breast_feeding_icon);
        list.add(R.drawable.bracelet_tourism_icon);
        list.add(R.drawable.bracelet_salary_icon);
        list.add(R.drawable.bracelet_toolbox_icon);
        list.add(R.drawable.bracelet_walk_the_dog_icon);
        list.add(R.drawable.bracelet_fishing_icon);
        list.add(R.drawable.bracelet_car_wash_icon);
        return list;
    }

    /**
     * Creates the six default cards for the current user, numbered 1 to 6, all with status "0". It
     * saves each one through insertOrUpdateCard and also returns them. Status "0" is what
     * createBraceletMap filters on, so seeded cards show up there at once.
     */
    public static List<BraceletCardBean> createCard() {
        List<BraceletCardBean> list = new ArrayList<>();
        BraceletCardBean sleepCard = new BraceletCardBean();
        sleepCard.setNo(1);
        sleepCard.setUserId(UserManager.getInstance().getUserId());
        sleepCard.setName("\u7761\u7720");
        sleepCard.setStatus("0");
        list.add(sleepCard);

        BraceletCardBean heartRateCard = new BraceletCardBean();
        heartRateCard.setNo(2);
        heartRateCard.setUserId(UserManager.getInstance().getUserId());
        heartRateCard.setName("\u5fc3\u7387");
        heartRateCard.setStatus("0");
        list.add(heartRateCard);

        BraceletCardBean ecgCard = new BraceletCardBean();
        ecgCard.setNo(3);
        ecgCard.setUserId(UserManager.getInstance().getUserId());
        ecgCard.setName("\u5fc3\u7535\u56fe");
        ecgCard.setStatus("0");
        list.add(ecgCard);

        BraceletCardBean bloodPressureCard = new BraceletCardBean();
        bloodPressureCard.setNo(4);
        bloodPressureCard.setUserId(UserManager.getInstance().getUserId());
        bloodPressureCard.setName("\u8840\u538b");
        bloodPressureCard.setStatus("0");
        list.add(bloodPressureCard);

        BraceletCardBean hrvCard = new BraceletCardBean();
        hrvCard.setNo(5);
        hrvCard.setUserId(UserManager.getInstance().getUserId());
        hrvCard.setName("HRV");
        hrvCard.setStatus("0");
        list.add(hrvCard);

        BraceletCardBean bloodOxygenCard = new BraceletCardBean();
        bloodOxygenCard.setNo(6);
        bloodOxygenCard.setUserId(UserManager.getInstance().getUserId());
        bloodOxygenCard.setName("\u8840\u6c27");
        bloodOxygenCard.setStatus("0");
        list.add(bloodOxygenCard);

        // Saves one card at a time, in number order.
        for (int i = 0; i < list.size(); i++) {
            BraceletCardDao.insertOrUpdateCard(list.get(i));
        }

        return list;
    }

    /**
     * Returns 61 year labels from 60 years ago up to the current year, in ascending order.
     */
    public static List<String> createYear() {
        List<String> years = new ArrayList<>();
        int mYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = mYear - 60; i <= mYear; i++) {
            years.add(i + "\u5e74");
        }
        return years;
    }

    /**
     * Returns 12 month labels, 1 to 12, each with a month suffix.
     */
    public static List<String> createMoth() {
        List<String> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            months.add(i + "\u6708");
        }
        return months;
    }

    /**
     * Returns six fixed report reasons, in array order.
     */
    public static List<String> createReportData() {
        List<String> list = new ArrayList<>();
        String[] datas = new String[]{"\u653f\u6cbb\u654f\u611f", "\u8272\u60c5\u4f4e\u4fd7", "\u5e7f\u544a\u9a9a\u6270", "\u4eba\u8eab\u9a9a\u6270", "\u58f0\u97f3\u8fdd\u89c4", "\u7c97\u8a00\u79fd\u8bed"};
        for (int i = 0; i < datas.length; i++) {
            list.add(datas[i]);
        }
        return list;
    }


}
