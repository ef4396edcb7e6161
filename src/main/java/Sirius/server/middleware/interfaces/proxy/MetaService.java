/*
 * Remote interface through which a client reads and writes a server's classes, objects, nodes,
 * history and methods; every call may throw RemoteException. Calls chain through ids: getClasses
 * or getClassByTableName give a MetaClass, whose id and domain feed getInstance, getMetaObject,
 * getHistory and the lightweight listings. getInstance gives a blank object to fill and pass to
 * insertMetaObject, and the returned object's id is what updateMetaObject, deleteMetaObject and
 * getHistory later need. Queries come either as a bare String or as a Query holding a statement
 * and its parameters.
 */
package Sirius.server.middleware.interfaces.proxy;

import Sirius.server.localserver.method.MethodMap;
import Sirius.server.middleware.types.HistoryObject;
import Sirius.server.middleware.types.LightweightMetaObject;
import Sirius.server.middleware.types.MetaClass;
import Sirius.server.middleware.types.MetaObject;
import Sirius.server.middleware.types.Node;
import Sirius.server.newuser.User;
import Sirius.server.search.Query;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Reads and writes the classes, objects, nodes, history and methods of a meta-data server, per
 * domain. A call that names no domain works in the user's domain.
 */
public interface MetaService extends Remote {

    MethodMap getMethods(User user) throws RemoteException;
    MetaObject insertMetaObject(User user, MetaObject metaObject, String domain) throws RemoteException;
    MetaClass[] getClasses(User user, String domain) throws RemoteException;
    MetaClass getClass(User user, int classId, String domain) throws RemoteException;
    /**
     * Unlike the MetaObject overload, which returns an object, this overload takes a Query and
     * returns an int.
     */
    int insertMetaObject(User user, Query query, String domain) throws RemoteException;
    /**
     * The argument order varies across methods: here and in getLightweightMetaObjectsByQuery the
     * class id comes before the user, and getHistory takes the user fourth. Mixing up two int
     * arguments still compiles.
     */
    LightweightMetaObject[] getAllLightweightMetaObjectsForClass(int classId, User user, String[] representationFields, String representationPattern) throws RemoteException;
    MetaObject[] getMetaObject(User user, Query query) throws RemoteException;
    LightweightMetaObject[] getAllLightweightMetaObjectsForClass(int classId, User user, String[] representationFields) throws RemoteException;
    MethodMap getMethods(User user, String domain) throws RemoteException;
    LightweightMetaObject[] getLightweightMetaObjectsByQuery(int classId, User user, String query, String[] representationFields, String representationPattern) throws RemoteException;
    int updateMetaObject(User user, MetaObject metaObject, String domain) throws RemoteException;
    MetaObject[] getMetaObject(User user, String query, String domain) throws RemoteException;
    Node[] getMetaObjectNode(User user, Query query) throws RemoteException;
    MetaObject[] getMetaObject(User user, Query query, String domain) throws RemoteException;
    LightweightMetaObject[] getLightweightMetaObjectsByQuery(int classId, User user, String query, String[] representationFields) throws RemoteException;
    int update(User user, String query, String domain) throws RemoteException;
    Node[] getMetaObjectNode(User user, String query) throws RemoteException;
    /**
     * The object is named by class id, object id and domain, and the last int, elements, bounds
     * how many entries come back.
     */
    HistoryObject[] getHistory(int classId, int objectId, String domain, User user, int elements) throws RemoteException;
    String[] getDomains() throws RemoteException;
    MetaObject getMetaObject(User user, int objectId, int classId, String domain) throws RemoteException;
    MetaObject getInstance(User user, MetaClass metaClass) throws RemoteException;
    Node[] getClassTreeNodes(User user, String domain) throws RemoteException;
    int deleteMetaObject(User user, MetaObject metaObject, String domain) throws RemoteException;
    MetaClass getClassByTableName(User user, String tableName, String domain) throws RemoteException;
    MetaObject[] getMetaObject(User user, String query) throws RemoteException;
    Node getMetaObjectNode(User user, int nodeId, String domain) throws RemoteException;
    Node[] getClassTreeNodes(User user) throws RemoteException;
}
