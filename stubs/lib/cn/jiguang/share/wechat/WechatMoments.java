// Stand-in for JShare's WechatMoments platform: its name.
package cn.jiguang.share.wechat;

public class WechatMoments {
    public static final String Name = "WechatMoments";
}
