package im.evrolio.lib.devices.sprint.entity;

/**
 * Implemented by navigation entries that carry both a local and a server id; either may be null.
 */
public interface SprintNav {

    /**
     * @return 导航id
     */
    Long getNavId();

    /**
     * @return 服务器导航id
     */
    Long getNavServerId();
}
