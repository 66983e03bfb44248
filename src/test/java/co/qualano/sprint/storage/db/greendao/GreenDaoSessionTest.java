/*
 * Stores a user through the user DAO wrapper held by the DaoWrapperManager singleton and finds it
 * again with eq, like, greaterThan and whereOr conditions. It then builds a four-region tree
 * through RegionModelImpl and checks the children, the counts and the lookup by code. A second
 * test inserts two users with one userId and expects unique() to throw a DaoException. Both tests
 * write to the same session, so each keeps to its own ids in the 90000 range.
 */
package co.qualano.sprint.storage.db.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.greenrobot.greendao.DaoException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import app.dao.DaoProxy;
import co.qualano.sprint.model.account.RegionModelImpl;
import co.qualano.sprint.storage.db.dao.DaoWrapperManager;
import co.qualano.sprint.storage.db.entity.Region;
import co.qualano.sprint.storage.db.entity.User;
import query.QueryCondition;

/**
 * The app's greenDAO database, opened by the app at start: a user and a tree of regions stored
 * through the app's DAO wrappers and found again with the query conditions the app writes.
 * (The session is a process static, so the rows here carry ids no other test uses.)
 */
@RunWith(RobolectricTestRunner.class)
public class GreenDaoSessionTest {

    @Test
    public void aUserAndRegionsAreStoredAndFoundByTheirProperties() {
        DaoProxy users = DaoWrapperManager.getInstance().getUserDaoWrapper();
        User user = new User();
        user.setUserId(90001L);
        user.setName("Rider 90001");
        user.setEmail("rider90001@example.org");
        users.insert(user);

        // unique() returns the one matching row or throws; the asserted name proves the row
        // written above is the row read.
        User found = (User) users.queryBuilder().whereAnd(QueryCondition.eq("userId", 90001L)).unique();
        assertEquals("Rider 90001", found.getName());
        // whereAnd needs both conditions to hold: here an email starting with rider9000 and a
        // userId above 90000, which this test's row meets.
        assertEquals(1, users.queryBuilder()
                .whereAnd(QueryCondition.like("email", "rider9000%"), QueryCondition.greaterThan("userId", 90000L))
                .count());
        // whereOr matches either id; no row with 90002 is ever inserted, so the list holds the
        // 90001 row alone.
        assertEquals(1, users.queryBuilder()
                .whereOr(QueryCondition.eq("userId", 90001L), QueryCondition.eq("userId", 90002L)).list().size());

        RegionModelImpl regions = new RegionModelImpl(RuntimeEnvironment.getApplication(), null);
        // onRegion returns the stored row's id, and a null parent marks the root; those ids are
        // passed back as parents to build a country, two states and a city under North.
        Long country = regions.onRegion(null, "Testland", "9901", "country");
        Long north = regions.onRegion(country, "North", "990101", "state");
        regions.onRegion(country, "South", "990102", "state");
        regions.onRegion(north, "Northtown", "99010101", "city");
        // a region met again is updated, not stored twice
        assertEquals(country, regions.onRegion(null, "Testland", "9901", "country"));

        // The states come back in no asserted order, so their names are sorted before the compare.
        List<Region> states = regions.getRegionByParentId(country, 1);
        assertEquals(List.of("North", "South"), states.stream().map(Region::getName).sorted().collect(Collectors.toList()));
        Region northState = states.stream().filter(r -> r.getName().equals("North")).findFirst().get();
        // North's children are the regions stored with North's id as parent, here only Northtown.
        assertEquals("Northtown", northState.getChildren().get(0).getName());
        // Only direct children are counted: the two states, not the city under North.
        assertEquals(2, regions.countByParentId(country));
        // The code stored as the string "9901" is looked up as the long 9901L.
        assertEquals("Testland", regions.queryRegionByCode(9901L).getName());
    }

    @Test
    public void aUniqueQueryMatchingTwoRowsFails() {
        DaoProxy users = DaoWrapperManager.getInstance().getUserDaoWrapper();
        // Both inserts must succeed, so the query below finds two rows for one userId.
        for (int i = 0; i < 2; i++) {
            User user = new User();
            user.setUserId(90003L);
            user.setName("Twin " + i);
            users.insert(user);
        }
        try {
            users.queryBuilder().whereAnd(QueryCondition.eq("userId", 90003L)).unique();
            // Reached only when unique() returned. An AssertionError is not a DaoException, so it
            // escapes the catch and fails the test.
            throw new AssertionError("two rows for one unique query");
        } catch (DaoException expected) {
            // The message must name 2, the number of rows the query found; the message itself is
            // shown if the check fails.
            assertTrue(expected.getMessage(), expected.getMessage().contains("2"));
        }
    }
}
