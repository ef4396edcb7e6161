/*
 * Holds a statement and its parameter values, both fixed at construction. The parameters array is
 * stored and handed out without copying, and it is empty when no parameters are given.
 */
package Sirius.server.search;

import java.io.Serializable;

/** An SQL statement and the values of its parameters. */
public class Query implements Serializable {

    private final String statement;
    private final Object[] parameters;

    public Query(String statement, Object... parameters) {
        this.statement = statement;
        this.parameters = parameters;
    }

    public String getStatement() { return statement; }

    public Object[] getParameters() { return parameters; }
}
