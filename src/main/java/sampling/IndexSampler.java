/*
 * Samples by list position rather than travelled distance, spreading the returned distances
 * linearly by index from sDistance to eDistance. Short lists are kept whole; longer ones keep
 * every jumpCount-th point plus each index the subclass reports as extreme.
 */
package sampling;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于轨迹在列表中的索引的采样
 */
public abstract class IndexSampler extends AbstractSampler {
    @Override
    public void sample2(final float sDistance, final float eDistance, final List points, final int num) {
        final int allWptSize = points.size();
        final float distanceDiff = Math.abs(eDistance - sDistance);
        List sampledList;
        List distances;
        if (allWptSize <= num) {
            sampledList = new ArrayList<>(points);
            distances = new ArrayList<>(allWptSize);

            // Spaces the kept points evenly over the whole range.
            final float gap = distanceDiff / (allWptSize - 1);

            float cumulativeDistance = sDistance;
            for (int i = 0; i < allWptSize; ++i) {
                // 距离
                distances.add(cumulativeDistance);
                cumulativeDistance += gap;
            }
        } else {
            // 要确定最高点与最低点的索引，防止采样过程忽略掉
            sampledList = new ArrayList<>(num + 5);
            distances = new ArrayList<>(num + 5);

            findExtremes(points);

            // The stride is rounded up. For example, 1000 points and num 300 give ceil(3.33) = 4,
            // keeping indices 0, 4, 8 and so on, about 250 points.
            final int indexGap = (int) Math.ceil((float) allWptSize / num);
            // Keeps the stride at least 1 when a zero or negative num makes the ceiling less than
            // 1.
            final int jumpCount = indexGap >= 1 ? indexGap : 1;
            // Returned distances start at sDistance, as in the branch above.
            final float distanceStep = distanceDiff / (allWptSize - 1);
            int nextTargetIndex = 0;
            for (int i = 0; i < allWptSize; ++i) {
                if (i == nextTargetIndex) {
                    distances.add(sDistance + i * distanceStep);
                    sampledList.add(points.get(i));
                    nextTargetIndex += jumpCount;
                } else if (isExtreme(i)) {
                    distances.add(sDistance + i * distanceStep);
                    sampledList.add(points.get(i));
                }
            }
        }

        this.points = sampledList;
        this.distances = distances;

    }
}
