/*
 * Static helpers for the feed, shop and profile screens. They pull covers, images, video and text
 * out of CircleList posts, and swap or re-flag posts inside lists. They build styled nickname and
 * price text through SpanUtils, and format relative times, ages, masked accounts, cart summaries
 * and Sku objects. Only the three time constants are shared. changeListByDynamic relies on
 * findDynamicByList, and getAgeByBirthday wraps getAge, turning any failure into "0".
 */
package com.alribex.dawn.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.circle.bean.CircleList;
import com.alribex.dawn.mall.bean.ProductDetail;
import com.alribex.dawn.mall.bean.ShoppingCart;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.mall.widget.Sku;
import com.alribex.dawn.mine.bean.PersonalData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DawnUtils {

    /**
     * Millisecond units used only by createTime; DAY is 86,400,000.
     */
    private static final long MINUTE = 60 * 1000;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;


    /**
     * Looks up the platform title divider by resource name and makes it transparent. If no such
     * view exists, the null view throws, and the exception is caught and only logged.
     */
    public static void hideDialogBlueDivier(Dialog dialog) {
        try {
            int dividerID = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = dialog.findViewById(dividerID);
            divider.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Copies the list in order. A null list gives an empty array, never null.
     */
    public static String[] listToArrayPics(List<String> pics) {
        if (pics == null) {
            return new String[0];
        }
        String[] strArr = new String[pics.size()];
        for (int i = 0; i < pics.size(); i++) {
            strArr[i] = pics.get(i);
        }
        return strArr;
    }


    /**
     * Only the first post's imgs_arr is used. A null or empty list, or a first post with no
     * images, gives an empty array.
     */
    public static String[] coverArray(List<CircleList> circleListList) {
        if (circleListList != null && circleListList.size() != 0 && circleListList.get(0).imgs_arr.size() != 0) {
            List<String> imgs = circleListList.get(0).imgs_arr;
            String[] pics = new String[imgs.size()];
            for (int i = 0; i < imgs.size(); i++) {
                pics[i] = imgs.get(i);
            }
            return pics;
        } else {
            return new String[0];
        }
    }

    /**
     * getVideo, getCover and getontent each read the first entry of circleList.list, and return ""
     * when the post or that list is null or empty.
     */
    public static String getVideo(CircleList circleList) {
        if (circleList != null && circleList.list != null && circleList.list.size() != 0) {
            return circleList.list.get(0).video;
        }
        return "";
    }

    public static String getCover(CircleList circleList) {
        if (circleList != null && circleList.list != null && circleList.list.size() != 0) {
            return circleList.list.get(0).cover;
        }
        return "";
    }

    public static String getontent(CircleList circleList) {
        if (circleList != null && circleList.list != null && circleList.list.size() != 0) {
            return circleList.list.get(0).content;
        }
        return "";
    }

    /**
     * imgs must not be null. "a.jpg,b.jpg" gives "a.jpg", and "" splits into one empty element, so
     * it returns "".
     */
    public static String getFirstImg(String imgs) {
        String[] strings = imgs.split(",");
        if (strings.length > 0)
            return strings[0];
        else
            return "";
    }


    /**
     * time is in epoch milliseconds. Example: 90,000 ms ago is at least MINUTE but under HOUR, and
     * 90,000 / 60,000 = 1, so the result is "1" plus the minute suffix.
     */
    public static String createTime(long time) {

        long past = System.currentTimeMillis() - time;

        // A time in the future gives a negative past and also lands in this first branch.
        if (past < MINUTE) {
            return "\u521a\u521a";
        } else if (past < HOUR) {
            return (int) (past / MINUTE) + "\u5206\u949f\u524d";
        } else if (past < DAY) {
            return (int) (past / HOUR) + "\u5c0f\u65f6\u524d";
        } else {
            // Anything a day old or older switches from a relative label to an absolute
            // date-and-time pattern.
            return TimeUtils.millis2String(time, "yyyy-MM-dd HH:mm");
        }


    }


    /**
     * The nickname and the ":"-prefixed content get separate color resources at the same font
     * size.
     */
    public static SpannableStringBuilder nickNameContent(String nickName, String content) {

        return new SpanUtils().append(nickName).setFontSize(40, false)
                .setForegroundColor(ContextCompat.getColor(DawnApp.getContext(), R.color.c32a57c)).append(":" + content).setFontSize(40, false)
                .setForegroundColor(ContextCompat.getColor(DawnApp.getContext(), R.color.c3f3f40)).create();
    }

    /**
     * Only the nickname span is clickable. Tapping it opens that user's personal page through
     * NavigationUtils, using the passed context.
     */
    public static SpannableStringBuilder nickNameContent(Context context, String userId, String nickName, String content) {
        return new SpanUtils().append(nickName)
                .setForegroundColor(ContextCompat.getColor(DawnApp.getContext(), R.color.c32a57c)).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        NavigationUtils.personalPage(context, userId);
                    }

                    // Left empty so ClickableSpan does not apply its default link color and
                    // underline, which keeps the nickname color set above.
                    @Override
                    public void updateDrawState(TextPaint ds) {

                    }
                }).append(":" + content).setForegroundColor(ContextCompat.getColor(DawnApp.getContext(), R.color.c3f3f40)).create();
    }


    /**
     * 转发动态显示
     */
    public static String forwardPicUrl(CircleList circleList) {

        // The p_ fields describe the forwarded post. Kind 2 uses the forwarded cover, or else the
        // post's own cover. Kind 1 uses the first forwarded image. Any other kind, or kind 1 with
        // no images, uses the forwarded avatar, or else the post's own avatar.
        if (circleList.p_kind == 2) {
            return !TextUtils.isEmpty(circleList.p_cover) ? circleList.p_cover : circleList.cover;
        } else if (circleList.p_kind == 1) {
            if (circleList.p_imgs_arr != null && circleList.p_imgs_arr.size() != 0) {
                return circleList.p_imgs_arr.get(0);
            } else {
                return !TextUtils.isEmpty(circleList.p_avatar) ? circleList.p_avatar : circleList.avatar;
            }
        } else {
            return !TextUtils.isEmpty(circleList.p_avatar) ? circleList.p_avatar : circleList.avatar;
        }
    }

    /**
     * 转发动态显示
     */
    public static String forwardPicUrl1(CircleList circleList) {

        // A non-empty p_nickname selects the same forwarded-post choice as forwardPicUrl.
        // Otherwise the choice is made from the post's own kind, cover, imgs_arr and avatar, with
        // no fallbacks.
        if (!TextUtils.isEmpty(circleList.p_nickname)) {

            if (circleList.p_kind == 2) {
                return !TextUtils.isEmpty(circleList.p_cover) ? circleList.p_cover : circleList.cover;
            } else if (circleList.p_kind == 1) {
                if (circleList.p_imgs_arr != null && circleList.p_imgs_arr.size() != 0) {
                    return circleList.p_imgs_arr.get(0);
                } else {
                    return !TextUtils.isEmpty(circleList.p_avatar) ? circleList.p_avatar : circleList.avatar;
                }
            } else {
                return !TextUtils.isEmpty(circleList.p_avatar) ? circleList.p_avatar : circleList.avatar;
            }
        } else {
            if (circleList.kind == 2) {
                return circleList.cover;
            } else if (circleList.kind == 1) {
                if (circleList.imgs_arr != null && circleList.imgs_arr.size() != 0) {
                    return circleList.imgs_arr.get(0);
                } else {
                    return circleList.avatar;
                }
            } else {
                return circleList.avatar;
            }
        }
    }


    /**
     * 替换列表中的某一条动态
     */
    public static List<CircleList> changeListByDynamic(List<CircleList> list, CircleList bean) {
        // Replaces the entry in place and returns the same list object. If either argument is
        // null, the list comes back unchanged.
        if (bean == null || list == null) {
            return list;
        }
        int index = findDynamicByList(list, bean);
        if (index != -1) {
            list.set(index, bean);
        }
        return list;
    }


    /**
     * 列表过滤出来对应操作的动态
     */
    public static int findDynamicByList(List<CircleList> list, CircleList bean) {
        if (bean == null || list == null) {
            return -1;
        }
        // Matches on the post's id, so another post by the same user is never taken for it.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id == bean.id) {
                return i;
            }
        }
        return -1;
    }


    /**
     * 关注后切换列表里同一用户的关注状态
     */
    public static List<CircleList> followedList(CircleList bean, List<CircleList> list) {
        // Flips is_follow on every post by the same user, not just the tapped one. Any value other
        // than 1 becomes 1, and a second call restores the first state.
        if (bean == null || list == null) {
            return list;
        }
        for (CircleList vo : list) {
            if (vo.user_id == bean.user_id) {
                vo.is_follow = vo.is_follow == 1 ? 0 : 1;
            }
        }

        return list;
    }


    /**
     * 关注后切换列表里同一用户的关注状态
     */
    public static List<CircleList> followedList(PersonalData bean, List<CircleList> list) {
        // The same toggle, matching the profile's id against each post's user_id.
        if (bean == null || list == null) {
            return list;
        }
        for (CircleList vo : list) {
            if (vo.user_id == bean.id) {
                vo.is_follow = vo.is_follow == 1 ? 0 : 1;
            }
        }
        return list;
    }


    /**
     * 商品价格文本 span拼接
     */
    public static SpannableStringBuilder priceText(Context context, ProductDetail productDetail) {
        ////////////////////////////////////////////           产品价格显示          ///////////////////////////////////////////////////

        SpanUtils spanUtils = new SpanUtils();

        // A null product gives an empty builder instead of throwing.
        if (productDetail == null) {
            return spanUtils.create();
        }

        // Dimension resources are pixel floats, truncated to ints here.
        int smallSize = (int) context.getResources().getDimension(R.dimen.pt_40);
        int bigSize = (int) context.getResources().getDimension(R.dimen.pt_70);

        spanUtils.append("\u00a5 ").setFontSize(smallSize)
                .setForegroundColor(ContextCompat.getColor(context, R.color.ce02020));


        // When the minimum and maximum differ, a "min-max" range is shown and no discount line is
        // added.
        if (productDetail.min_amount != productDetail.max_amount) {
            spanUtils.append(StoreUtils.retailFormatOrderPrice(productDetail.min_amount) + "-" + StoreUtils.retailFormatOrderPrice(productDetail.max_amount)).setFontSize(bigSize)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.ce02020));
        } else {

            // A single price plus four spaces, then discountprice in smaller grey with a
            // strikethrough. When discountprice is 0, an empty string is appended, so nothing
            // appears.
            spanUtils.append(StoreUtils.retailFormatOrderPrice(productDetail.price) + "    ").setFontSize(bigSize)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.ce02020))

                    .append(productDetail.discountprice == 0 ? "" : "\u00a5" + StoreUtils.retailFormatOrderPrice(productDetail.discountprice))
                    .setFontSize(smallSize)
                    .setStrikethrough()
                    .setForegroundColor(ContextCompat.getColor(context, R.color.c797878));
        }


        return spanUtils.create();
    }


    /**
     * Same layout as the single-price branch of the other overload, with no null check and no
     * range case.
     */
    public static SpannableStringBuilder priceText(Context context, double price, double discountPrice) {


        SpanUtils spanUtils = new SpanUtils();

        int bigSize = (int) context.getResources().getDimension(R.dimen.pt_70);
        int smallSize = (int) context.getResources().getDimension(R.dimen.pt_40);


        spanUtils.append("\u00a5 ").setFontSize(smallSize)
                .setForegroundColor(ContextCompat.getColor(context, R.color.ce02020)).append(StoreUtils.retailFormatOrderPrice(price) + "    ").setFontSize(bigSize)
                .setForegroundColor(ContextCompat.getColor(context, R.color.ce02020)).append(discountPrice == 0 ? "" : "\u00a5" + StoreUtils.retailFormatOrderPrice(discountPrice))
                .setFontSize(smallSize)
                .setStrikethrough()
                .setForegroundColor(ContextCompat.getColor(context, R.color.c797878));


        return spanUtils.create();
    }


    /**
     * Same result as getFirstImg; a null argument throws.
     */
    public static String getFirstPicByStr(String imgsPics) {
        String[] pics = imgsPics.split(",");
        if (pics.length != 0) {
            return pics[0];
        } else {
            return "";
        }
    }


    /**
     * Arrays.asList returns a fixed-size list backed by the array, so add and remove throw. The
     * empty-input path returns a growable ArrayList instead.
     */
    public static List<String> getImgsList(String imgPics) {
        if (TextUtils.isEmpty(imgPics)) {
            return new ArrayList<>();
        }
        String[] imgList = imgPics.split(",");
        return Arrays.asList(imgList);
    }

    /**
     * 获取购物车首个商品名称及总件数的文字
     */
    public static String getFirstProductNameAndTotal(ArrayList<ShoppingCart.CartBean> list) {
        if (list == null || list.size() == 0) {
            return "";
        }

        ShoppingCart.CartBean cartBean = list.get(0);

        // Titles longer than 10 characters keep their first 9 plus "...". The count is
        // list.size(), the number of cart entries, not the summed quantities, so the size-1 branch
        // gives the same text as the general one.
        if (list.size() == 1) {
            return (cartBean.goods_title.length() > 10 ? cartBean.goods_title.substring(0, 9) + "..." : cartBean.goods_title) + "\u7b491\u4ef6";
        } else {
            return (cartBean.goods_title.length() > 10 ? cartBean.goods_title.substring(0, 9) + "..." : cartBean.goods_title) + "\u7b49" + list.size() + "\u4ef6";
        }
    }


    /**
     * Builds one Sku per entry with non-empty datatext; entries without it are dropped. Remaining
     * stock is num minus sell, so 50 and 12 give 38.
     */
    public static List<Sku> getSkuList(List<ProductDetail.SkuBean.TypeBean> types, List<ProductDetail.SkuBean.ListBeanX> list) {
        List<Sku> attributeList = new ArrayList<>();


        if (types == null || list == null) {
            return attributeList;
        }


        for (ProductDetail.SkuBean.ListBeanX listBeanX : list) {

            Sku sku = new Sku();
            sku.cover = listBeanX.cover;
            sku.num = listBeanX.num - listBeanX.sell;
            sku.datatext = listBeanX.datatext;
            sku.sell = listBeanX.sell;
            sku.price = listBeanX.price;
            sku.discountprice = listBeanX.discountprice;

            List<Sku.SkuAttribute> skuAttributes = new ArrayList<>();

            if (!TextUtils.isEmpty(listBeanX.datatext)) {
                String[] datas = listBeanX.datatext.split(",");

                // Values are paired with type names by position, e.g. two types and "red,XL" give
                // two attributes. If the counts differ, the Sku is still added, with an empty
                // attribute list.
                if (types.size() == datas.length) {
                    for (int i = 0; i < datas.length; i++) {
                        skuAttributes.add(new Sku.SkuAttribute(types.get(i).name, datas[i]));
                    }
                }
                sku.attributes = skuAttributes;
                attributeList.add(sku);
            }


        }


        return attributeList;
    }


    /**
     * 邮箱、手机号等账户类文本隐藏处理
     */
    public static String accountText(String account) {
        if (RegexUtils.isEmail(account)) {
            account = account.replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1****$3$4");
            return account;
        } else if (RegexUtils.isMobileSimple(account)) {
            // Keeps the first three and last four digits: "13812345678" becomes "138****5678".
            // Text that is neither an email nor a mobile number is returned unchanged.
            account = account.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        return account;
    }

    /**
     * 把生日格式的转年龄 如2012-12-12 => 年龄
     */
    public static String getAgeByBirthday(String date) {
        // A parse failure or a future birthday is printed and reported as "0".
        try {
            return String.valueOf(getAge(date));
        } catch (Exception exception) {
            exception.printStackTrace();
            return "0";
        }

    }

    /**
     * Throws ParseException for text that does not match yyyy-MM-dd. The age is the difference in
     * years, minus one when today's day-of-year is earlier than the birthday's.
     */
    public static Integer getAge(String date) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date distance = format.parse(date);

        Calendar calendar = Calendar.getInstance();
        Calendar dis = Calendar.getInstance();

        calendar.setTime(new Date());
        dis.setTime(distance);

        // A birthday later than now is rejected instead of giving a negative age.
        if (dis.after(calendar)) {
            throw new IllegalArgumentException("Can't be born in the future");
        }

        int age = calendar.get(Calendar.YEAR) - dis.get(Calendar.YEAR);

        // 如果当前日期在生日之前 年龄减1
        if (calendar.get(Calendar.DAY_OF_YEAR) < dis.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }

        return age;
    }


    /**
     * 权限返回图标
     */
    public static int getPermissionDrawable(int type) {

        // Types 1 and 2 map to two drawables. Any other value returns 0, which is not a resource
        // id.
        if (type == 1) {

            return R.drawable.dynamic_permission_oneself;
        } else if (type == 2) {

            return R.drawable.dynamic_permission_pulich;

        }
        return 0;


    }


    /**
     * 权限返回文本
     */
    public static String getPermissionText(int type) {

        // Types 1 and 2 map to two fixed labels; any other value gives "".
        if (type == 1) {

            return "\u516c\u5f00";
        } else if (type == 2) {

            return "\u4ec5\u81ea\u5df1\u53ef\u89c1";

        }
        return "";


    }
}
