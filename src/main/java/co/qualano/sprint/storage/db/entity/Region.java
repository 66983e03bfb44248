/*
 * Plain mutable bean with getters and setters for every field. The no-argument constructor leaves
 * everything null; the five-argument one sets all stored fields but leaves children unset.
 */
package co.qualano.sprint.storage.db.entity;

import java.util.List;

/**
 * A country or one of its divisions; divisions point at their country through parentId, which is
 * null for countries. Children are filled by queries and are not stored.
 */
public class Region {

    /**
     * id is boxed, so a region not yet stored can carry a null id.
     */
    private Long id;
    private String name;
    private String code;
    private String type;
    private Long parentId;

    /**
     * Reads as null, not as an empty list, until setChildren runs.
     */
    private List<Region> children;

    public Region() {
    }

    public Region(Long id, String name, String code, String type, Long parentId) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.type = type;
        this.parentId = parentId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public List<Region> getChildren() {
        return children;
    }

    /**
     * Keeps the list reference itself, so later changes to that list show through getChildren.
     */
    public void setChildren(List<Region> children) {
        this.children = children;
    }
}
