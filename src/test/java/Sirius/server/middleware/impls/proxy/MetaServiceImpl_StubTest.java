/*
 * Starts one server for the domains first and second on a free port, binds it in a new registry
 * and looks it up. Every call then crosses the remote stub, so arguments and results are
 * serialized both ways. All tests share that one server and its databases; the tables, class ids
 * and history one test leaves behind stay visible to the others. Helpers build the fixtures: table
 * makes a table and returns its class, tableInBoth fills the same table differently per domain,
 * named fills a blank instance, and each turns arrays into comparable lists. reportsErrors also
 * builds stubs directly on a failing RemoteRef to check how exceptions reach the caller.
 */
package Sirius.server.middleware.impls.proxy;

import Sirius.server.middleware.interfaces.proxy.MetaService;
import Sirius.server.middleware.types.HistoryObject;
import Sirius.server.middleware.types.LightweightMetaObject;
import Sirius.server.middleware.types.MetaClass;
import Sirius.server.middleware.types.MetaObject;
import Sirius.server.middleware.types.Node;
import Sirius.server.newuser.User;
import Sirius.server.search.Query;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.RemoteRef;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Each job through the MetaServiceImpl_Stub that a registry lookup returns, against the stand-in
 * serving two domains; the user belongs to the second, so a call sent with the wrong domain or
 * overload answers with the other domain's data. Each test makes tables of its own.
 */
class MetaServiceImpl_StubTest {

    /**
     * The user's domain is second, so every overload without a domain must answer from second; the
     * tests put different rows into first so that a wrong route gives visibly wrong data.
     */
    private static final User USER = new User("second");
    private static MetaServiceImpl server;
    private static MetaService service;

    @BeforeAll
    static void lookUp() throws Exception {
        int port;
        // Port 0 makes the system pick a free port, and the socket is closed before the registry
        // takes that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        server = new MetaServiceImpl("first", "second");
        // Binding the server object stores its stub in the registry, so the lookup below returns a
        // proxy and not the object itself.
        LocateRegistry.createRegistry(port).bind("MetaService", server);
        service = (MetaService) LocateRegistry.getRegistry("localhost", port).lookup("MetaService");
        // Guards that calls really go through the stub; if the server object came back directly,
        // serialization and exception passing would go untested.
        assertInstanceOf(MetaServiceImpl_Stub.class, service);
    }

    /** Creates the table, with an integer id and the given columns, in the domain. */
    private static MetaClass table(String domain, String name, String columns) throws RemoteException {
        // CREATE TABLE changes no rows, so a DDL statement gives a count of 0.
        assertEquals(0, service.update(USER, "CREATE TABLE " + name + " (id INT PRIMARY KEY, " + columns + ")", domain));
        return service.getClassByTableName(USER, name, domain);
    }

    /** Creates the table in both domains, with the given names as rows under ids 1, 2, ... */
    private static void tableInBoth(String name, String[] firstRows, String[] secondRows) throws RemoteException {
        // Map.of iterates in no fixed order, so either domain may be filled first. Each domain has
        // its own table, so the order does not matter.
        Map<String, String[]> rows = Map.of("first", firstRows, "second", secondRows);
        for (String domain : rows.keySet()) {
            table(domain, name, "name VARCHAR(20)");
            for (int i = 0; i < rows.get(domain).length; i++) {
                // Uses the Query overload, which returns a count rather than the stored object.
                // Rows get ids 1, 2, ... from i + 1, so the second domain's rows are pear 1 and
                // plum 2 in findsObjects.
                service.insertMetaObject(USER, new Query("INSERT INTO " + name + " VALUES (?, ?)", i + 1, rows.get(domain)[i]), domain);
            }
        }
    }

    /**
     * Lists compare by content with assertEquals and offer contains and indexOf, which arrays do
     * not.
     */
    private static <T> List<Object> each(T[] items, Function<T, Object> value) {
        return Arrays.stream(items).map(value).toList();
    }

    /**
     * The blank instance from the server still has id -1 and a null id attribute, so inserting it
     * leaves the id to the server.
     */
    private static MetaObject named(MetaClass metaClass, String name) throws RemoteException {
        MetaObject object = service.getInstance(USER, metaClass);
        object.getAttributes().put("name", name);
        return object;
    }

    @Test
    void listsDomains() throws RemoteException {
        assertArrayEquals(new String[] {"first", "second"}, service.getDomains());
    }

