/*
 * Exercises AlarmClockRepository against the database under Robolectric. The first test saves
 * three alarms, checks the listing order, then updates, switches off and deletes through the
 * repository, reading columns straight from the alarmclock table to see what was written. The
 * second test checks that null alarms are refused or ignored.
 */
package com.ads;

import android.database.Cursor;

import com.lit.pal.tablemanager.Connector;
import com.lorvirio.clk.bean.AlarmClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AlarmClockRepositoryTest {

    private static AlarmClock alarm(int hour, int minute) {
        AlarmClock ac = new AlarmClock();
        ac.setHour(hour);
        ac.setMinute(minute);
        ac.setRingName("Bell");
        ac.setOnOff(true);
        return ac;
    }

    /**
     * Returns null when no row has this id, else a summary such as "8:30 Birds v70 vib1 on1",
     * where the vib and on parts are the booleans read as 0 or 1.
     */
    private static String stored(int id) {
        try (Cursor c = Connector.getDatabase().rawQuery(
                "SELECT hour, minute, ringName, volume, vibrate, onOff FROM alarmclock WHERE id = ?",
                new String[]{String.valueOf(id)})) {
            if (!c.moveToFirst()) {
                return null;
            }
            return c.getInt(0) + ":" + c.getInt(1) + " " + c.getString(2) + " v" + c.getInt(3)
                    + " vib" + c.getInt(4) + " on" + c.getInt(5);
        }
    }

    @Test
    public void alarmsAreSavedListedUpdatedSwitchedAndDeleted() {
        AlarmClockRepository repository = AlarmClockRepository.getInstance();
        AlarmClock late = alarm(7, 30);
        AlarmClock early = alarm(6, 15);
        AlarmClock middle = alarm(7, 5);
        assertTrue(repository.save(late));
        assertTrue(repository.save(early));
        assertTrue(repository.save(middle));

        // Saved in the order 7:30, 6:15, 7:05 but listed as 6:15, 7:05, 7:30, so loadAll sorts by
        // hour and then minute, not by insertion.
        List<AlarmClock> all = repository.loadAll();
        assertEquals(3, all.size());
        assertEquals(early.getId(), all.get(0).getId());
        assertEquals(middle.getId(), all.get(1).getId());
        assertEquals(late.getId(), all.get(2).getId());

        late.setHour(8);
        late.setVolume(70);
        late.setVibrate(true);
        late.setRingName("Birds");
        repository.update(late);
        assertEquals("8:30 Birds v70 vib1 on1", stored(late.getId()));

        repository.updateOnOff(false, early.getId());
        // Only onOff changed: volume and vibrate still hold their unset defaults of 0.
        assertEquals("6:15 Bell v0 vib0 on0", stored(early.getId()));
        AlarmClock found = repository.findById(early.getId());
        assertFalse(found.isOnOff());
        assertEquals("Bell", found.getRingName());

        repository.delete(found);
        assertNull(stored(early.getId()));
        assertNull(repository.findById(early.getId()));
        assertEquals(2, repository.loadAll().size());
    }

    @Test
    public void nullAlarmsAreNotSavedNorUpdated() {
        AlarmClockRepository repository = AlarmClockRepository.getInstance();
        assertFalse(repository.save(null));
        repository.update(null);
        repository.delete(null);
        // The null calls must neither throw nor leave a row behind.
        assertTrue(repository.loadAll().isEmpty());
    }
}
