/*
 * Samples a track by travelled distance: GeoMath distances between neighbouring points are summed,
 * skipping steps that the subclass's isBreak marks as a gap. Lists no longer than fixPointsNum are
 * kept whole. Longer lists are thinned to about one point per equal share of the total, and break
 * points, extremes from findExtremes and the last point are kept as well. Results are stored in
 * the inherited points and distances lists.
 */
package sampling;

import com.lorvodex.lib.core.api.geo.Coordinate;
import geometry.GeoMath;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于轨迹的距离的采样
 */
public abstract class DistanceSampler extends AbstractSampler {
    @Override
    public void sample2(final float startDistance, final float endDistance, final List allTrackPoints, final int fixPointsNum) {
        final int allTrackPointsSize = allTrackPoints.size();
        final float distanceDiff = Math.abs(endDistance - startDistance);
        List<Coordinate> sampledList;
        List<Float> distances;
        // Both branches read element 0, so an empty list throws IndexOutOfBoundsException.
        if (allTrackPointsSize <= fixPointsNum) {
            // 数量没有超限，不需要做采样保存
            sampledList = new ArrayList<>(allTrackPoints);
            distances = new ArrayList<>(allTrackPointsSize);

            Coordinate tToFill = (Coordinate) allTrackPoints.get(0);
            // In this branch, distances are startDistance plus the raw measured distance; they are
            // not scaled to endDistance as in the other branch.
            float cumulativeDistance = startDistance;

            distances.add(cumulativeDistance);
            Coordinate tNext;
            for (int i = 1; i < allTrackPointsSize; ++i) {
                tNext = (Coordinate) allTrackPoints.get(i);
                // Across a break the step is not added, so the later point repeats the previous
                // cumulative value.
                if (!isBreak(tToFill, tNext))
                    cumulativeDistance += GeoMath.distance(tToFill.getLatitude(), tToFill.getLongitude(), tNext.getLatitude(), tNext.getLongitude());


                distances.add(cumulativeDistance);
                tToFill = tNext;
            }
        } else {
            // 数量超限，点太多了，需要做降采样保留
            sampledList = new ArrayList<>(fixPointsNum);
            distances = new ArrayList<>(fixPointsNum);

            findExtremes(allTrackPoints);

            // Prefix sums: entry k is the measured distance from the first point to point k, with
            // entry 0 set to 0.
            float[] distancesOfTillCurrent = new float[allTrackPointsSize];
            Coordinate tCurrent = (Coordinate) allTrackPoints.get(0);
            Coordinate tNext = null;

            float totalDistance = 0.0F;
            distancesOfTillCurrent[0] = 0.0F;
            for (int k = 1; k < allTrackPointsSize; ++k) {
                tNext = (Coordinate) allTrackPoints.get(k);

                if (!isBreak(tCurrent, tNext))
                    totalDistance += GeoMath.distance(tCurrent.getLatitude(), tCurrent.getLongitude(), tNext.getLatitude(), tNext.getLongitude());


                distancesOfTillCurrent[k] = totalDistance;
                tCurrent = tNext;
            }

            // Scales measured track distance to the caller's range; with totalDistance zero the
            // ratio is zero.
            float ratio = totalDistance > 0.0F ? distanceDiff / totalDistance : 0.0F;
            // Equal spacing between targets. For example, a total of 1000 with 5 points gives a
            // gap of 250, so the targets are 250, 500 and 750.
            float gap = totalDistance / (fixPointsNum - 1);
            tCurrent = (Coordinate) allTrackPoints.get(0);
            sampledList.add(tCurrent);
            float distant = startDistance;
            distances.add(distant);
            float nextTargetDistance = gap;

            // The target rises by one gap for every kept point, extremes and breaks included, so
            // the result size is not exactly fixPointsNum.
            for (int i = 1; i < allTrackPointsSize; ++i) {
                tNext = (Coordinate) allTrackPoints.get(i);
                // A break keeps the point after the gap. The gap > 0 test stops a zero-length
                // track from keeping every point against a target of 0.
                if (isBreak(tCurrent, tNext) || isExtreme(i) || i == allTrackPointsSize - 1 || (gap > 0.0F && distancesOfTillCurrent[i] >= nextTargetDistance)) {
                    // Maps measured distance into the caller's range. For example, start 2, end 12
                    // and a total of 1000 give a ratio of 0.01, so a point at 500 lands at 7.
                    distant = startDistance + distancesOfTillCurrent[i] * ratio;
                    distances.add(distant);
                    sampledList.add(tNext);
                    nextTargetDistance += gap;
                }

                tCurrent = tNext;
            }
        }

        this.points = sampledList;
        this.distances = distances;
    }

    protected abstract boolean isBreak(final Coordinate tPrevious, final Coordinate tCurrent);
}
