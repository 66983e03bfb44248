/*
 * Immutable record of an animation id with its offset and size, read through getters. The
 * constructor takes its arguments in size, offset, animationId order, the reverse of the field
 * declarations.
 */
package app.device;

public final class LightAnimationInfo {
    private final int animationId;
    private final int offset;
    private final int size;

    public LightAnimationInfo(int size, int offset, int animationId) {
        this.size = size;
        this.offset = offset;
        this.animationId = animationId;
    }

    public final int getAnimationId() {
        return this.animationId;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final int getSize() {
        return this.size;
    }

    @Override
    public String toString() {
        return "LightAnimationInfo(size=" + this.size + ", offset=" + this.offset + ", animationId=" + this.animationId + ')';
    }
}
