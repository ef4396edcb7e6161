/*
 * Immutable tree entry set once in the constructor: an id, a display name, a class id and a
 * domain. In the nodes the test checks, a class node holds its class id in both id and classId.
 */
package Sirius.server.middleware.types;

import java.io.Serializable;

/** A node of a tree: a class or an object of one. */
public class Node implements Serializable {

    private final int id;
    private final String name;
    private final int classId;
    private final String domain;

    public Node(int id, String name, int classId, String domain) {
        this.id = id;
        this.name = name;
        this.classId = classId;
        this.domain = domain;
    }

    public int getId() { return id; }

    public String getName() { return name; }

    public int getClassId() { return classId; }

    public String getDomain() { return domain; }
}
