/*
 * Looks up the MetaService bound as "MetaService" in the registry on localhost port 1099 and
 * creates a person table in the demo domain with plain SQL. It finds the table's class, then for
 * each name fills a blank instance, inserts it and reads it back by object and class id. Last, it
 * lists every row through a query that names no domain, so it runs in the user's domain, demo.
 */
import Sirius.server.middleware.interfaces.proxy.MetaService;
import Sirius.server.middleware.types.MetaClass;
import Sirius.server.middleware.types.MetaObject;
import Sirius.server.newuser.User;

import java.rmi.registry.LocateRegistry;

/** Against a running server of the domain demo: makes a class, writes two objects and reads them back. */
public class MetaServiceExample {

    public static void main(String... args) throws Exception {
        // The cast fails with a ClassCastException if the object bound under this name does not
        // implement MetaService.
        MetaService service = (MetaService) LocateRegistry.getRegistry("localhost", 1099).lookup("MetaService");
        User user = new User("demo");
        // IF NOT EXISTS lets the example run again against the same server without the CREATE
        // failing.
        service.update(user, "CREATE TABLE IF NOT EXISTS person (id INT PRIMARY KEY, name VARCHAR(40))", "demo");
        MetaClass person = service.getClassByTableName(user, "person", "demo");
        for (String name : new String[] {"Ada Lovelace", "Alan Turing"}) {
            MetaObject object = service.getInstance(user, person);
            object.getAttributes().put("name", name);
            // RMI passes the object by copy, so the local object keeps id -1; only the returned
            // object carries the id the server gave it.
            MetaObject stored = service.insertMetaObject(user, object, "demo");
            MetaObject read = service.getMetaObject(user, stored.getId(), person.getId(), "demo");
            System.out.println("read by ids: " + read.getId() + " " + read.getAttributes());
        }
        for (MetaObject found : service.getMetaObject(user, "SELECT * FROM person ORDER BY id")) {
            System.out.println("found by query: " + found.getId() + " " + found.getAttributes());
        }
    }
}
