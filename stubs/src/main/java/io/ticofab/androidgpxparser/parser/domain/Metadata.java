package io.ticofab.androidgpxparser.parser.domain;

/**
 * Stand-in for io.ticofab.androidgpxparser (the GPX parser library, not served here): the metadata
 * element of a GPX file, its name and desc (null when the file has none).
 */
public class Metadata {
    private final String name;
    private final String desc;

    public Metadata(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
