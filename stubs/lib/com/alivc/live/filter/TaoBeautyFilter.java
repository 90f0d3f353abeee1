// Stand-in for the Aliyun live pusher SDK (com.alivc.live, proprietary, not served): the beauty filter; it hands each texture on unchanged.
package com.alivc.live.filter;

public class TaoBeautyFilter {
    public void customFilterCreate() {
    }

    public void customFilterUpdateParam(float lightness, float dustness, float smoothness, float whiteness, float ruddiness, float cheekpink, float shortenFace) {
    }

    public void customFilterSwitch(boolean enabled) {
    }

    public int customFilterProcess(int textureId, int textureWidth, int textureHeight, long extra) {
        return textureId;
    }

    public void customFilterDestroy() {
    }
}
