/*
 * Turns the store-neutral query API into calls on one greenDAO QueryBuilder for the delegate's
 * table. Order and where calls look up property names in the delegate's name map and convert
 * QueryCondition trees into WhereCondition objects added to that builder. Each build method wraps
 * the builder's result in the matching Execute wrapper. The builder keeps its state, so conditions
 * added before a build also appear in every later build from it. Property names missing from the
 * map resolve to null instead of throwing.
 */
package co.qualano.sprint.storage.db.greendao.query;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import query.AbstractQueryBuilder;
import query.Builder;
import query.Execute;
import query.QueryCondition;

/**
 * {@link Builder} by greenDao
 *
 * @param <T> Entity class
 */
public class GreenDaoQueryBuilder<T> extends AbstractQueryBuilder {
    /**
     * Created once in the constructor from the delegate's DAO; every chained call changes this one
     * builder.
     */
    private final QueryBuilder<T> queryBuilder;
    private GreenDaoDelegate<T, ?> daoDelegate;

    @Override
    public Execute.Select build() {
        return new GreenDaoQuery<>(queryBuilder.build());
    }

    @Override
    public Execute.Count buildCount() {
        return new GreenDaoCountQuery<>(queryBuilder.buildCount());
    }

    public Execute.Cursor buildCursor() {
        return new GreenDaoCursorQuery<>(queryBuilder.buildCursor());
    }

    @Override
    public Execute.Delete buildDelete() {
        return new GreenDaoDeleteQuery<>(queryBuilder.buildDelete());
    }

    public Builder distinct() {
        queryBuilder.distinct();
        return this;
    }

    public Builder orderAsc(String... propertyName) {
        // Names become Property objects in the order given, so ("a", "b") sorts by a and then by
        // b.
        queryBuilder.orderAsc(parseProperty(propertyName));
        return this;
    }

    @Override
    public Builder orderDesc(String... propertyName) {
        queryBuilder.orderDesc(parseProperty(propertyName));
        return this;
    }

    @Override
    public Builder whereAnd(QueryCondition condition, QueryCondition... conditions) {
        // The first condition is required and the rest are optional; greenDAO's where ANDs all
        // converted results.
        queryBuilder.where(convertCondition(condition), convertCondition(conditions));
        return this;
    }

    public Builder whereOr(QueryCondition condition1, QueryCondition condition2, QueryCondition... conditions) {
        // greenDAO's whereOr needs at least two conditions, which is why two are fixed parameters.
        queryBuilder.whereOr(convertCondition(condition1), convertCondition(condition2), convertCondition(conditions));
        return this;
    }

    @Nullable
    private WhereCondition convertCondition(@Nullable QueryCondition condition) {
        if (condition == null) {
            return null;
        }
        // Combined conditions are converted recursively; anything else is cast to Single, and any
        // other subtype fails that cast.
        if (condition instanceof QueryCondition.Combined) {
            return convertCombinedCondition((QueryCondition.Combined) condition);
        } else {
            return convertSingleCondition((QueryCondition.Single) condition);
        }
    }

