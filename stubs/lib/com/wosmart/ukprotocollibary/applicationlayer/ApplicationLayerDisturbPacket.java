// Stand-in for the wosmart watch SDK (not served by any registry): the do-not-disturb period.
package com.wosmart.ukprotocollibary.applicationlayer;

public class ApplicationLayerDisturbPacket {
    private boolean open;
    private int startHour, startMinute, endHour, endMinute;

    public boolean isOpen() { return open; }
    public void setOpen(boolean open) { this.open = open; }
    public int getStartHour() { return startHour; }
    public void setStartHour(int startHour) { this.startHour = startHour; }
    public int getStartMinute() { return startMinute; }
    public void setStartMinute(int startMinute) { this.startMinute = startMinute; }
    public int getEndHour() { return endHour; }
    public void setEndHour(int endHour) { this.endHour = endHour; }
    public int getEndMinute() { return endMinute; }
    public void setEndMinute(int endMinute) { this.endMinute = endMinute; }
}
