// Stand-in for the Aliyun live pusher SDK (com.alivc.live, proprietary, not served): the beauty-filter hook.
package com.alivc.component.custom;

public interface AlivcLivePushCustomFilter {
    void customFilterCreate();

    void customFilterUpdateParam(float lightness, float dustness, float smoothness, float whiteness, float ruddiness, float cheekpink, float shortenFace);

    void customFilterSwitch(boolean enabled);

    int customFilterProcess(int textureId, int textureWidth, int textureHeight, long extra);

    void customFilterDestroy();
}
