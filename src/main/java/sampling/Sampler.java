package sampling;

import java.util.List;

/**
 * Downsamples a point list to roughly a target size while keeping extreme points and their
 * distances.
 */
public interface Sampler {
    /**
     * 返回进行采样后的数据列表，此方法一般在 {@link #sample2} 方法之后进行调用
     *
     * @return 采样后的数据列表
     */
    List getPoints();

    /**
     * Distances line up index for index with getPoints().
     */
    List getDistances();

    /**
     * 进行采样
     *
     * @param filteredPoints 要进行采样的数据列表
     * @param targetCount    指定的采样后的数据列表大小
     * @param startDistance  数据的起始距离
     * @param endDistance    数据的的结束距离
     */
    void sample2(final float startDistance, final float endDistance, final List filteredPoints, final int targetCount);
}
