/*
 * Describes one evaluation picture as either a server path or a local path, and isNet chooses
 * which of the two is used.
 */
package com.alribex.dawn.ui.mine.shop_order.entity;

public class PicEntity {
    /**
     * The fields are public and also have accessors, so writes through either route change the
     * same state.
     */
    public boolean isNet;
    public String netPic;
    public String localPic;

    public boolean isNet() {
        return isNet;
    }

    public void setNet(boolean net) {
        isNet = net;
    }

    public String getNetPic() {
        return netPic;
    }

    public void setNetPic(String netPic) {
        this.netPic = netPic;
    }

    public String getLocalPic() {
        return localPic;
    }

    public void setLocalPic(String localPic) {
        this.localPic = localPic;
    }

    /**
     * Both paths are stored as given, but EvaluationPreviewAdapter reads only the one that matches
     * isNet.
     */
    public PicEntity(String netPic, String localPic, boolean isNet) {
        this.netPic = netPic;
        this.localPic = localPic;
        this.isNet = isNet;
    }
}
