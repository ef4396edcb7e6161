/*
 * Pairs a stored object with the date from which that state held; both are set once in the
 * constructor and only read afterwards, and both are Serializable so they can pass through
 * MetaService.
 */
package Sirius.server.middleware.types;

import java.io.Serializable;
import java.util.Date;

/** An object as it was stored from a point in time on. */
public class HistoryObject implements Serializable {

    private final MetaObject object;
    private final Date validFrom;

    public HistoryObject(MetaObject object, Date validFrom) {
        this.object = object;
        this.validFrom = validFrom;
    }

    public MetaObject getObject() { return object; }

    public Date getValidFrom() { return validFrom; }
}
