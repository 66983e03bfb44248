/*
 * History sync for a device, built on XossFileSync, that parses FIT files with
 * TrainableFitProcessor using the given source type. isSynchronised also treats a file as done
 * when a workout of the current user already refers to a FIT path ending in that file's name.
 * uploadToServer only checks that the local file exists. getInstance builds a new manager on every
 * call.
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

public class XossGHistorySyncManager extends XossFileSync {
    static XossGHistorySyncManager xossGHistorySyncManager;

    /**
     * Filled by SprintInjection.inject in the constructor.
     */
    @Inject
    StravaUploadModel stravaUploadModel;

    /**
     * Gives the current user id that isSynchronised compares workouts against.
     */
    @Inject
    AccountManager accountManager;

    public XossGHistorySyncManager(String deviceAddress, int sourceType, String sourcePath) {
        super(deviceAddress, sourcePath);
        // Fills the injected fields before the controller and processor are set up.
        SprintInjection.inject(this);
        initController();
        init(sourcePath, new TrainableFitProcessor(sourceType));

    }

    /**
     * Returns a new object on each call; nothing is cached.
     */
    public static XossGHistorySyncManager getInstance(String deviceAddress, int sourceType, String sourcePath) {
        return new XossGHistorySyncManager(deviceAddress, sourceType, sourcePath);
    }

    @Override
    public boolean isSynchronised(long id) {
        String path = getPath(id);
        // With no local path there is no file name to match, so only the base check applies.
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
                // Workouts of other users do not count; the loop ends at the first one the current
                // user owns.
                if (workout != null && workout.getUserId() != accountManager.getUserId()) {
                    workout = null;
                }
                if (workout != null) {
                    break;
                }
            }
        }

        // Either the base check or a matching workout is enough.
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
