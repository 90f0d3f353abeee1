package org.litepal;

import java.util.Arrays;
import java.util.List;

/** Stand-in for LitePal's FluentQuery (see LitePal): the rows of a model that match the where clause. */
public class FluentQuery {
    String[] conditions;

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length), "id", null);
    }
}
