/*
 * Immutable description of a class: its numeric id, its table name and the domain that holds it.
 * The id and domain are what MetaService calls take to reach the class's objects.
 */
package Sirius.server.middleware.types;

import java.io.Serializable;

/** A class of a domain: the table that holds its objects. */
public class MetaClass implements Serializable {

    private final int id;
    private final String tableName;
    private final String domain;

    public MetaClass(int id, String tableName, String domain) {
        this.id = id;
        this.tableName = tableName;
        this.domain = domain;
    }

    public int getId() { return id; }

    public String getTableName() { return tableName; }

    public String getDomain() { return domain; }
}