    @Test
    void readsClasses() throws RemoteException {
        table("first", "shelf", "label VARCHAR(20)");
        MetaClass city = table("second", "city", "name VARCHAR(20)");
        assertEquals("city", city.getTableName());
        assertEquals("second", city.getDomain());
        assertTrue(each(service.getClasses(USER, "second"), MetaClass::getTableName).contains("city"));
        // A table made in second must not be listed among first's classes.
        assertFalse(each(service.getClasses(USER, "first"), MetaClass::getTableName).contains("city"));
        assertEquals("city", service.getClass(USER, city.getId(), "second").getTableName());
        // An unknown class id gives null, not an exception.
        assertNull(service.getClass(USER, 999, "second"));
        // The lookup by table name ignores case, so CITY finds city.
        assertEquals(city.getId(), service.getClassByTableName(USER, "CITY", "second").getId());
        // The same table name in the other domain finds nothing.
        assertNull(service.getClassByTableName(USER, "city", "first"));
    }

    @Test
    void buildsClassTrees() throws RemoteException {
        MetaClass tree = table("second", "tree", "name VARCHAR(20)");
        table("first", "forest", "name VARCHAR(20)");
        Node[] nodes = service.getClassTreeNodes(USER);
        // The nodes must match second's class list in name and order, so the forest table made in
        // first must not appear in them.
        assertEquals(each(service.getClasses(USER, "second"), MetaClass::getTableName), each(nodes, Node::getName));
        Node node = nodes[each(nodes, Node::getName).indexOf("tree")];
        // A class node carries the class id both as its own id and as its class id.
        assertEquals(List.of(tree.getId(), tree.getId(), "second"), List.of(node.getId(), node.getClassId(), node.getDomain()));
        assertEquals(each(service.getClasses(USER, "first"), MetaClass::getTableName),
            each(service.getClassTreeNodes(USER, "first"), Node::getName));
    }

    @Test
    void makesNewObjects() throws RemoteException {
        MetaClass lamp = table("second", "lamp", "watts INT, colour VARCHAR(20)");
        MetaObject object = service.getInstance(USER, lamp);
        // A fresh instance is unsaved, and its attributes list every column in table order, id
        // included, all null.
        assertEquals(-1, object.getId());
        assertEquals(lamp.getId(), object.getClassId());
        assertEquals(Arrays.asList("id", "watts", "colour"), List.copyOf(object.getAttributes().keySet()));
        // Arrays.asList is used because List.of rejects null elements. The values are copied into
        // a list because the map's values() view does not compare by content.
        assertEquals(Arrays.asList(null, null, null), new ArrayList<>(object.getAttributes().values()));
    }

    @Test
    void writesAndReadsObjects() throws RemoteException {
        MetaClass book = table("second", "book", "name VARCHAR(20)");
        // With row 10 already in the table, new ids follow the current maximum: 10 + 1 = 11 for
        // Emma and then 12 for Ulysses.
        service.update(USER, "INSERT INTO book VALUES (10, 'old')", "second");
        MetaObject first = service.insertMetaObject(USER, named(book, "Emma"), "second");
        MetaObject second = service.insertMetaObject(USER, named(book, "Ulysses"), "second");
        assertEquals(List.of(11, "Emma", 12, "Ulysses"), List.of(first.getId(), first.getAttributes().get("name"),
            second.getId(), second.getAttributes().get("name")));
        assertEquals("Ulysses", service.getMetaObject(USER, 12, book.getId(), "second").getAttributes().get("name"));
        // A missing id gives null rather than an exception.
        assertNull(service.getMetaObject(USER, 13, book.getId(), "second"));

        // Changes the returned copy locally; updateMetaObject then sends it and reports 1 changed
        // row.
        second.getAttributes().put("name", "Dubliners");
        assertEquals(1, service.updateMetaObject(USER, second, "second"));
        assertEquals("Dubliners", service.getMetaObject(USER, 12, book.getId(), "second").getAttributes().get("name"));
        assertEquals(1, service.deleteMetaObject(USER, second, "second"));
        assertNull(service.getMetaObject(USER, 12, book.getId(), "second"));
        // Deleting an object that is already gone gives 0 and no exception.
        assertEquals(0, service.deleteMetaObject(USER, second, "second"));
        // Deleting object 12 leaves object 11 untouched.
        assertEquals("Emma", service.getMetaObject(USER, 11, book.getId(), "second").getAttributes().get("name"));
    }

