/*
 * Holds the body, head and face values and the used time to upload for one RHB session. toString
 * prints all four fields.
 */
package com.alribex.dawn.aibao.bean;

/**
 * 上传远红补使用数据
 */
public class RHBUpload {
    public int body;
    public int head;
    public int face;
    public int usedTime;

    public RHBUpload(int body, int head, int face, int usedTime) {
        this.body = body;
        this.head = head;
        this.face = face;
        this.usedTime = usedTime;
    }

    @Override
    public String toString() {
        // Prints all four fields by name, for example RHBUpload{body=1, head=0, face=2,
        // usedTime=30}.
        return "RHBUpload{" +
                "body=" + body +
                ", head=" + head +
                ", face=" + face +
                ", usedTime=" + usedTime +
                '}';
    }
}
