/*
 * Prepares workout data for export. It thins and polyline-encodes a workout's track, turns its
 * pace points into a JSON string, and rebuilds and saves its segment index. Each method reads what
 * it needs through WorkoutDao.
 */
package app.workout;

import com.lorvodex.lib.core.api.geo.GeoPoint;
import com.lorvodex.lib.core.api.geo.IGeoPoint;
import com.lorvodex.lib.core.entity.PacePoint;
import com.lorvodex.lib.core.entity.Segment;
import com.lorvodex.lib.core.entity.TrackPoint;
import com.lorvodex.lib.core.entity.Workout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import app.workout.db.WorkoutDao;
import geo.PolylineEncoder;
import util.DecimalRounding;
import logging.Logger;

/**
 * 处理导出数据
 */
public abstract class WorkoutExporter {


    /**
     * 编码点后的返回路径
     *
     * @param workoutId  运动id
     * @param threshold  进入压缩率
     * @param batchSize 批处理点
     * @param coordSys  坐标系统
     * @return 返回压缩后路径
     */
    public static String encodeTrackPoints(long workoutId, double threshold, int batchSize, int coordSys) {
        List<TrackPoint> points = WorkoutDao.getValidTrackPoints(workoutId, batchSize);
        int total = points.size();
        // No valid points gives null rather than an empty encoded string.
        if (total == 0) {
            return null;
        }

        // div is the sampling stride: 251 points with threshold 100 give div = ceil(2.51) = 3, so
        // indices 0, 3, …, 249 are taken and the last point 250 is appended, 85 points in all.
        final int div = (int) Math.ceil(total / threshold);
        List<IGeoPoint> trackEncoder = new ArrayList<>();
        int i = 0;
        while (i < total) {
            TrackPoint tp = points.get(i);
            // Points with invalid coordinates are skipped, so the output can hold fewer points
            // than the stride gives.
            if (DecimalRounding.isValid(tp.getLatitude(), tp.getLongitude())) {
                GeoPoint geoPoint = new GeoPoint(0, tp.getLatitude(), tp.getLongitude());
                trackEncoder.add(geoPoint.convertToType(coordSys));
            }
            i += div;
        }
        // When thinning happened, the final point is added so the encoded route reaches the
        // track's end.
        if (div > 1) {
            TrackPoint tp = points.get(total - 1);
            if (DecimalRounding.isValid(tp.getLatitude(), tp.getLongitude())) {
                GeoPoint geoPoint = new GeoPoint(0, tp.getLatitude(), tp.getLongitude());
                trackEncoder.add(geoPoint.convertToType(coordSys));
            }
        }
        return PolylineEncoder.encode(trackEncoder);
    }


    /**
     *  配速点编码
     *
     * @param uuid uuid
     * @return json
     */
    public static String paceJson(String uuid) {
        String pacesString = null;
        List<PacePoint> paces = WorkoutDao.getPacePointsByUuid(uuid);

        // Returns null, not an empty JSON array, when there are no pace points.
        if (paces != null && !paces.isEmpty()) {
            JSONArray pacesJson = new JSONArray();
            for (PacePoint p : paces) {
                pacesJson.put(p.toJson());
            }
            pacesString = pacesJson.toString();
        }
        return pacesString;
    }


    /**
     * 保存分段
     *
     * @param workout   workout对象
     */
    public static void saveSegments(Workout workout) throws JSONException {
        if (workout != null) {
            // Segments are created first so the query below reads them back from the database.
            Segment.createSegment(workout);

            List<Segment> segments = WorkoutDao.getSegmentsByWorkout(workout.getId(), null);

            final JSONArray arrayIndex = new JSONArray();
            for (Segment segment : segments) {
                arrayIndex.put(Segment.toJson(segment));
            }

            // The index is the JSON array of all segments; the point count is stored with it
            // before the workout is saved.
            workout.setSegmentIndex(arrayIndex.toString());
            workout.setPointCounts(WorkoutDao.countTrackPointsByWorkout(workout.getId()));
            Logger.debug("workout", "segments : " + workout.getSegmentIndex()
                    + " points : " + workout.getEncodingPoints());
            WorkoutDao.saveWorkout(workout);
        }
    }


}
