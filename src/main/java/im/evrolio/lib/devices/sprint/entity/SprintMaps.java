/*
 * Gson-mapped node of a tree of downloadable maps. Each node holds a name, an English name, an id,
 * a size, a version and a url. Its maps list nests child nodes read from the JSON key "cities", or
 * from "provinces" or "countries" as alternates, so one class serves every level. Through
 * DeviceFile it exposes id, name and size, while getPath returns null. Equality and hashing depend
 * on id alone.
 */
package im.evrolio.lib.devices.sprint.entity;

import com.google.gson.annotations.SerializedName;

import im.evrolio.lib.devices.core.sync.DeviceFile;

import java.util.List;

public class SprintMaps implements DeviceFile {
    @SerializedName(alternate = {"provinces", "countries"}, value = "cities")
    private List<SprintMaps> maps;
    @SerializedName("name_en")
    private String nameEn;
    private String name;
    private long id;
    private long size;
    private int version;
    /**
     * No constructor or setter here assigns url, so it stays null unless Gson fills it from the
     * JSON.
     */
    private String url;

    public SprintMaps() {
    }

    /**
     * Leaves maps and url null; a node built this way has no children.
     */
    public SprintMaps(String name, String nameEn, long id, long size, int version) {
        this();
        this.name = name;
        this.nameEn = nameEn;
        this.id = id;
        this.size = size;
        this.version = version;
    }

    public List<SprintMaps> getMaps() {
        return maps;
    }

    public void setMaps(List<SprintMaps> maps) {
        this.maps = maps;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    @Override
    public String getPath() {
        return null;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SprintMaps that = (SprintMaps) o;
        // Nodes with the same id are equal even if their names, sizes or versions differ, so
        // adding a second such node to a HashSet leaves the first one in place.
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits of id into the low 32 bits, the same formula as Long.hashCode,
        // which keeps the hash consistent with the id-only equals.
        return (int) (id ^ (id >>> 32));
    }
}
