// Stand-in for the wosmart watch SDK (not served by any registry): a column of one of the SDK's tables.
package com.wosmart.ukprotocollibary.model.db;

public class Property {
    public final String columnName;

    Property(String columnName) {
        this.columnName = columnName;
    }
}
