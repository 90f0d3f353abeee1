// Stand-in for JShare's ShareParams: what one share sends.
package cn.jiguang.share.android.api;

public class ShareParams {
    private int shareType;
    private String text;
    private String title;
    private String imagePath;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
