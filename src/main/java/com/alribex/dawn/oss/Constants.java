package com.alribex.dawn.oss;

/**
 * Bucket, endpoint and folder prefixes for uploads. Every prefix ends with "/" because setPath
 * appends the timestamp and extension straight after it.
 */
public class Constants {

    public static final String accessKeyId = "YOUR_ACCESS_KEY_ID";
    public static final String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
    /**
     * Every PutObjectRequest in OssUploadUtil targets this bucket.
     */
    public static final String bucketname = "de-health";
    public static final String endpoint = "http://oss-cn-shenzhen.aliyuncs.com";

    /**
     * 文件夹用来储存不同类型图片
     */
    public final static String video = "uploads/chat/video/";
    public final static String img = "uploads/chat/img/";
    public static final String cover = "uploads/chat/cover/";
    public static final String auth = "uploads/user/auth/";
    public static final String mauth = "uploads/merchant/auth/";
    public static final String social = "uploads/social/";
    public static final String music_group_cover = "uploads/music/cover/";//音乐封面

    /**
     * The "user/" prefixes sit beside the "uploads/" ones in the same bucket. The source code
     * given to setPath picks between them.
     */
    public static final String im_image = "user/im_image/";//im聊天图片

    public static final String im_voice = "user/im_voice/";//im聊天声音

    public static final String im_video = "user/im_video/";//im聊天视频

    public static final String im_video_cover = "user/im_video_cover/";//im封面

    public static final String live_cover = "user/live_cover/";//直播封面

    public static final String dynamic_video = "user/dynamic_video/";//动态视频

    public static final String dynamic_video_cover = "user/dynamic_video_cover/";//动态视频封面

    public static final String user_avatar = "user/avatar/";//头像

    public static final String video2 = "user/video/";//动态视频

    public static final String video_cover = "user/video_cover/";//动态视频封面

    public static final String image = "user/image/";//动态图片

    public static final String problem_image = "user/problem_image/";

    public static final String problem_video = "user/problem_video/";

    public static final String problem_video_cover = "user/problem_video_cover/";

    public static final String goods_evaluation = "user/goods_evaluation/";

    public static final String goods_after_sale = "user/goods_after_sale/";

    public static final String id_card = "user/id_card/";

    public static final String id_face = "user/id_card/";

    public static final String face = "user/face/";

    public static final String report = "live/report/";

    public static final String JZ_IMGS = "jz/imgs/";

}
