package com.alribex.dawn.aibao.bean;

import java.util.List;
import java.util.Objects;

/**
 * One light mode of a device model: its name, the command id that was on when it was listed,
 * and the model's edit_field and commands. Two levels with the same name are equal, so the
 * distinct list shows each mode once.
 */
public class LightLevel {
    public String name;
    public String id;
    public String edit_field;
    public List<JZYHome.ModelListBean.CommandsBean> commands;

    public LightLevel(String name, String id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LightLevel that = (LightLevel) o;
        return Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }
}
