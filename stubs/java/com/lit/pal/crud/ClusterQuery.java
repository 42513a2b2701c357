/*
 * Stand-in for the com.lit.pal ORM's query builder (not the ORM's own code): finds all rows of a
 * model's table in the order clause it was given.
 */
package com.lit.pal.crud;

import java.util.List;

public class ClusterQuery {

    private final String orderBy;

    ClusterQuery(String orderBy) {
        this.orderBy = orderBy;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, null, null, orderBy);
    }
}
