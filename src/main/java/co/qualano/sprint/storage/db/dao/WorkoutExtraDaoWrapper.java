/*
 * Stores per-workout extras, which are looked up by uuid and deleted by the ids of Workout
 * objects.
 */
package co.qualano.sprint.storage.db.dao;

import co.qualano.sprint.storage.db.entity.WorkoutExtra;

import com.lorvodex.lib.core.entity.Workout;

import java.util.List;

import app.dao.DaoProxy;

import query.QueryCondition;

public class WorkoutExtraDaoWrapper extends DaoProxy<WorkoutExtra, Long> {
    public WorkoutExtraDaoWrapper() {
        super(WorkoutExtra.class);
    }

    public void deleteByWorkouts(List<Workout> workouts) {
        // Each workout's id is used directly as a WorkoutExtra key, which relies on extras being
        // keyed by their workout's id; an empty list yields an empty key array.
        Long[] ids = new Long[workouts.size()];
        for (int i = 0; i < workouts.size(); i++) {
            ids[i] = workouts.get(i).getId();
        }
        this.deleteByKeyInTx(ids);
    }

    public WorkoutExtra getByUUID(String uuid) {
        return this.queryBuilder().whereAnd(QueryCondition.eq("uuid", uuid)).unique();
    }

    public void saveFitPath(String uuid, String path) {
        this.insert(new WorkoutExtra(uuid, path, null));
    }

}
