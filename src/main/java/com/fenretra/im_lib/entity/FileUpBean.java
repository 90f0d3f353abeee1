package com.fenretra.im_lib.entity;

/**
 * 文件上传结果
 */
public class FileUpBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String uri;
        /** 视频封面 */
        private String cover;

        public String getUri() {
            return uri;
        }

        public String getCover() {
            return cover;
        }
    }
}
