/*
 * Decodes received FIT files on one background HandlerThread and reports the results to a
 * Listener. enqueue posts a DECODE message. decodeFile then reads the file twice: first to report
 * the sport from session messages, then to send every message followed by a null end marker. WRITE
 * messages are handled by writeChunk, which appends payload bytes to a temp path. When the
 * transfer is marked completed, writeChunk checks the CRC, strips the last extension and reports
 * onFitReceived. release quits the thread and removes the temp files. Every listener call made
 * from these handlers runs on the worker thread.
 */
package im.evrolio.lib.devices.sync;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.garmin.fit.Decode;
import com.garmin.fit.FitRuntimeException;
import com.garmin.fit.Mesg;
import com.garmin.fit.MesgNum;
import com.garmin.fit.SessionMesg;

import app.ble.gatt.FileCrcUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class FitManager {

    final String tag = "FitManager";
    final String fitExtension = ".fit";
    /**
     * Renaming strips only the last extension, so /d/42.fit.tmp becomes /d/42.fit.
     */
    final String tmpExtension = ".fit.tmp";

    /**
     * Root for default paths and for temp-file cleanup; null after release.
     */
    private File dir;
    /**
     * Created on first decode and reused for every file, with nextFile resetting it between
     * passes.
     */
    private Decode decoder;
    private Listener listener;

    /**
     * Created on the first enqueue, so no thread runs until then.
     */
    private FitHandler handler;

    public FitManager(String targetDir, Listener listener) {
        this.listener = listener;
        dir = targetDir != null ? new File(targetDir) : null;
    }

    public void enqueue(FitTransfer transfer) {
        ensureHandler();
        if (transfer.path == null) {
            // Default path when none was set: dir /data/fit and id 42 give /data/fit/42.fit.
            transfer.path = String.format(Locale.getDefault(), "%s%c%s%s", dir.getAbsolutePath(), File.separatorChar, String.valueOf(transfer.transferId), fitExtension);
        }

        // Decoding happens on the worker thread, one transfer at a time, in the order posted.
        Message message = handler.obtainMessage(FitHandler.DECODE, transfer);
        handler.sendMessage(message);
    }

    public void release() {
        if (handler != null) {
            // Quitting the looper means messages still queued are never handled.
            handler.getLooper().quit();
            handler.manager = null;
            handler = null;
        }

        // Only .fit.tmp files are removed here; decoded .fit files stay.
        deleteTempFiles(false);

        dir = null;
    }

    public void deleteTempFiles(boolean deleteAll) {
        // list() returns null when the directory is missing or unreadable, which skips the loop.
        if (dir != null && dir.list() != null)
            for (File file : dir.listFiles()) {
                // deleteAll clears every file in the directory, not only temp files.
                if (file.getName().endsWith(tmpExtension) || deleteAll) {
                    file.delete();
                }
            }
    }

    void decodeFile(FitTransfer fitTrans) {
        if (decoder == null) {
            decoder = new Decode();
        }
        decoder.nextFile();
        InputStream in = null;
        try {
            // first pass: look for session messages and report the sport
            in = new FileInputStream(fitTrans.path);
            // The sport is reported from a full pass, so the listener gets it before any message
            // of the second pass.
            readFitStream(fitTrans, in);
            in.close();

            // for second pass through, actually decode the messages
            in = new FileInputStream(fitTrans.path);
            // Reset again so the second pass starts decoding from the file header.
            decoder.nextFile();
            {
                Decode.RETURN decodeReturn = Decode.RETURN.CONTINUE;
                byte[] readBuffer = new byte[512];
                int size;
                // Bytes go to the decoder one at a time until it reports END_OF_FILE or the stream
                // ends.
                while (decodeReturn != Decode.RETURN.END_OF_FILE && (size = in.read(readBuffer, 0, readBuffer.length)) != -1) {
                    for (int i = 0; i < size; i++) {
                        decodeReturn = decoder.read(readBuffer[i]);
                        switch (decodeReturn) {
                            case MESG:
                                dispatchMesg(fitTrans, decoder.getMesg());
                                break;
                            case END_OF_FILE:
                                break;
                            case CONTINUE:
                                break;
                        }
                    }
                }
            }
            // The listener treats this null as the end of the file.
            dispatchMesg(fitTrans, null); // message complete
        } catch (FitRuntimeException e) {
            // With tolerateErrors, a decode error ends the file like a normal completion, and the
            // messages already sent stand.
            if (fitTrans.tolerateErrors) {
                dispatchMesg(fitTrans, null);
            } else {
                notifyError(fitTrans, e);
            }
            Log.e(tag, "", e);
        } catch (IOException e) {
            // Read failures are always reported as errors, whatever tolerateErrors says.
            notifyError(fitTrans, e);
            Log.e(tag, "", e);
        } finally {
            try {
                // Closes the stream of whichever pass was open when decoding stopped.
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                Log.e(tag, "", e);
            }
        }
    }

    /**
     * Dispatches only a session's sport; every other message is decoded and dropped.
     */
    private void readFitStream(FitTransfer transfer, InputStream in) throws IOException{
        Decode.RETURN decodeReturn = Decode.RETURN.CONTINUE;
        byte[] readBuffer = new byte[512];
        int size;
        while (decodeReturn != Decode.RETURN.END_OF_FILE && (size = in.read(readBuffer, 0, readBuffer.length)) != -1) {
            for (int i = 0; i < size; i++) {
                decodeReturn = decoder.read(readBuffer[i]);
                switch (decodeReturn) {
                    case MESG:
                        Mesg mesg = decoder.getMesg();
                        if (mesg != null && mesg.getNum() == MesgNum.SESSION) {
                            SessionMesg session = new SessionMesg(mesg);
                            if (session.getSport() != null) {
                                dispatchSport(transfer, session);
                            }
                        }
                        break;
                    case END_OF_FILE:
                        break;
                    case CONTINUE:
                        break;
                }
            }
        }
    }

    /**
     * The payload must be a byte[]. It is appended, so chunks must be handled in the order they
     * arrive.
     */
    void writeChunk(FitTransfer fitTrans) {
        OutputStream out = null;
        Exception error = null;
        try {
            if (fitTrans.payload != null) {
                byte[] data = (byte[]) fitTrans.payload;
                out = new FileOutputStream(fitTrans.path, true);

                out.write(data, 0, data.length);
                out.close();

                Log.d(tag, "Write file: " + fitTrans.path);
            }

            if (fitTrans.completed) {
                File file = new File(fitTrans.path);

                // skipCrc bypasses the check. A failed check is thrown so it takes the same error
                // path as I/O failures.
                if (!fitTrans.skipCrc && !FileCrcUtil.verifyFileCrc(file, false)) {
                    throw new FitRuntimeException("CRC ERROR");
                }

                String newFileName = fitTrans.path.substring(0, fitTrans.path.lastIndexOf("."));
                boolean renameSucceed = file.renameTo(new File(newFileName));
                if (!renameSucceed) {
                    throw new IOException("Failed to rename " + fitTrans.path);
                }

                if (listener != null) {
                    // The path is switched to the renamed file only when a listener is present to
                    // receive it.
                    fitTrans.path = newFileName;
                    listener.onFitReceived(fitTrans);
                }
            }
        } catch (IOException | FitRuntimeException e) {
            error = e;
        }

        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (error != null) {
            Log.e(tag, "", error);
            // On any error every temp file in dir is deleted, not only this transfer's.
            deleteTempFiles(false);
            notifyError(fitTrans, error);
        }
    }

    private void dispatchSport(FitTransfer transfer, SessionMesg sport) {
        if (listener != null)
            listener.onSport(transfer, sport);
    }

    private void notifyError(FitTransfer transfer, Throwable error) {
        if (listener != null)
            listener.onError(transfer, error);
    }

    private void dispatchMesg(FitTransfer transfer, Mesg mesg) {
        Log.d(tag, "Fit message: " + (mesg != null ? mesg.getNum() : "done"));
        if (listener != null) listener.onMesg(transfer, mesg);
    }

    /**
     * Starts the worker thread on first use; later calls return at once.
     */
    private void ensureHandler() {
        synchronized (this) {
            if (handler != null) return;
        }
        HandlerThread ht = new HandlerThread("fit-manager");
        // Uncaught exceptions on the worker thread are only printed.
        ht.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable throwable) {
                throwable.printStackTrace();
            }
        });
        ht.start();
        handler = new FitHandler(ht.getLooper());
        // The back-reference lets messages reach this manager; release clears it.
        handler.manager = this;
    }

    /**
     * The manager is reached only through the explicit field, which release sets to null.
     */
    private static class FitHandler extends Handler {

        static final int WRITE = 1;
        static final int DECODE = 2;
        FitManager manager;

        public FitHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages handled after release are dropped.
            if (manager == null) return;
            switch (msg.what) {
                case WRITE:
                    manager.writeChunk((FitTransfer) msg.obj);
                    break;
                case DECODE:
                    manager.decodeFile((FitTransfer) msg.obj);
                    break;
            }
        }
    }

    /**
     * Implemented by FitDeviceSync. Callbacks made from the worker thread's handlers arrive on
     * that thread, and onMesg with a null message marks the end of a file.
     */
    public interface Listener {
        void onFitReceived(FitTransfer fitTrans);
        void onMesg(FitTransfer fit, Mesg mesg);
        void onSport(FitTransfer transfer, SessionMesg sport);
        void onError(FitTransfer fitTrans, Throwable throwable);
    }
}
