/*
 * History sync for a device, built on XossFileSync, with a fixed source type for
 * TrainableFitProcessor. isSynchronised also treats a file as done when a workout owned by the
 * current user already refers to a FIT path ending in that file's name. uploadToServer only checks
 * that the local file exists.
 */
package co.qualano.sprint.sync;

import android.text.TextUtils;

import co.qualano.sprint.dagger.sprint.SprintInjection;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.model.strava.StravaUploadModel;
import co.qualano.sprint.storage.db.dao.DaoWrapperManager;
import co.qualano.sprint.storage.db.entity.WorkoutExtra;

import com.lorvodex.lib.core.entity.Workout;

import app.workout.db.WorkoutDao;

import im.evrolio.lib.devices.core.sync.DeviceFile;
import im.evrolio.lib.devices.sprint.sync.XossFileSync;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import query.QueryCondition;

public class XossSprintHistorySyncManager extends XossFileSync {

    @Inject
    StravaUploadModel stravaUploadModel;

    @Inject
    AccountManager accountManager;

    public XossSprintHistorySyncManager(String deviceAddress, String sourcePath) {
        super(deviceAddress, sourcePath);
        SprintInjection.inject(this);
        initController();
        // The source type is fixed here rather than passed in by the caller.
        init(sourcePath, new TrainableFitProcessor(3));

    }

    @Override
    public boolean isSynchronised(long id) {
        String path = getPath(id);
        // With no local path, only the base check applies.
        if (TextUtils.isEmpty(path)) {
            return super.isSynchronised(id);
        }

        String filename = new File(path).getName();
        List<WorkoutExtra> workoutExtras = DaoWrapperManager.getInstance().getWorkoutExtraDaoWrapper()
                .queryBuilder().whereAnd(QueryCondition.like("fitPath", "%" + filename)).list();
        Workout workout = null;

        if (workoutExtras != null && !workoutExtras.isEmpty()) {
            for (WorkoutExtra extra : workoutExtras) {
                workout = WorkoutDao.getWorkoutByUuid(extra.getUuid());
                // Workouts of other users are ignored; the first one the current user owns ends
                // the loop.
                if (workout != null && workout.getUserId() != accountManager.getUserId()) {
                    workout = null;
                }
                if (workout != null) {
                    break;
                }
            }
        }

        // Either the base check or an owned matching workout makes the file count as synchronised.
        return super.isSynchronised(id) || workout != null;
    }

    @Override
    protected void uploadToServer(DeviceFile deviceFile) {
        String filePath = getPath(deviceFile.getId());
        File fitFile = filePath != null ? new File(filePath) : null;
        if (fitFile != null && fitFile.exists()) {
            // no upload is performed; the file is only checked
        }
    }
}
