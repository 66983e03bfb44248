/*
 * Models where clauses as a tree. A Single leaf holds a property name, an operator string and
 * either one value or a value array. A Combined node joins two or more conditions, which may
 * themselves be Combined, under one operator. The static factories build the common Single cases,
 * and BETWEEN or IN need the four-argument constructor.
 */
package query;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * A database-agnostic where condition on an entity property (the property name, not the column);
 * a storage back end (GreenDaoQueryBuilder) converts it to its own conditions.
 */
public abstract class QueryCondition {

    public static Single eq(String property, Object value) {
        return new Single(property, "=", value);
    }

    public static Single greaterThan(String property, Object value) {
        return new Single(property, ">", value);
    }

    public static Single lessThan(String property, Object value) {
        return new Single(property, "<", value);
    }

    public static Single like(String property, String pattern) {
        return new Single(property, "LIKE", pattern);
    }

    public static Single isNull(String property) {
        // The value is null because IS NULL takes no operand.
        return new Single(property, "IS NULL", null);
    }

    /**
     * One property compared with one value (or, for BETWEEN / IN, several values).
     */
    public static class Single extends QueryCondition {
        private final String property;
        private final String operator;
        private final Object value;
        private final Object[] values;

        public Single(String property, String operator, Object value) {
            // values stays null here, so a back end can recognise a single-value condition by a
            // null getValues().
            this(property, operator, value, null);
        }

        public Single(String property, String operator, Object value, Object[] values) {
            this.property = property;
            this.operator = operator;
            this.value = value;
            this.values = values;
        }

        public String getProperty() {
            return property;
        }

        public String getOperator() {
            return operator;
        }

        public Object getValue() {
            return value;
        }

        public Object[] getValues() {
            return values;
        }
    }

    /**
     * Two or more conditions joined by AND or OR.
     */
    public static class Combined extends QueryCondition {
        private final String operator;
        private final LinkedList<QueryCondition> conditions = new LinkedList<>();

        public Combined(String operator, QueryCondition condition1, QueryCondition condition2, QueryCondition... more) {
            this.operator = operator;
            conditions.add(condition1);
            conditions.add(condition2);
            // A Java caller can pass null as the varargs array itself, and that counts as no
            // further conditions.
            if (more != null) {
                Collections.addAll(conditions, more);
            }
        }

        public String getOperator() {
            return operator;
        }

        /**
         * Returns the condition's own list, in the order given and not a copy, so changes made
         * through it show up in this condition.
         */
        public List<QueryCondition> getConditions() {
            return conditions;
        }
    }
}
