/*
 * Holds one alarm's settings as plain fields with getters and setters, and inherits its storage
 * from DataSupport, so a repository can save, update and delete instances directly. The repository
 * test reads hour, minute, ringName, volume, vibrate and onOff back from a table named alarmclock,
 * with the booleans coming back as 1 or 0. Fields left unset keep Java defaults, so a new alarm
 * has volume 0 and vibrate, nap and onOff false.
 */
package com.lorvirio.clk.bean;

import com.lit.pal.crud.DataSupport;

/**
 * A stored alarm clock: each field is a column of its table.
 */
public class AlarmClock extends DataSupport {

    /**
     * No setter exists for id and nothing in this class assigns it; the repository test relies on
     * it holding the row's id once the alarm is saved.
     */
    private int id;

    /**
     * Read together with minute: the repository lists alarms by hour, then minute.
     */
    private int hour;

    private int minute;

    private String repeat;

    private String weeks;

    private String tag;

    private String ringName;

    private String ringUrl;

    private int ringPager;

    private int volume;

    private boolean vibrate;

    private boolean nap;

    private int napInterval;

    private int napTimes;

    private boolean weaPrompt;

    /**
     * Whether the alarm is switched on; the repository can change this column alone and leave the
     * others as they are.
     */
    private boolean onOff;

    public int getId() {
        return id;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public String getWeeks() {
        return weeks;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getRingName() {
        return ringName;
    }

    public void setRingName(String ringName) {
        this.ringName = ringName;
    }

    public String getRingUrl() {
        return ringUrl;
    }

    public void setRingUrl(String ringUrl) {
        this.ringUrl = ringUrl;
    }

    public int getRingPager() {
        return ringPager;
    }

    public void setRingPager(int ringPager) {
        this.ringPager = ringPager;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public boolean isNap() {
        return nap;
    }

    public void setNap(boolean nap) {
        this.nap = nap;
    }

    public int getNapInterval() {
        return napInterval;
    }

    public void setNapInterval(int napInterval) {
        this.napInterval = napInterval;
    }

    public int getNapTimes() {
        return napTimes;
    }

    public void setNapTimes(int napTimes) {
        this.napTimes = napTimes;
    }

    public boolean isWeaPrompt() {
        return weaPrompt;
    }

    public void setWeaPrompt(boolean weaPrompt) {
        this.weaPrompt = weaPrompt;
    }

    public boolean isOnOff() {
        return onOff;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }
}
