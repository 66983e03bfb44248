/*
 * Runs RegionParser on small JSON region lists. Each test passes a callback that records every
 * region and returns an id. The order of the calls and the parent ids they receive show how the
 * parser walks the list.
 */
package co.qualano.sprint.utils;

import static org.junit.Assert.assertEquals;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** RegionParser reads the server's region list: each country, then its divisions under its id. */
public class RegionParserTest {

    private static final String JSON = "{\"version\":\"7\","
            + "\"86\":{\"name\":\"China\",\"divisions\":{\"11\":\"Beijing\",\"31\":\"Shanghai\"}},"
            + "\"1\":{\"name\":\"USA\",\"divisions\":{}}}";

    @Test
    public void countriesComeBeforeTheirDivisionsWhichGetTheCountryAsParent() throws Exception {
        List<String> seen = new ArrayList<>();
        // The callback's return value becomes the parent id of that country's divisions. China is
        // the first call, so seen.size() is 1 and the return is 100, which is why Beijing and
        // Shanghai carry parent 100. USA is the fourth call and has no parent.
        String version = new RegionParser().parse(JSON, (parentId, name, code, level) -> {
            seen.add(parentId + ":" + name + ":" + code);
            return (long) seen.size() * 100;
        });
        // The top-level "version" value is returned, not passed to the callback.
        assertEquals("7", version);
        assertEquals("[null:China:86, 100:Beijing:11, 100:Shanghai:31, null:USA:1]", seen.toString());
    }

    @Test
    public void aRegionsOtherKeysAreSkipped() throws Exception {
        List<String> seen = new ArrayList<>();
        // The "level" key inside China is neither reported nor treated as a division.
        new RegionParser().parse("{\"86\":{\"name\":\"China\",\"level\":\"country\",\"divisions\":{\"11\":\"Beijing\"}},"
                + "\"1\":{\"name\":\"USA\",\"divisions\":{}}}", (parentId, name, code, level) -> {
            seen.add(parentId + ":" + name + ":" + code);
            return 100L;
        });
        assertEquals("[null:China:86, 100:Beijing:11, null:USA:1]", seen.toString());
    }

    @Test(expected = EOFException.class)
    public void aTruncatedListFails() throws Exception {
        // Input that stops after the version entry must throw, not return a partial result.
        new RegionParser().parse("{\"version\":\"7\",", (parentId, name, code, level) -> 1L);
    }
}
