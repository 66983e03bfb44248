/*
 * Immutable value pairing an event code with a time number; equality and hashing both use the two
 * fields, so it can serve as a map key or set member.
 */
package app.device;

public final class AnimationEvent {
    private final int event;
    private final int timeNum;

    public AnimationEvent(int event, int time_num) {
        this.event = event;
        this.timeNum = time_num;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AnimationEvent)) {
            return false;
        }
        AnimationEvent other = (AnimationEvent) object;
        if (this.event != other.event) {
            return false;
        }
        return this.timeNum == other.timeNum;
    }

    @Override
    public int hashCode() {
        // Equal events always get equal hashes because both fields feed the hash; event 2 with
        // time 5 gives 5 + 62 = 67.
        return this.timeNum + (this.event * 31);
    }

    @Override
    public String toString() {
        return "AnimationEvent(event=" + this.event + ", time_num=" + this.timeNum + ")";
    }
}
