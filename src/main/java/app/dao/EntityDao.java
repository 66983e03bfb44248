/*
 * Concrete, non-generic DaoProxy whose delegate is built for the entity class passed in.
 */
package app.dao;

public class EntityDao extends DaoProxy {


    public EntityDao(Class entityType) {
        super(entityType);
    }

}