    @Test
    void keepsHistory() throws RemoteException {
        MetaClass song = table("second", "song", "name VARCHAR(20)");
        // This row takes id 1, so the tracked object gets id 2, the id that getHistory asks for
        // below.
        service.insertMetaObject(USER, named(song, "other"), "second");
        MetaObject object = service.insertMetaObject(USER, named(song, "draft"), "second");
        object.getAttributes().put("name", "demo");
        service.updateMetaObject(USER, object, "second");
        object.getAttributes().put("name", "final");
        service.updateMetaObject(USER, object, "second");
        // The insert and two updates stored three states, newest first; asking for 2 gives final
        // and then demo.
        HistoryObject[] history = service.getHistory(song.getId(), 2, "second", USER, 2);
        assertEquals(List.of("final", "demo"), each(history, entry -> entry.getObject().getAttributes().get("name")));
        // Uses "not before" rather than "after", since two updates can fall in the same
        // millisecond.
        assertFalse(history[0].getValidFrom().before(history[1].getValidFrom()));
        // Asking for 10 entries is capped at the 3 that exist.
        assertEquals(3, service.getHistory(song.getId(), 2, "second", USER, 10).length);
        // History is kept per domain, so the same class and object ids in first have none.
        assertEquals(0, service.getHistory(song.getId(), 2, "first", USER, 10).length);
    }

    @Test
    void writesThroughSql() throws RemoteException {
        table("second", "tool", "name VARCHAR(20)");
        // One INSERT with two value rows counts 2.
        assertEquals(2, service.update(USER, "INSERT INTO tool VALUES (1, 'saw'), (2, 'axe')", "second"));
        assertEquals(1, service.insertMetaObject(USER, new Query("INSERT INTO tool VALUES (?, ?)", 3, "awl"), "second"));
        assertEquals(3, service.update(USER, "UPDATE tool SET name = UPPER(name)", "second"));
        // The query names no domain, so it reads second's tool table, where UPPER changed all
        // three rows.
        assertEquals(List.of("SAW", "AXE", "AWL"), each(service.getMetaObject(USER, "SELECT * FROM tool ORDER BY id"),
            object -> object.getAttributes().get("name")));
    }

    @Test
    void findsObjects() throws RemoteException {
        // first gets apple as id 1; second gets pear as id 1 and plum as id 2.
        tableInBoth("fruit", new String[] {"apple"}, new String[] {"pear", "plum"});
        Function<MetaObject, Object> name = object -> object.getAttributes().get("name");
        assertEquals(List.of("pear", "plum"), each(service.getMetaObject(USER, "SELECT * FROM fruit ORDER BY id"), name));
        assertEquals(List.of("apple"), each(service.getMetaObject(USER, "SELECT * FROM fruit", "first"), name));
        // A Query without a domain also goes to second, with the parameter bound to the ?
        // placeholder.
        assertEquals(List.of("plum"), each(service.getMetaObject(USER, new Query("SELECT * FROM fruit WHERE name = ?", "plum")), name));
        MetaObject[] found = service.getMetaObject(USER, new Query("SELECT * FROM fruit WHERE id = ?", 1), "first");
        assertEquals(List.of("apple"), each(found, name));
        // The found object takes its id from the id column and its class from first's own fruit
        // class, whose id need not equal second's.
        assertEquals(List.of(1, service.getClassByTableName(USER, "fruit", "first").getId(), "first"),
            List.of(found[0].getId(), found[0].getClassId(), found[0].getDomain()));
    }

    @Test
    void findsObjectNodes() throws RemoteException {
        tableInBoth("stone", new String[] {"flint"}, new String[] {"jade", "opal"});
        int stone = service.getClassByTableName(USER, "stone", "second").getId();
        Node[] nodes = service.getMetaObjectNode(USER, "SELECT * FROM stone ORDER BY id");
        // Object nodes carry the object ids 1 and 2 of second's rows, in query order.
        assertEquals(List.of(1, 2), each(nodes, Node::getId));
        // An object node is named after its class's table.
        assertEquals(List.of(stone, "stone", "second"), List.of(nodes[1].getClassId(), nodes[1].getName(), nodes[1].getDomain()));
        assertEquals(List.of(2), each(service.getMetaObjectNode(USER, new Query("SELECT * FROM stone WHERE name = ?", "opal")), Node::getId));

        table("first", "gem", "name VARCHAR(20)");
        service.update(USER, "INSERT INTO gem VALUES (77, 'ruby')", "first");
        service.update(USER, "INSERT INTO stone VALUES (77, 'marble')", "first");
        // Both stone and gem hold a row 77 in first. stone is expected because its table was made
        // and looked up before gem's, so its class comes earlier in the class order that the
        // lookup scans.
        Node node = service.getMetaObjectNode(USER, 77, "first");
        assertEquals(List.of(77, "stone", service.getClassByTableName(USER, "stone", "first").getId(), "first"),
            List.of(node.getId(), node.getName(), node.getClassId(), node.getDomain()));
        // No class in second has a row 77, so the lookup gives null.
        assertNull(service.getMetaObjectNode(USER, 77, "second"));
    }

