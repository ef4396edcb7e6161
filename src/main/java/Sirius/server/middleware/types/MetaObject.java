/*
 * Keeps an object's class id and domain fixed, while its id and attributes can change.
 * getAttributes returns the live LinkedHashMap, so callers fill or change values in place and
 * iteration keeps insertion order. setId is what marks a new object as stored.
 */
package Sirius.server.middleware.types;

import java.io.Serializable;
import java.util.LinkedHashMap;

/** An object of a class, with its attribute values by column name; -1 is the id of an unsaved one. */
public class MetaObject implements Serializable {

    private final int classId;
    private final String domain;
    private int id = -1;
    private final LinkedHashMap<String, Object> attributes = new LinkedHashMap<>();

    public MetaObject(int classId, String domain) {
        this.classId = classId;
        this.domain = domain;
    }

    public int getClassId() { return classId; }

    public String getDomain() { return domain; }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public LinkedHashMap<String, Object> getAttributes() { return attributes; }
}
