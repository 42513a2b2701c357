/*
 * Stores alarm clocks through one shared repository that wraps DataSupport calls. save inserts a
 * new alarm, and update rewrites every editable column of the row with the alarm's id. updateOnOff
 * changes only the on/off column, and loadAll returns all alarms in time-of-day order. save,
 * update and delete do nothing with a null alarm.
 */
package com.ads;

import android.content.ContentValues;

import com.lorvirio.clk.bean.AlarmClock;
import com.lit.pal.crud.DataSupport;
import com.lit.pal.tablemanager.Connector;

import java.util.List;

public class AlarmClockRepository {
    private static AlarmClockRepository instance;
    /**
     * Connector.getDatabase() runs once, when the first instance is built, so it happens before
     * any other method of this class can run.
     */
    private AlarmClockRepository() {
        Connector.getDatabase();
    }
    public static synchronized AlarmClockRepository getInstance() {
        if (instance == null) {
            instance = new AlarmClockRepository();
        }
        return instance;
    }

    public boolean save(AlarmClock ac) {
        // Returns false for a null alarm without touching storage; otherwise it returns saveFast's
        // result.
        return ac != null && ac.saveFast();
    }

    public void update(AlarmClock ac) {
        if (ac != null) {
            final ContentValues values = toContentValues(ac);
            // The id only selects the row; it is not among the written values.
            DataSupport.update(AlarmClock.class, values, ac.getId());
        }
    }

    public void updateOnOff(boolean onOff, int id) {
        final ContentValues values = new ContentValues();
        values.put("onOff", onOff);
        DataSupport.update(AlarmClock.class, values, id);
    }

    public List<AlarmClock> loadAll() {
        // Both hour and minute sort ascending, so 7:05 comes before 7:30, and 7:30 comes before
        // 9:00.
        return DataSupport.order("hour,minute asc").find(AlarmClock.class);
    }

    public AlarmClock findById(int id) {
        return DataSupport.find(AlarmClock.class, id);
    }

    public void delete(AlarmClock ac) {
        if (ac != null) {
            ac.delete();
        }
    }

    /**
     * Copies fifteen fields, with the id left out; the "onOff" key is the same one updateOnOff
     * writes.
     */
    private ContentValues toContentValues(AlarmClock ac) {
        final ContentValues values = new ContentValues();
        values.put("hour", ac.getHour());
        values.put("minute", ac.getMinute());
        values.put("repeat", ac.getRepeat());
        values.put("weeks", ac.getWeeks());
        values.put("tag", ac.getTag());
        values.put("ringName", ac.getRingName());
        values.put("ringUrl", ac.getRingUrl());
        values.put("ringPager", ac.getRingPager());
        values.put("volume", ac.getVolume());
        values.put("vibrate", ac.isVibrate());
        values.put("nap", ac.isNap());
        values.put("napInterval", ac.getNapInterval());
        values.put("napTimes", ac.getNapTimes());
        values.put("weaPrompt", ac.isWeaPrompt());
        values.put("onOff", ac.isOnOff());
        return values;
    }

}
