/*
 * Shared base for samplers: a subclass's sample2 fills points and distances, the getters hand them
 * back, and subclasses mark the extreme indices that sampling must keep.
 */
package sampling;

import java.util.List;

public abstract class AbstractSampler implements Sampler {
    /**
     * 采样后的数据列表
     */
    protected List points;

    /**
     * 采样后各数据对应的距离列表
     */
    protected List distances;

    @Override
    public List getPoints() {
        if (points == null) {
            throw new IllegalStateException("No simpled data, please call sample() method first !");
        }
        return points;
    }

    @Override
    public List getDistances() {
        // Tests points, not distances, because both sample2 implementations set the two lists
        // together.
        if (points == null) {
            throw new IllegalStateException("No simpled data, please call sample() method first !");
        }
        return distances;
    }


    protected abstract void findExtremes(final List trackPoints);

    protected abstract boolean isExtreme(int index);
}
