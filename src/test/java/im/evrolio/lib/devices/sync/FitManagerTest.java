/*
 * Writes small FIT activity files with the FIT SDK and decodes them through FitManager, whose
 * listener callbacks come from another thread. Recorder turns those callbacks into thread-safe
 * lists and a latch that opens on the end message or on an error. This lets decode wait with a
 * timeout before the assertions read the lists. Each decode creates its own manager, and release()
 * frees it after the test.
 */
package im.evrolio.lib.devices.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garmin.fit.DateTime;
import com.garmin.fit.File;
import com.garmin.fit.FileEncoder;
import com.garmin.fit.FileIdMesg;
import com.garmin.fit.Fit;
import com.garmin.fit.Manufacturer;
import com.garmin.fit.Mesg;
import com.garmin.fit.MesgNum;
import com.garmin.fit.RecordMesg;
import com.garmin.fit.SessionMesg;
import com.garmin.fit.Sport;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A ride synced from a device is decoded by FitManager on its own thread: the session's sport is
 * reported in a first pass, then every message, then a null message for the end; a damaged file
 * is reported as an error.
 */
@RunWith(RobolectricTestRunner.class)
public class FitManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FitManager manager;

    static class Recorder implements FitManager.Listener {
        /**
         * The lists are synchronized and the fields volatile because callbacks arrive on the
         * manager's thread while the test thread reads them.
         */
        final List<String> events = Collections.synchronizedList(new ArrayList<>());
        final List<Short> heartRates = Collections.synchronizedList(new ArrayList<>());
        final CountDownLatch finished = new CountDownLatch(1);
        volatile Sport sport;
        volatile Throwable error;

        @Override
        public void onFitReceived(FitTransfer fitTrans) {
        }

        @Override
        public void onMesg(FitTransfer fit, Mesg mesg) {
            // Only this end marker and onError open the latch, so one of the two must arrive for
            // decode to return.
            if (mesg == null) {
                events.add("end");
                finished.countDown();
            } else if (mesg.getNum() == MesgNum.RECORD) {
                events.add("record");
                heartRates.add(new RecordMesg(mesg).getHeartRate());
            }
        }

        @Override
        public void onSport(FitTransfer transfer, SessionMesg session) {
            events.add("sport");
            sport = session.getSport();
        }

        @Override
        public void onError(FitTransfer fitTrans, Throwable throwable) {
            error = throwable;
            finished.countDown();
        }
    }

    private java.io.File writeRide(String name) {
        java.io.File file = new java.io.File(folder.getRoot(), name);
        FileEncoder encoder = new FileEncoder(file, Fit.ProtocolVersion.V2_0);
        long start = 1_000_000_000L;
        FileIdMesg fileId = new FileIdMesg();
        fileId.setType(File.ACTIVITY);
        fileId.setManufacturer(Manufacturer.DEVELOPMENT);
        fileId.setTimeCreated(new DateTime(start));
        encoder.write(fileId);
        // Three records with heart rates 120, 121 and 122 and distances 0, 10 and 20, followed by
        // the session as the last message.
        for (int i = 0; i < 3; i++) {
            RecordMesg record = new RecordMesg();
            record.setTimestamp(new DateTime(start + i));
            record.setHeartRate((short) (120 + i));
            record.setDistance(10f * i);
            encoder.write(record);
        }
        SessionMesg session = new SessionMesg();
        session.setTimestamp(new DateTime(start + 3));
        session.setStartTime(new DateTime(start));
        session.setSport(Sport.CYCLING);
        encoder.write(session);
        encoder.close();
        return file;
    }

    /**
     * tolerateErrors is set before enqueueing, and the 10-second wait fails the test if neither
     * the end nor an error arrives.
     */
    private Recorder decode(java.io.File file, boolean tolerateErrors) throws InterruptedException {
        Recorder recorder = new Recorder();
        manager = new FitManager(folder.getRoot().getAbsolutePath(), recorder);
        FitTransfer transfer = FitTransfer.obtain();
        transfer.setTransferId(7);
        transfer.setPath(file.getAbsolutePath());
        transfer.tolerateErrors = tolerateErrors;
        manager.enqueue(transfer);
        assertTrue(recorder.finished.await(10, TimeUnit.SECONDS));
        return recorder;
    }

    /** Flips one byte of the last message, so the file no longer matches its CRC. */
    private static void damage(java.io.File file) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            // Six bytes from the end falls before the file's closing two-byte CRC; XOR with the
            // nonzero 0x5A always changes the byte, so the checksum no longer matches.
            long position = raf.length() - 6;
            raf.seek(position);
            int value = raf.read();
            raf.seek(position);
            raf.write(value ^ 0x5A);
        }
    }

    @After
    public void release() {
        // The manager is still null if a test failed before decode created one.
        if (manager != null) {
            manager.release();
        }
    }

    @Test
    public void rideIsReportedSportFirstThenEveryRecordThenTheEnd() throws Exception {
        Recorder recorder = decode(writeRide("7.fit"), false);

        assertNull(recorder.error);
        assertEquals(Sport.CYCLING, recorder.sport);
        // The sport comes first even though the session is written after the records.
        assertEquals(List.of("sport", "record", "record", "record", "end"), recorder.events);
        assertEquals(List.of((short) 120, (short) 121, (short) 122), recorder.heartRates);
    }

    @Test
    public void damagedRideIsAnError() throws Exception {
        java.io.File file = writeRide("8.fit");
        damage(file);

        Recorder recorder = decode(file, false);

        assertNotNull(recorder.error);
        // The error ended the wait through onError, and no end message was delivered.
        assertTrue(!recorder.events.contains("end"));
    }

    @Test
    public void damagedRideStillEndsWhenErrorsAreTolerated() throws Exception {
        java.io.File file = writeRide("9.fit");
        damage(file);

        Recorder recorder = decode(file, true);

        // The CRC fails at the end of the first pass, so only the sport got out before the end.
        assertNull(recorder.error);
        assertEquals(List.of("sport", "end"), recorder.events);
    }
}
