/*
 * Reads one FIT file from disk through a FitManager and feeds its content to a
 * FitFileImportProcessor, which reports results on the shared PublishSubject. start() wraps the
 * file path in a FitTransfer and passes it to onFitReceived, which opens the processor for that
 * transfer and then queues it on the manager. The manager calls back onMesg for each message and
 * with a null message at the end, onSport with session data, and onError, which ends the subject
 * with the error.
 */
package co.qualano.sprint.model.history.impl;

import co.qualano.sprint.sync.FitFileImportProcessor;

import com.garmin.fit.Mesg;
import com.garmin.fit.SessionMesg;
import com.lorvodex.lib.core.entity.TrackPoint;
import com.lorvodex.lib.core.entity.Workout;

import im.evrolio.lib.devices.sync.FitManager;
import im.evrolio.lib.devices.sync.FitTransfer;

import java.io.File;

import rx.subjects.PublishSubject;

class FitFileImporter implements FitManager.Listener {
    private File fitFile;
    private FitManager fitManager;
    private Workout workout;
    private FitFileImportProcessor fitProcessor;
    private PublishSubject<TrackPoint> publishSubject;

    FitFileImporter(Workout workout, File fitFile, PublishSubject<TrackPoint> publishSubject) {
        this.publishSubject = publishSubject;
        this.fitFile = fitFile;
        this.workout = workout;
        // The manager works in the file's parent directory and reports back to this object, so its
        // callbacks arrive in the methods below.
        this.fitManager = new FitManager(fitFile.getParent(), this);
        this.fitProcessor = new FitFileImportProcessor(publishSubject, workout);
    }

    @Override
    public void onError(FitTransfer transfer, Throwable throwable) {
        publishSubject.onError(throwable);
    }

    @Override
    public void onFitReceived(FitTransfer transfer) {
        if (fitManager != null && fitProcessor != null) {
            fitProcessor.onStart(transfer);
            fitManager.enqueue(transfer);
        }
    }

    @Override
    public void onMesg(FitTransfer transfer, Mesg mesg) {
        // A null message marks the end of the transfer and closes it on the processor.
        if (mesg != null) {
            fitProcessor.onMesg(mesg);
        } else {
            fitProcessor.onComplete(transfer);
        }
    }

    @Override
    public void onSport(FitTransfer transfer, SessionMesg bodies) {
        if (fitProcessor != null) {
            fitProcessor.onSport(bodies);
        }
    }

    public void start() {
        FitTransfer transfer = FitTransfer.obtain();
        transfer.setTransferId(System.currentTimeMillis());
        transfer.setPath(fitFile.getAbsolutePath());
        onFitReceived(transfer);
    }
}
