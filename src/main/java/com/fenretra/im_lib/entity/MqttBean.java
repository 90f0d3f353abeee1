package com.fenretra.im_lib.entity;

/**
 * MQTT 推送消息
 */
public class MqttBean {
    private String title;
    private String content;
    private Object extras;
}