    @Test
    void listsLightweightObjects() throws RemoteException {
        tableInBoth("bird", new String[] {"owl"}, new String[] {"wren", "kite"});
        int bird = service.getClassByTableName(USER, "bird", "second").getId();
        String[] fields = {"name", "id"};
        LightweightMetaObject[] all = service.getAllLightweightMetaObjectsForClass(bird, USER, fields);
        // With no pattern, the chosen fields are joined by a space in the order given: name, then
        // id, so "wren 1". The call names no domain, so it lists second's rows.
        assertEquals(List.of("wren 1", "kite 2"), each(all, LightweightMetaObject::getRepresentation));
        assertEquals(List.of(1, 2), each(all, LightweightMetaObject::getId));
        assertEquals(List.of(bird, bird), each(all, LightweightMetaObject::getClassId));
        // The pattern gets the fields as positional format arguments: %2$s is the id and %1$s the
        // name.
        assertEquals(List.of("#1: wren", "#2: kite"), each(service.getAllLightweightMetaObjectsForClass(bird, USER, fields,
            "#%2$s: %1$s"), LightweightMetaObject::getRepresentation));
        String query = "SELECT * FROM bird WHERE id > 1";
        assertEquals(List.of("kite 2"), each(service.getLightweightMetaObjectsByQuery(bird, USER, query, fields),
            LightweightMetaObject::getRepresentation));
        // %S upper-cases its argument, so kite becomes KITE.
        assertEquals(List.of("KITE"), each(service.getLightweightMetaObjectsByQuery(bird, USER, query, new String[] {"name"},
            "%S"), LightweightMetaObject::getRepresentation));
    }

    @Test
    void listsServerMethods() throws RemoteException {
        // CREATE ALIAS defines an H2 function backed by a Java method; each domain gets its own,
        // so the two getMethods calls below must return different maps.
        service.update(USER, "CREATE ALIAS larger FOR 'java.lang.Math.max(int,int)'", "first");
        service.update(USER, "CREATE ALIAS root FOR 'java.lang.Math.sqrt'", "second");
        assertEquals(Map.of("root", "java.lang.Math.sqrt"), service.getMethods(USER));
        assertEquals(Map.of("larger", "java.lang.Math.max(int,int)"), service.getMethods(USER, "first"));
    }

    @Test
    void reportsErrors() throws Exception {
        // The SQL error reaches the client as a RemoteException whose message still names the
        // missing table.
        RemoteException sqlError = assertThrows(RemoteException.class, () -> service.update(USER, "DROP TABLE missing", "second"));
        assertTrue(sqlError.getMessage().contains("missing"), sqlError.getMessage());
        RemoteException domainError = assertThrows(RemoteException.class, () -> service.getClasses(USER, "third"));
        // A domain the server does not hold is reported by name.
        assertTrue(domainError.getMessage().contains("unknown domain: third"), domainError.getMessage());

        for (Exception thrown : List.of(new IllegalStateException(), new RemoteException())) {
            // An unchecked exception and a RemoteException must both reach the caller as the very
            // same instance, unwrapped.
            assertSame(thrown, assertThrows(Exception.class, () -> throwing(thrown).getDomains()));
        }
        Exception checked = new Exception("checked");
        // A checked exception that is not a RemoteException must come back wrapped in
        // UnexpectedException, with the original as its cause.
        UnexpectedException unexpected = assertThrows(UnexpectedException.class, () -> throwing(checked).getClasses(USER, "second"));
        assertSame(checked, unexpected.getCause());
    }

    /** A stub whose own RemoteRef throws the given exception at every call. */
    private static MetaServiceImpl_Stub throwing(Exception exception) {
        // The dynamic proxy implements RemoteRef and ignores the method and arguments, throwing
        // the given exception from whatever the stub calls on it.
        return new MetaServiceImpl_Stub((RemoteRef) Proxy.newProxyInstance(RemoteRef.class.getClassLoader(),
            new Class<?>[] {RemoteRef.class}, (proxy, method, arguments) -> {
                throw exception;
            }));
    }
}
