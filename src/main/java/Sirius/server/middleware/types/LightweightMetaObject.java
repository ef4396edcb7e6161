/*
 * Holds an object's id, its class id and a ready-made text representation, all fixed at
 * construction. It carries no attribute values, so a caller needing fields must fetch the full
 * object with these two ids.
 */
package Sirius.server.middleware.types;

import java.io.Serializable;

/** An object of a class known only by its id and a representation made of some of its fields. */
public class LightweightMetaObject implements Serializable {

    private final int id;
    private final int classId;
    private final String representation;

    public LightweightMetaObject(int id, int classId, String representation) {
        this.id = id;
        this.classId = classId;
        this.representation = representation;
    }

    public int getId() { return id; }

    public int getClassId() { return classId; }

    public String getRepresentation() { return representation; }
}
