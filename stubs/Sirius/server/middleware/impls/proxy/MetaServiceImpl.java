/*
 * Stand-in for the MetaService server, which this project does not hold. Each domain is an
 * in-memory H2 database: a class is a table, an object a row whose integer column id is its id,
 * and a query is SQL run on the domain's database.
 */
package Sirius.server.middleware.impls.proxy;

import Sirius.server.localserver.method.MethodMap;
import Sirius.server.middleware.interfaces.proxy.MetaService;
import Sirius.server.middleware.types.HistoryObject;
import Sirius.server.middleware.types.LightweightMetaObject;
import Sirius.server.middleware.types.MetaClass;
import Sirius.server.middleware.types.MetaObject;
import Sirius.server.middleware.types.Node;
import Sirius.server.newuser.User;
import Sirius.server.search.Query;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class MetaServiceImpl extends UnicastRemoteObject implements MetaService {

    /** Work on a domain's database. */
    private interface Work<T> {
        T on(Connection db) throws SQLException, RemoteException;
    }

    /** Kept here so that neither is collected while main's server runs. */
    private static Registry registry;
    private static MetaServiceImpl server;

    private final Map<String, Connection> databases = new LinkedHashMap<>();
    /** Per domain, its tables in the order first seen: a table's class id is its index + 1. */
    private final Map<String, List<String>> tables = new HashMap<>();
    /** Per domain/classId/objectId, the object as each insert and update stored it, newest first. */
    private final Map<String, List<HistoryObject>> history = new HashMap<>();

    public MetaServiceImpl(String... domains) throws RemoteException, SQLException {
        for (String domain : domains) {
            databases.put(domain, DriverManager.getConnection("jdbc:h2:mem:;DATABASE_TO_LOWER=TRUE"));
            tables.put(domain, new ArrayList<>());
        }
    }

    public static void main(String... domains) throws Exception {
        registry = LocateRegistry.createRegistry(1099);
        server = new MetaServiceImpl(domains);
        registry.rebind("MetaService", server);
        System.out.println("MetaService serves " + String.join(", ", domains) + " on localhost:1099");
        Thread.currentThread().join(); // serves until the process is stopped
    }

    /** Runs the work on the domain's database; an unknown domain or an SQL error is a RemoteException. */
    private synchronized <T> T on(String domain, Work<T> work) throws RemoteException {
        Connection db = databases.get(domain);
        if (db == null) {
            throw new RemoteException("unknown domain: " + domain);
        }
        try {
            return work.on(db);
        } catch (SQLException e) {
            throw new RemoteException(e.getMessage());
        }
    }

    private List<MetaClass> classes(String domain, Connection db) throws SQLException {
        List<String> seen = tables.get(domain);
        List<MetaClass> classes = new ArrayList<>();
        try (ResultSet rs = db.getMetaData().getTables(null, db.getSchema(), null, new String[] {"BASE TABLE"})) {
            while (rs.next()) {
                String table = rs.getString("TABLE_NAME");
                if (!seen.contains(table)) {
                    seen.add(table);
                }
                classes.add(new MetaClass(seen.indexOf(table) + 1, table, domain));
            }
        }
        classes.sort(Comparator.comparingInt(MetaClass::getId));
        return classes;
    }

    private MetaClass find(String domain, Predicate<MetaClass> which) throws RemoteException {
        return on(domain, db -> classes(domain, db).stream().filter(which).findFirst().orElse(null));
    }

    private static PreparedStatement prepare(Connection db, Query query) throws SQLException {
        PreparedStatement statement = db.prepareStatement(query.getStatement());
        for (int i = 0; i < query.getParameters().length; i++) {
            statement.setObject(i + 1, query.getParameters()[i]);
        }
        return statement;
    }

    private static int count(Connection db, Query query) throws SQLException {
        try (PreparedStatement statement = prepare(db, query)) {
            return statement.executeUpdate();
        }
    }

    /** Each row that the query selects as an object of the class whose table it comes from. */
    private List<MetaObject> select(Connection db, String domain, Query query) throws SQLException, RemoteException {
        try (PreparedStatement statement = prepare(db, query); ResultSet rs = statement.executeQuery()) {
            ResultSetMetaData columns = rs.getMetaData();
            int classId = getClassByTableName(null, columns.getTableName(1), domain).getId();
            List<MetaObject> objects = new ArrayList<>();
            while (rs.next()) {
                MetaObject object = new MetaObject(classId, domain);
                object.setId(rs.getInt("id"));
                for (int i = 1; i <= columns.getColumnCount(); i++) {
                    object.getAttributes().put(columns.getColumnLabel(i), rs.getObject(i));
                }
                objects.add(object);
            }
            return objects;
        }
    }

    private static Query byId(String table, int id) {
        return new Query("SELECT * FROM " + table + " WHERE id = ?", id);
    }

    private static String historyKey(String domain, int classId, int objectId) {
        return domain + "/" + classId + "/" + objectId;
    }

    /** Reads the object back as stored and keeps it in its history. */
    private MetaObject stored(Connection db, String domain, String table, int id) throws SQLException, RemoteException {
        MetaObject object = select(db, domain, byId(table, id)).get(0);
        history.computeIfAbsent(historyKey(domain, object.getClassId(), id), key -> new ArrayList<>())
            .add(0, new HistoryObject(object, new Date()));
        return object;
    }

    /** The statement made from the names of the object's attributes but id, with their values and the id last. */
    private static Query write(MetaObject object, int id, Function<List<String>, String> statement) {
        List<String> names = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        object.getAttributes().forEach((name, value) -> {
            if (!name.equalsIgnoreCase("id")) {
                names.add(name);
                values.add(value);
            }
        });
        values.add(id);
        return new Query(statement.apply(names), values.toArray());
    }

    private Node node(MetaObject object) throws RemoteException {
        return new Node(object.getId(), getClass(null, object.getClassId(), object.getDomain()).getTableName(),
            object.getClassId(), object.getDomain());
    }

    private Node[] nodes(MetaObject[] objects) throws RemoteException {
        Node[] nodes = new Node[objects.length];
        for (int i = 0; i < objects.length; i++) {
            nodes[i] = node(objects[i]);
        }
        return nodes;
    }

    public String[] getDomains() {
        return databases.keySet().toArray(new String[0]);
    }

    public MetaClass[] getClasses(User user, String domain) throws RemoteException {
        return on(domain, db -> classes(domain, db)).toArray(new MetaClass[0]);
    }

    public MetaClass getClass(User user, int classId, String domain) throws RemoteException {
        return find(domain, metaClass -> metaClass.getId() == classId);
    }

    public MetaClass getClassByTableName(User user, String tableName, String domain) throws RemoteException {
        return find(domain, metaClass -> metaClass.getTableName().equalsIgnoreCase(tableName));
    }

    public Node[] getClassTreeNodes(User user, String domain) throws RemoteException {
        return Arrays.stream(getClasses(user, domain))
            .map(metaClass -> new Node(metaClass.getId(), metaClass.getTableName(), metaClass.getId(), domain))
            .toArray(Node[]::new);
    }

    public Node[] getClassTreeNodes(User user) throws RemoteException {
        return getClassTreeNodes(user, user.getDomain());
    }

    public MetaObject getInstance(User user, MetaClass metaClass) throws RemoteException {
        return on(metaClass.getDomain(), db -> {
            MetaObject object = new MetaObject(metaClass.getId(), metaClass.getDomain());
            try (ResultSet rs = db.getMetaData().getColumns(null, db.getSchema(), metaClass.getTableName(), null)) {
                while (rs.next()) {
                    object.getAttributes().put(rs.getString("COLUMN_NAME"), null);
                }
            }
            return object;
        });
    }

    public MetaObject insertMetaObject(User user, MetaObject metaObject, String domain) throws RemoteException {
        String table = getClass(user, metaObject.getClassId(), domain).getTableName();
        return on(domain, db -> {
            int id;
            try (Statement statement = db.createStatement();
                ResultSet rs = statement.executeQuery("SELECT COALESCE(MAX(id), 0) + 1 FROM " + table)) {
                rs.next();
                id = rs.getInt(1);
            }
            count(db, write(metaObject, id, names -> {
                names.add("id");
                return "INSERT INTO " + table + " (" + String.join(", ", names) + ") VALUES ("
                    + String.join(", ", Collections.nCopies(names.size(), "?")) + ")";
            }));
            return stored(db, domain, table, id);
        });
    }

    public MetaObject getMetaObject(User user, int objectId, int classId, String domain) throws RemoteException {
        Query query = byId(getClass(user, classId, domain).getTableName(), objectId);
        return on(domain, db -> select(db, domain, query).stream().findFirst().orElse(null));
    }

    public int updateMetaObject(User user, MetaObject metaObject, String domain) throws RemoteException {
        String table = getClass(user, metaObject.getClassId(), domain).getTableName();
        Query update = write(metaObject, metaObject.getId(), names -> "UPDATE " + table + " SET "
            + names.stream().map(name -> name + " = ?").collect(Collectors.joining(", ")) + " WHERE id = ?");
        return on(domain, db -> {
            int count = count(db, update);
            if (count > 0) {
                stored(db, domain, table, metaObject.getId());
            }
            return count;
        });
    }

    public int deleteMetaObject(User user, MetaObject metaObject, String domain) throws RemoteException {
        String table = getClass(user, metaObject.getClassId(), domain).getTableName();
        return on(domain, db -> count(db, new Query("DELETE FROM " + table + " WHERE id = ?", metaObject.getId())));
    }

    public HistoryObject[] getHistory(int classId, int objectId, String domain, User user, int elements) throws RemoteException {
        List<HistoryObject> kept = on(domain, db -> history.getOrDefault(historyKey(domain, classId, objectId), List.of()));
        return kept.subList(0, Math.min(elements, kept.size())).toArray(new HistoryObject[0]);
    }

    public int update(User user, String query, String domain) throws RemoteException {
        return insertMetaObject(user, new Query(query), domain);
    }

    public int insertMetaObject(User user, Query query, String domain) throws RemoteException {
        return on(domain, db -> count(db, query));
    }

    public MetaObject[] getMetaObject(User user, Query query, String domain) throws RemoteException {
        return on(domain, db -> select(db, domain, query)).toArray(new MetaObject[0]);
    }

    public MetaObject[] getMetaObject(User user, String query, String domain) throws RemoteException {
        return getMetaObject(user, new Query(query), domain);
    }

    public MetaObject[] getMetaObject(User user, Query query) throws RemoteException {
        return getMetaObject(user, query, user.getDomain());
    }

    public MetaObject[] getMetaObject(User user, String query) throws RemoteException {
        return getMetaObject(user, new Query(query), user.getDomain());
    }

    public Node[] getMetaObjectNode(User user, String query) throws RemoteException {
        return nodes(getMetaObject(user, query));
    }

    public Node[] getMetaObjectNode(User user, Query query) throws RemoteException {
        return nodes(getMetaObject(user, query));
    }

    public Node getMetaObjectNode(User user, int nodeId, String domain) throws RemoteException {
        for (MetaClass metaClass : getClasses(user, domain)) {
            MetaObject[] found = getMetaObject(user, byId(metaClass.getTableName(), nodeId), domain);
            if (found.length > 0) {
                return node(found[0]);
            }
        }
        return null;
    }

    public LightweightMetaObject[] getLightweightMetaObjectsByQuery(int classId, User user, String query, String[] representationFields, String representationPattern)
        throws RemoteException {
        MetaObject[] objects = getMetaObject(user, query);
        LightweightMetaObject[] lightweight = new LightweightMetaObject[objects.length];
        for (int i = 0; i < objects.length; i++) {
            Object[] values = Arrays.stream(representationFields).map(objects[i].getAttributes()::get).toArray();
            lightweight[i] = new LightweightMetaObject(objects[i].getId(), classId, representationPattern == null
                ? Arrays.stream(values).map(String::valueOf).collect(Collectors.joining(" "))
                : String.format(representationPattern, values));
        }
        return lightweight;
    }

    public LightweightMetaObject[] getLightweightMetaObjectsByQuery(int classId, User user, String query, String[] representationFields)
        throws RemoteException {
        return getLightweightMetaObjectsByQuery(classId, user, query, representationFields, null);
    }

    public LightweightMetaObject[] getAllLightweightMetaObjectsForClass(int classId, User user, String[] representationFields, String representationPattern)
        throws RemoteException {
        return getLightweightMetaObjectsByQuery(classId, user, "SELECT * FROM "
            + getClass(user, classId, user.getDomain()).getTableName() + " ORDER BY id", representationFields, representationPattern);
    }

    public LightweightMetaObject[] getAllLightweightMetaObjectsForClass(int classId, User user, String[] representationFields)
        throws RemoteException {
        return getAllLightweightMetaObjectsForClass(classId, user, representationFields, null);
    }

    public MethodMap getMethods(User user, String domain) throws RemoteException {
        return on(domain, db -> {
            MethodMap methods = new MethodMap();
            try (Statement statement = db.createStatement();
                ResultSet rs = statement.executeQuery("SELECT routine_name, external_name FROM information_schema.routines"
                    + " WHERE routine_schema = CURRENT_SCHEMA")) {
                while (rs.next()) {
                    methods.put(rs.getString(1), rs.getString(2));
                }
            }
            return methods;
        });
    }

    public MethodMap getMethods(User user) throws RemoteException {
        return getMethods(user, user.getDomain());
    }
}
