package com.alribex.dawn.ui.mine.setting.entity;

import java.util.List;

/**
 * One row of the help chat: type "TEXT" (a message, comMeg true when it is the reply) or "SYSTEM"
 * (the greeting with the list of questions).
 */
public class HelpMsg {
    private String type;
    private String content;
    private boolean comMeg;
    private List<QuestionEntity.DataBean> list;

    public HelpMsg(String type, String content, boolean comMeg) {
        this.type = type;
        this.content = content;
        this.comMeg = comMeg;
    }

    public HelpMsg(String type, String content, boolean comMeg, List<QuestionEntity.DataBean> list) {
        this(type, content, comMeg);
        this.list = list;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public boolean isComMeg() {
        return comMeg;
    }

    public List<QuestionEntity.DataBean> getList() {
        return list;
    }
}