    @Nullable
    private WhereCondition convertSingleCondition(
        @NonNull QueryCondition.Single singleCondition) {
        Property property = parseProperty(singleCondition.getProperty());
        // A property name missing from the map gives null instead of an exception, and that null
        // is passed on to greenDAO.
        if (property == null) {
            return null;
        }
        WhereCondition whereCondition = null;
        switch (singleCondition.getOperator()) {
            // "=" returns at once; every other case falls through to the shared return, and an
            // operator not listed leaves the result null.
            case "=":
                whereCondition = property.eq(singleCondition.getValue());
                return whereCondition;
            case ">=":
                whereCondition = property.ge(singleCondition.getValue());
                break;
            case "<>":
                whereCondition = property.notEq(singleCondition.getValue());
                break;
            case "BETWEEN":
                Object[] betweenValues = singleCondition.getValues();
                // With no values or fewer than two, the condition stays null, and values after the
                // second are ignored. Example: [1, 5, 9] gives BETWEEN 1 AND 5.
                if (betweenValues != null && betweenValues.length >= 2) {
                    whereCondition = property.between(betweenValues[0], betweenValues[1]);
                }
                break;
            case "IN":
                whereCondition = property.in(singleCondition.getValues());
                break;
            case "NOT IN":
                whereCondition = property.notIn(singleCondition.getValues());
                break;
            case "IS NULL":
                whereCondition = property.isNull();
                break;
            case "NOT NULL":
                whereCondition = property.isNotNull();
                break;
            case "LIKE":
                // The value is converted with toString, so wildcards such as % must already be
                // part of the value.
                whereCondition = property.like(singleCondition.getValue().toString());
                break;
            case ">":
                whereCondition = property.gt(singleCondition.getValue());
                break;
            case "<":
                whereCondition = property.lt(singleCondition.getValue());
                break;
            case "<=":
                whereCondition = property.le(singleCondition.getValue());
                break;
        }
        return whereCondition;
    }

    @Nullable
    private WhereCondition[] convertCondition(@Nullable QueryCondition[] conditions) {
        if (conditions == null) {
            return null;
        }
        // Keeps the input order and length; null entries, and conditions that convert to null,
        // stay null in the result.
        WhereCondition[] whereConditions = new WhereCondition[conditions.length];
        for (int i = 0; i < conditions.length; i++) {
            whereConditions[i] = convertCondition(conditions[i]);
        }
        return whereConditions;
    }

    private WhereCondition convertCombinedCondition(QueryCondition.Combined combinedCondition) {
        boolean isAnd = "AND".endsWith(combinedCondition.getOperator());
        LinkedList<WhereCondition> whereConditionList = new LinkedList<>();

        for (QueryCondition condition : (LinkedList<QueryCondition>) combinedCondition.getConditions()) {
            // Null children are skipped, but a child whose conversion gives null is still added
            // and counted.
            if (condition == null) {
                continue;
            }
            if (condition instanceof QueryCondition.Combined) {
                whereConditionList.add(convertCombinedCondition((QueryCondition.Combined) condition));
            } else {
                whereConditionList.add(convertSingleCondition((QueryCondition.Single) condition));
            }
        }
        // Throws when fewer than two children remain, because greenDAO's and/or take at least two
        // operands.
        if (whereConditionList.size() < 2) {
            throw new IllegalStateException(combinedCondition.getOperator() + " condition is less than 2");
        }

        // Example: children A, B and C give first A, second B and remain [C]; with exactly two
        // children, remain is empty.
        WhereCondition first = whereConditionList.removeFirst();
        WhereCondition second = whereConditionList.removeFirst();
        WhereCondition[] remain = whereConditionList.toArray(new WhereCondition[0]);
        if (isAnd) {
            return queryBuilder.and(first, second, remain);
        } else {
            return queryBuilder.or(first, second, remain);
        }
    }

    private Property parseProperty(@NonNull String propertyName) {
        return daoDelegate.getPropertyMap().get(propertyName);
    }

    public GreenDaoQueryBuilder(GreenDaoDelegate<T, ?> daoDelegate) {
        this.daoDelegate = daoDelegate;
        // Each instance starts its own QueryBuilder, so builders from the same delegate never
        // share conditions.
        this.queryBuilder = daoDelegate.getDao().queryBuilder();
    }

    private Property[] parseProperty(String... properties) {
        // Null or empty input gives null, not an empty array. Example: ("title", "nope") gives
        // [the title Property, null].
        if (properties == null || properties.length == 0) {
            return null;
        }
        Property[] result = new Property[properties.length];
        for (int i = 0; i < properties.length; i++) {
            result[i] = parseProperty(properties[i]);
        }
        return result;
    }
}
