/*
 * Client-side proxy for the remote MetaService: each interface method packs its arguments into an
 * Object array, boxing int values as Integer, and hands them to the inherited RemoteRef. Along
 * with the arguments go a reflective Method and a fixed long hash that names the operation. The
 * static initializer resolves every Method once, when the class is initialized, and keeps the
 * Class objects it needs in static fields so each name is looked up at most once. The result comes
 * back as Object and is cast to the declared return type; int results are unboxed from Integer.
 * Every method passes RuntimeException and RemoteException through unchanged and wraps any other
 * exception in UnexpectedException, so callers only see unchecked exceptions or the
 * RemoteException the interface declares.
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

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * The only per-instance state is the RemoteRef given to the constructor, held in the inherited ref
 * field. All Method lookups are static and shared by every instance, so building many stubs costs
 * no extra reflection.
 */
public final class MetaServiceImpl_Stub
    extends RemoteStub
    implements MetaService
{

    /**
     * Cache of the Class objects used as lookup keys. Each use site in the static initializer
     * checks for null and calls class$ only on the first miss, so MetaService, User and the other
     * types are each resolved once and reused by every later lookup.
     */
    static Class class$Sirius$server$middleware$interfaces$proxy$MetaService;
    static Class class$Sirius$server$newuser$User;
    static Class class$Sirius$server$middleware$types$MetaObject;
    static Class class$java$lang$String;
    /**
     * Holds the Class for String[], resolved from the array descriptor "[Ljava.lang.String;",
     * which Class.forName accepts for array types. Lookups whose parameters include representation
     * field names need it.
     */
    static Class array$Ljava$lang$String;
    static Class class$Sirius$server$middleware$types$MetaClass;
    static Class class$Sirius$server$search$Query;

    // constructors
    public MetaServiceImpl_Stub(RemoteRef ref) { super(ref); }

    /**
     * Resolves a class by fully qualified name. It turns the checked ClassNotFoundException into
     * an unchecked Error, so it can be called inside the conditional expressions of the static
     * initializer without a throws clause or a try block around each one.
     */
    static Class class$(String s) {
        try {
            // Class.forName(String) uses the class loader that defined this stub, so every
            // referenced type must be visible to that loader on the client side.
            return Class.forName(s);
        } catch (ClassNotFoundException ex) {
            // Only the message of the ClassNotFoundException is kept; the original exception is
            // not set as the cause of the NoClassDefFoundError.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Stubs are serialized when they are passed across RMI, and deserialization rejects a stream
     * whose serialVersionUID differs from the local class. Both ends therefore need the same
     * value.
     */
    private static final long serialVersionUID = 2;

    /*
     * The java.lang.reflect.Method objects of the remote
     * interface methods that this stub forwards to.
     */
    private static Method getMethodsMethod;
    /**
     * Every Method field names one specific overload, because several interface methods share a
     * name and differ only in parameter types. Each stub method passes its own field to invoke, so
     * mixing up two fields would send a call to the wrong server operation.
     */
    private static Method insertMetaObjectMethod;
    private static Method getClassesMethod;
    private static Method getClassMethod;
    /**
     * This is the insertMetaObject overload that takes a Query instead of a MetaObject, looked up
     * with (User, Query, String). Its stub method unboxes an int result rather than returning a
     * MetaObject.
     */
    private static Method insertMetaObjectByQueryMethod;
    /**
     * This is the getAllLightweightMetaObjectsForClass overload with a trailing pattern String.
     * The plain overload is kept in getAllLightweightMetaObjectsForClassMethod.
     */
    private static Method getAllLightweightMetaObjectsForClassWithPatternMethod;
    private static Method getMetaObjectByQueryMethod;
    private static Method getAllLightweightMetaObjectsForClassMethod;
    private static Method getMethodsForDomainMethod;
    private static Method getLightweightMetaObjectsByQueryWithPatternMethod;
    private static Method updateMetaObjectMethod;
    /**
     * Taken together, the four getMetaObject fields cover (User, String, String), (User, Query,
     * String), (User, int, int, String) and (User, String). The (User, Query) form is in
     * getMetaObjectByQueryMethod.
     */
    private static Method getMetaObjectByQueryStringForDomainMethod;
    private static Method getMetaObjectNodeByQueryMethod;
    private static Method getMetaObjectByQueryForDomainMethod;
    private static Method getLightweightMetaObjectsByQueryMethod;
    /**
     * Resolved with the same parameter types as getMetaObjectByQueryStringForDomainMethod but
     * under the name update. Only the Method and hash tell the two operations apart on the wire.
     */
    private static Method updateMethod;
    private static Method getMetaObjectNodeByQueryStringMethod;
    private static Method getHistoryMethod;
    private static Method getDomainsMethod;
    private static Method getMetaObjectByIdsMethod;
    private static Method getInstanceMethod;
    private static Method getClassTreeNodesForDomainMethod;
    private static Method deleteMetaObjectMethod;
    private static Method getClassByTableNameMethod;
    private static Method getMetaObjectByQueryStringMethod;
    private static Method getMetaObjectNodeMethod;
    private static Method getClassTreeNodesMethod;

    static {
        // Class.getMethod matches the name and the exact ordered parameter types. If MetaService
        // renames, reorders or retypes a parameter, the lookup throws NoSuchMethodException, which
        // is turned into an Error below, and the stub class cannot be initialized at all.
        try {    // look up the remote interface methods
            // This is the first lookup, so it is where MetaService and User are loaded through
            // class$ and stored in their cache fields. Every later lookup finds them non-null.
            getMethodsMethod = (class$Sirius$server$middleware$interfaces$proxy$MetaService != null ? class$Sirius$server$middleware$interfaces$proxy$MetaService :
                (class$Sirius$server$middleware$interfaces$proxy$MetaService = class$("Sirius.server.middleware.interfaces.proxy.MetaService"))).getMethod("getMethods",
                new Class[] {
                    class$Sirius$server$newuser$User != null ? class$Sirius$server$newuser$User :
                        (class$Sirius$server$newuser$User = class$("Sirius.server.newuser.User"))
                });
            // The order (User, MetaObject, String) must match the interface declaration, and the
            // stub method must build its argument array in that same order.
            insertMetaObjectMethod = (class$Sirius$server$middleware$interfaces$proxy$MetaService != null ? class$Sirius$server$middleware$interfaces$proxy$MetaService :
                (class$Sirius$server$middleware$interfaces$proxy$MetaService = class$("Sirius.server.middleware.interfaces.proxy.MetaService"))).getMethod("insertMetaObject",
                new Class[] {
                    class$Sirius$server$newuser$User != null ? class$Sirius$server$newuser$User :
                        (class$Sirius$server$newuser$User = class$("Sirius.server.newuser.User")),
                    class$Sirius$server$middleware$types$MetaObject != null ? class$Sirius$server$middleware$types$MetaObject :
                        (class$Sirius$server$middleware$types$MetaObject = class$("Sirius.server.middleware.types.MetaObject")),
                    class$java$lang$String != null ? class$java$lang$String :
                        (class$java$lang$String = class$("java.lang.String"))
                });
            getClassesMethod = (class$Sirius$server$middleware$interfaces$proxy$MetaService != null ? class$Sirius$server$middleware$interfaces$proxy$MetaService :
                (class$Sirius$server$middleware$interfaces$proxy$MetaService = class$("Sirius.server.middleware.interfaces.proxy.MetaService"))).getMethod("getClasses",
                new Class[] {
                    class$Sirius$server$newuser$User != null ? class$Sirius$server$newuser$User :
                        (class$Sirius$server$newuser$User = class$("Sirius.server.newuser.User")),
                    class$java$lang$String != null ? class$java$lang$String :
                        (class$java$lang$String = class$("java.lang.String"))
                });
            // getMethod with (User, int, String) picks the interface's getClass overload and not
            // the no-argument Object.getClass, because the lookup matches parameters exactly.
            getClassMethod = (class$Sirius$server$middleware$interfaces$proxy$MetaService != null ? class$Sirius$server$middleware$interfaces$proxy$MetaService :
                (class$Sirius$server$middleware$interfaces$proxy$MetaService = class$("Sirius.server.middleware.interfaces.proxy.MetaService"))).getMethod("getClass",
                new Class[] {
                    class$Sirius$server$newuser$User != null ? class$Sirius$server$newuser$User :
                        (class$Sirius$server$newuser$User = class$("Sirius.server.newuser.User")),
                    Integer.TYPE, class$java$lang$String != null ? class$java$lang$String :
                        (class$java$lang$String = class$("java.lang.String"))
                });
            // The only difference from the insertMetaObject lookup above is the second parameter
            // type, Query instead of MetaObject.
            insertMetaObjectByQueryMethod = (class$Sirius$server$middleware$interfaces$proxy$MetaService != null ? class$Sirius$server$middleware$interfaces$proxy$MetaService :
                (class$Sirius$server$middleware$interfaces$proxy$MetaService = class$("Sirius.server.middleware.interfaces.proxy.MetaService"))).getMethod("insertMetaObject",
                new Class[] {
                    class$Sirius$server$newuser$User != null ? class$Sirius$server$newuser$User :
                        (class$Sirius$server$newuser$User = class$("Sirius.server.newuser.User")),
                    class$Sirius$server$search$Query != null ? class$Sirius$server$search$Query :
                        (class$Sirius$server$search$Query = class$("Sirius.server.search.Query")),
                    class$java$lang$String != null ? class$java$lang$String :
                        (class$java$lang$String = class$("java.lang.String"))
                });
            // Here the int class id comes first, before User, unlike most operations in this
            // interface; the stub method keeps that order when it builds its arguments.
            getAllLightweightMetaObjectsForClassWithPatternMethod = (class$Sirius$server$middleware$interfaces$proxy$MetaService != null ? class$Sirius$server$middleware$interfaces$proxy$MetaService :
                (class$Sirius$server$middleware$interfaces$proxy$MetaService = class$("Sirius.server.middleware.interfaces.proxy.MetaService"))).getMethod("getAllLightweightMetaObjectsForClass",
                new Class[] {
                    Integer.TYPE, class$Sirius$server$newuser$User != null ? class$Sirius$server$newuser$User :
                        (class$Sirius$server$newuser$User = class$("Sirius.server.newuser.User")),
                    array$Ljava$lang$String != null ? array$Ljava$lang$String :
                        (array$Ljava$lang$String = class$("[Ljava.lang.String;")),
                    class$java$lang$String != null ? class$java$lang$String :
                        (class$java$lang$String = class$("java.lang.String"))
                });
            getMetaObjectByQueryMethod = (class$Sirius$server$middleware$interfaces$proxy$MetaService != null ? class$Sirius$server$middleware$interfaces$proxy$MetaService :
                (class$Sirius$server$middleware$interfaces$proxy$MetaService = class$("Sirius.server.middleware.interfaces.proxy.MetaService"))).getMethod("getMetaObject",
                new Class[] {
                    class$Sirius$server$newuser$User != null ? class$Sirius$server$newuser$User :
                        (class$Sirius$server$newuser$User = class$("Sirius.server.newuser.User")),
                    class$Sirius$server$search$Query != null ? class$Sirius$server$search$Query :
                        (class$Sirius$server$search$Query = class$("Sirius.server.search.Query"))
                });
            // Same as the pattern lookup above but without the trailing String, so getMethod
            // returns the three-parameter overload.
            getAllLightweightMetaObjectsForClassMethod = (class$Sirius$server$middleware$interfaces$proxy$MetaService != null ? class$Sirius$server$middleware$interfaces$proxy$MetaService :
                (class$Sirius$server$middleware$interfaces$proxy$MetaService = class$("Sirius.server.middleware.interfaces.proxy.MetaService"))).getMethod("getAllLightweightMetaObjectsForClass",
                new Class[] {
                    Integer.TYPE, class$Sirius$server$newuser$User != null ? class$Sirius$server$newuser$User :
                        (class$Sirius$server$newuser$User = class$("Sirius.server.newuser.User")),
                    array$Ljava$lang$String != null ? array$Ljava$lang$String :
                        (array$Ljava$lang$String = class$("[Ljava.lang.String;"))
                });
            // The getMethods overload with a domain String, unlike the single-User getMethods
            // resolved first.
            getMethodsForDomainMethod = (class$Sirius$server$middleware$interfaces$proxy$MetaService != null ? class$Sirius$server$middleware$interfaces$proxy$MetaService :
                (class$Sirius$server$middleware$interfaces$proxy$MetaService = class$("Sirius.server.middleware.interfaces.proxy.MetaService"))).getMethod("getMethods",
                new Class[] {
                    class$Sirius$server$newuser$User != null ? class$Sirius$server$newuser$User :
                        (class$Sirius$server$newuser$User = class$("Sirius.server.newuser.User")),
                    class$java$lang$String != null ? class$java$lang$String :
                        (class$java$lang$String = class$("java.lang.String"))
                });
            // Five parameters, in the order (int, User, String, String[], String). The stub method
            // must build its argument array in that same order.
            getLightweightMetaObjectsByQueryWithPatternMethod = (class$Sirius$server$middleware$interfaces$proxy$MetaService != null ? class$Sirius$server$middleware$interfaces$proxy$MetaService :
                (class$Sirius$server$middleware$interfaces$proxy$MetaService = class$("Sirius.server.middleware.interfaces.proxy.MetaService"))).getMethod("getLightweightMetaObjectsByQuery",
                new Class[] {
                    Integer.TYPE, class$Sirius$server$newuser$User != null ? class$Sirius$server$newuser$User :
                        (class$Sirius$server$newuser$User = class$("Sirius.server.newuser.User")),
                    class$java$lang$String != null ? class$java$lang$String :
                        (class$java$lang$String = class$("java.lang.String")),
                    array$Ljava$lang$String != null ? array$Ljava$lang$String :
                        (array$Ljava$lang$String = class$("[Ljava.lang.String;")),
                    class$java$lang$String != null ? class$java$lang$String :
                        (class$java$lang$String = class$("java.lang.String"))
                });
            // Same parameter types as insertMetaObject and deleteMetaObject, so only the name
            // separates these three lookups.
            updateMetaObjectMethod = (class$Sirius$server$middleware$interfaces$proxy$MetaService != null ? class$Sirius$server$middleware$interfaces$proxy$MetaService :
                (class$Sirius$server$middleware$interfaces$proxy$MetaService = class$("Sirius.server.middleware.interfaces.proxy.MetaService"))).getMethod("updateMetaObject",
                new Class[] {
                    class$Sirius$server$newuser$User != null ? class$Sirius$server$newuser$User :
                        (class$Sirius$server$newuser$User = class$("Sirius.server.newuser.User")),
                    class$Sirius$server$middleware$types$MetaObject != null ? class$Sirius$server$middleware$types$MetaObject :
                        (class$Sirius$server$middleware$types$MetaObject = class$("Sirius.server.middleware.types.MetaObject")),
                    class$java$lang$String != null ? class$java$lang$String :
                        (class$java$lang$String = class$("java.lang.String"))
                });
            // String appears twice in the parameter list. The cached Class is simply reused for
            // both positions.
            getMetaObjectByQueryStringForDomainMethod = (class$Sirius$server$middleware$interfaces$proxy$MetaService != null ? class$Sirius$server$middleware$interfaces$proxy$MetaService :
                (class$Sirius$server$middleware$interfaces$proxy$MetaService = class$("Sirius.server.middleware.interfaces.proxy.MetaService"))).getMethod("getMetaObject",
                new Class[] {
                    class$Sirius$server$newuser$User != null ? class$Sirius$server$newuser$User :
                        (class$Sirius$server$newuser$User = class$("Sirius.server.newuser.User")),
                    class$java$lang$String != null ? class$java$lang$String :
                        (class$java$lang$String = class$("java.lang.String")),
                    class$java$lang$String != null ? class$java$lang$String :
                        (class$java$lang$String = class$("java.lang.String"))
                });
            // getMetaObjectNode with a Query; its stub returns Node[], while the (User, int,
            // String) overload resolved later returns a single Node.
            getMetaObjectNodeByQueryMethod = (class$Sirius$server$middleware$interfaces$proxy$MetaService != null ? class$Sirius$server$middleware$interfaces$proxy$MetaService :
                (class$Sirius$server$middleware$interfaces$proxy$MetaService = class$("Sirius.server.middleware.interfaces.proxy.MetaService"))).getMethod("getMetaObjectNode",
                new Class[] {
                    class$Sirius$server$newuser$User != null ? class$Sirius$server$newuser$User :
                        (class$Sirius$server$newuser$User = class$("Sirius.server.newuser.User")),
                    class$Sirius$server$search$Query != null ? class$Sirius$server$search$Query :
                        (class$Sirius$server$search$Query = class$("Sirius.server.search.Query"))
                });
            // getMetaObject with (User, Query, String), the same as getMetaObjectByQueryMethod
            // plus a trailing domain String.
            getMetaObjectByQueryForDomainMethod = (class$Sirius$server$middleware$interfaces$proxy$MetaService != null ? class$Sirius$server$middleware$interfaces$proxy$MetaService :
                (class$Sirius$server$middleware$interfaces$proxy$MetaService = class$("Sirius.server.middleware.interfaces.proxy.MetaService"))).getMethod("getMetaObject",
                new Class[] {
                    class$Sirius$server$newuser$User != null ? class$Sirius$server$newuser$User :
                        (class$Sirius$server$newuser$User = class$("Sirius.server.newuser.User")),
                    class$Sirius$server$search$Query != null ? class$Sirius$server$search$Query :
                        (class$Sirius$server$search$Query = class$("Sirius.server.search.Query")),
                    class$java$lang$String != null ? class$java$lang$String :
                        (class$java$lang$String = class$("java.lang.String"))
                });
            // The lightweight query lookup without the pattern String; compare the five-parameter
            // lookup above.
            getLightweightMetaObjectsByQueryMethod = (class$Sirius$server$middleware$interfaces$proxy$MetaService != null ? class$Sirius$server$middleware$interfaces$proxy$MetaService :
                (class$Sirius$server$middleware$interfaces$proxy$MetaService = class$("Sirius.server.middleware.interfaces.proxy.MetaService"))).getMethod("getLightweightMetaObjectsByQuery",
                new Class[] {
                    Integer.TYPE, class$Sirius$server$newuser$User != null ? class$Sirius$server$newuser$User :
                        (class$Sirius$server$newuser$User = class$("Sirius.server.newuser.User")),
                    class$java$lang$String != null ? class$java$lang$String :
                        (class$java$lang$String = class$("java.lang.String")),
                    array$Ljava$lang$String != null ? array$Ljava$lang$String :
                        (array$Ljava$lang$String = class$("[Ljava.lang.String;"))
                });
            // update takes (User, String, String), the same types as one getMetaObject overload,
            // but it is resolved under its own name.
            updateMethod = (class$Sirius$server$middleware$interfaces$proxy$MetaService != null ? class$Sirius$server$middleware$interfaces$proxy$MetaService :
                (class$Sirius$server$middleware$interfaces$proxy$MetaService = class$("Sirius.server.middleware.interfaces.proxy.MetaService"))).getMethod("update",
                new Class[] {
                    class$Sirius$server$newuser$User != null ? class$Sirius$server$newuser$User :
                        (class$Sirius$server$newuser$User = class$("Sirius.server.newuser.User")),
                    class$java$lang$String != null ? class$java$lang$String :
                        (class$java$lang$String = class$("java.lang.String")),
                    class$java$lang$String != null ? class$java$lang$String :
                        (class$java$lang$String = class$("java.lang.String"))
                });
            // getMetaObjectNode with a String query instead of a Query object.
            getMetaObjectNodeByQueryStringMethod = (class$Sirius$server$middleware$interfaces$proxy$MetaService != null ? class$Sirius$server$middleware$interfaces$proxy$MetaService :
                (class$Sirius$server$middleware$interfaces$proxy$MetaService = class$("Sirius.server.middleware.interfaces.proxy.MetaService"))).getMethod("getMetaObjectNode",
                new Class[] {
                    class$Sirius$server$newuser$User != null ? class$Sirius$server$newuser$User :
                        (class$Sirius$server$newuser$User = class$("Sirius.server.newuser.User")),
                    class$java$lang$String != null ? class$java$lang$String :
                        (class$java$lang$String = class$("java.lang.String"))
                });
            // The order here is (int, int, String, User, int). User sits fourth, not first, and
            // the trailing int is the element count passed by getHistory.
            getHistoryMethod = (class$Sirius$server$middleware$interfaces$proxy$MetaService != null ? class$Sirius$server$middleware$interfaces$proxy$MetaService :
                (class$Sirius$server$middleware$interfaces$proxy$MetaService = class$("Sirius.server.middleware.interfaces.proxy.MetaService"))).getMethod("getHistory",
                new Class[] {
                    Integer.TYPE, Integer.TYPE, class$java$lang$String != null ? class$java$lang$String :
                        (class$java$lang$String = class$("java.lang.String")),
                    class$Sirius$server$newuser$User != null ? class$Sirius$server$newuser$User :
                        (class$Sirius$server$newuser$User = class$("Sirius.server.newuser.User")),
                    Integer.TYPE
                });
            // An empty Class array selects the overload with no parameters.
            getDomainsMethod = (class$Sirius$server$middleware$interfaces$proxy$MetaService != null ? class$Sirius$server$middleware$interfaces$proxy$MetaService :
                (class$Sirius$server$middleware$interfaces$proxy$MetaService = class$("Sirius.server.middleware.interfaces.proxy.MetaService"))).getMethod("getDomains",
                new Class[0]);
            // Two ints follow User. The stub method passes the object id first and the class id
            // second, in this slot order.
            getMetaObjectByIdsMethod = (class$Sirius$server$middleware$interfaces$proxy$MetaService != null ? class$Sirius$server$middleware$interfaces$proxy$MetaService :
                (class$Sirius$server$middleware$interfaces$proxy$MetaService = class$("Sirius.server.middleware.interfaces.proxy.MetaService"))).getMethod("getMetaObject",
                new Class[] {
                    class$Sirius$server$newuser$User != null ? class$Sirius$server$newuser$User :
                        (class$Sirius$server$newuser$User = class$("Sirius.server.newuser.User")),
                    Integer.TYPE, Integer.TYPE, class$java$lang$String != null ? class$java$lang$String :
                        (class$java$lang$String = class$("java.lang.String"))
                });
            // getInstance takes a MetaClass, the only lookup that needs the MetaClass cache field.
            getInstanceMethod = (class$Sirius$server$middleware$interfaces$proxy$MetaService != null ? class$Sirius$server$middleware$interfaces$proxy$MetaService :
                (class$Sirius$server$middleware$interfaces$proxy$MetaService = class$("Sirius.server.middleware.interfaces.proxy.MetaService"))).getMethod("getInstance",
                new Class[] {
                    class$Sirius$server$newuser$User != null ? class$Sirius$server$newuser$User :
                        (class$Sirius$server$newuser$User = class$("Sirius.server.newuser.User")),
                    class$Sirius$server$middleware$types$MetaClass != null ? class$Sirius$server$middleware$types$MetaClass :
                        (class$Sirius$server$middleware$types$MetaClass = class$("Sirius.server.middleware.types.MetaClass"))
                });
            // getClassTreeNodes with a domain String; the single-User overload is resolved at the
            // end of this block.
            getClassTreeNodesForDomainMethod = (class$Sirius$server$middleware$interfaces$proxy$MetaService != null ? class$Sirius$server$middleware$interfaces$proxy$MetaService :
                (class$Sirius$server$middleware$interfaces$proxy$MetaService = class$("Sirius.server.middleware.interfaces.proxy.MetaService"))).getMethod("getClassTreeNodes",
                new Class[] {
                    class$Sirius$server$newuser$User != null ? class$Sirius$server$newuser$User :
                        (class$Sirius$server$newuser$User = class$("Sirius.server.newuser.User")),
                    class$java$lang$String != null ? class$java$lang$String :
                        (class$java$lang$String = class$("java.lang.String"))
                });
            // deleteMetaObject uses the same (User, MetaObject, String) shape as insertMetaObject
            // and updateMetaObject.
            deleteMetaObjectMethod = (class$Sirius$server$middleware$interfaces$proxy$MetaService != null ? class$Sirius$server$middleware$interfaces$proxy$MetaService :
                (class$Sirius$server$middleware$interfaces$proxy$MetaService = class$("Sirius.server.middleware.interfaces.proxy.MetaService"))).getMethod("deleteMetaObject",
                new Class[] {
                    class$Sirius$server$newuser$User != null ? class$Sirius$server$newuser$User :
                        (class$Sirius$server$newuser$User = class$("Sirius.server.newuser.User")),
                    class$Sirius$server$middleware$types$MetaObject != null ? class$Sirius$server$middleware$types$MetaObject :
                        (class$Sirius$server$middleware$types$MetaObject = class$("Sirius.server.middleware.types.MetaObject")),
                    class$java$lang$String != null ? class$java$lang$String :
                        (class$java$lang$String = class$("java.lang.String"))
                });
            // Both trailing Strings are positional. The stub passes the table name before the
            // domain.
            getClassByTableNameMethod = (class$Sirius$server$middleware$interfaces$proxy$MetaService != null ? class$Sirius$server$middleware$interfaces$proxy$MetaService :
                (class$Sirius$server$middleware$interfaces$proxy$MetaService = class$("Sirius.server.middleware.interfaces.proxy.MetaService"))).getMethod("getClassByTableName",
                new Class[] {
                    class$Sirius$server$newuser$User != null ? class$Sirius$server$newuser$User :
                        (class$Sirius$server$newuser$User = class$("Sirius.server.newuser.User")),
                    class$java$lang$String != null ? class$java$lang$String :
                        (class$java$lang$String = class$("java.lang.String")),
                    class$java$lang$String != null ? class$java$lang$String :
                        (class$java$lang$String = class$("java.lang.String"))
                });
            // getMetaObject with (User, String), the two-argument String form next to the (User,
            // Query) form.
            getMetaObjectByQueryStringMethod = (class$Sirius$server$middleware$interfaces$proxy$MetaService != null ? class$Sirius$server$middleware$interfaces$proxy$MetaService :
                (class$Sirius$server$middleware$interfaces$proxy$MetaService = class$("Sirius.server.middleware.interfaces.proxy.MetaService"))).getMethod("getMetaObject",
                new Class[] {
                    class$Sirius$server$newuser$User != null ? class$Sirius$server$newuser$User :
                        (class$Sirius$server$newuser$User = class$("Sirius.server.newuser.User")),
                    class$java$lang$String != null ? class$java$lang$String :
                        (class$java$lang$String = class$("java.lang.String"))
                });
            // The int here is the node id. This overload returns a single Node, unlike the Query
            // and String forms.
            getMetaObjectNodeMethod = (class$Sirius$server$middleware$interfaces$proxy$MetaService != null ? class$Sirius$server$middleware$interfaces$proxy$MetaService :
                (class$Sirius$server$middleware$interfaces$proxy$MetaService = class$("Sirius.server.middleware.interfaces.proxy.MetaService"))).getMethod("getMetaObjectNode",
                new Class[] {
                    class$Sirius$server$newuser$User != null ? class$Sirius$server$newuser$User :
                        (class$Sirius$server$newuser$User = class$("Sirius.server.newuser.User")),
                    Integer.TYPE, class$java$lang$String != null ? class$java$lang$String :
                        (class$java$lang$String = class$("java.lang.String"))
                });
            // The last lookup, getClassTreeNodes with only a User.
            getClassTreeNodesMethod = (class$Sirius$server$middleware$interfaces$proxy$MetaService != null ? class$Sirius$server$middleware$interfaces$proxy$MetaService :
                (class$Sirius$server$middleware$interfaces$proxy$MetaService = class$("Sirius.server.middleware.interfaces.proxy.MetaService"))).getMethod("getClassTreeNodes",
                new Class[] {
                    class$Sirius$server$newuser$User != null ? class$Sirius$server$newuser$User :
                        (class$Sirius$server$newuser$User = class$("Sirius.server.newuser.User"))
                });
        } catch (NoSuchMethodException e) {
            // An Error thrown from a static initializer reaches the first user of the class as
            // ExceptionInInitializerError, and later attempts get NoClassDefFoundError. The fixed
            // message does not say which method was missing, and the NoSuchMethodException is not
            // attached as a cause.
            throw new NoSuchMethodError(
                "stub class initialization failed");
        }
    }

    // methods from remote interfaces
    // implementation of getMethods(User)
    public MethodMap getMethods(User user)
        throws RemoteException {
        // The long passed to invoke is the method hash that identifies this operation to the
        // server. It belongs to this exact signature, so it must change together with the Method
        // field if the interface method changes.
        try {
            // The single User argument is wrapped in an Object array; invoke writes the array out
            // in the Method's parameter order.
            return (MethodMap) ref.invoke(this, getMethodsMethod, new Object[] {
                user
            },
                -3772080705951506256L);
        } catch (RuntimeException e) {
            // Unchecked exceptions, whether raised locally or passed back by invoke, propagate
            // unchanged.
            throw e;
        } catch (RemoteException e) {
            // RemoteException is declared by this method, so it is rethrown as is. It has to be
            // caught before the general Exception clause, or Java would reject that clause as
            // unreachable.
            throw e;
        } catch (Exception e) {
            // Anything left over is a checked exception this method does not declare. It is
            // wrapped with the original as cause, so callers only ever handle RemoteException.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    // implementation of insertMetaObject(User, MetaObject, String)

    public MetaObject insertMetaObject(User user, MetaObject metaObject, String domain)
        throws RemoteException {
        try {
            // The argument array order user, metaObject, domain matches the Method's parameter
            // list, and the result is cast to the single MetaObject the operation returns.
            return (MetaObject) ref.invoke(this, insertMetaObjectMethod, new Object[] {
                user, metaObject, domain
            },
                9045943888848136937L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    // implementation of getClasses(User, String)

    public MetaClass[] getClasses(User user, String domain)
        throws RemoteException {
        try {
            // The result is cast to MetaClass[]; a return value of any other type would fail here
            // with ClassCastException, which the RuntimeException clause passes on.
            return (MetaClass[]) ref.invoke(this, getClassesMethod, new Object[] {
                user, domain
            },
                1278832775302996986L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    // implementation of getClass(User, int, String)

    public MetaClass getClass(User user, int classId, String domain)
        throws RemoteException {
        try {
            // classId is boxed because the argument array holds only Objects. The Method's
            // Integer.TYPE parameter still describes it as an int.
            return (MetaClass) ref.invoke(this, getClassMethod, new Object[] {
                user, new Integer(classId), domain
            },
                5732245205995852135L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    // implementation of insertMetaObject(User, Query, String)

    public int insertMetaObject(User user, Query query, String domain)
        throws RemoteException {
        try {
            // int results come back boxed. The result is cast to Integer and unboxed, so a null
            // result would surface as NullPointerException through the RuntimeException clause.
            return ((Integer) ref.invoke(this, insertMetaObjectByQueryMethod, new Object[] {
                user, query, domain
            },
                    8916817069985329397L)).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    // implementation of getAllLightweightMetaObjectsForClass(int, User, String[], String)

    public LightweightMetaObject[] getAllLightweightMetaObjectsForClass(int classId, User user, String[] representationFields, String representationPattern)
        throws RemoteException {
        try {
            // Uses the pattern overload's Method and hash. With four arguments, the array length
            // matches that overload's parameter count.
            return (LightweightMetaObject[]) ref.invoke(this, getAllLightweightMetaObjectsForClassWithPatternMethod, new Object[] {
                new Integer(classId), user, representationFields, representationPattern
            },
                8365325799998511993L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    // implementation of getMetaObject(User, Query)

    public MetaObject[] getMetaObject(User user, Query query)
        throws RemoteException {
        try {
            // The (User, Query) overload. Passing the Query object rather than a String picks this
            // Method at compile time.
            return (MetaObject[]) ref.invoke(this, getMetaObjectByQueryMethod, new Object[] {
                user, query
            },
                1640590621511062574L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    // implementation of getAllLightweightMetaObjectsForClass(int, User, String[])

    public LightweightMetaObject[] getAllLightweightMetaObjectsForClass(int classId, User user, String[] representationFields)
        throws RemoteException {
        try {
            // Three arguments, in the same order as the pattern variant minus the trailing
            // pattern.
            return (LightweightMetaObject[]) ref.invoke(this, getAllLightweightMetaObjectsForClassMethod, new Object[] {
                new Integer(classId), user, representationFields
            },
                745868739427791985L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    // implementation of getMethods(User, String)

    public MethodMap getMethods(User user, String domain)
        throws RemoteException {
        try {
            // Differs from the single-User getMethods only by the domain argument, and it sends a
            // different Method and hash.
            return (MethodMap) ref.invoke(this, getMethodsForDomainMethod, new Object[] {
                user, domain
            },
                -5763130416678985971L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    // implementation of getLightweightMetaObjectsByQuery(int, User, String, String[], String)

    public LightweightMetaObject[] getLightweightMetaObjectsByQuery(int classId, User user, String query, String[] representationFields, String representationPattern)
        throws RemoteException {
        try {
            // All five arguments, with classId boxed first. Swapping query and
            // representationPattern would still match the types, since both are Strings, so the
            // order matters.
            return (LightweightMetaObject[]) ref.invoke(this, getLightweightMetaObjectsByQueryWithPatternMethod, new Object[] {
                new Integer(classId), user, query, representationFields, representationPattern
            },
                -8211780466268452688L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    // implementation of updateMetaObject(User, MetaObject, String)

    public int updateMetaObject(User user, MetaObject metaObject, String domain)
        throws RemoteException {
        try {
            // The int result is unboxed like the other int-returning operations, such as
            // insertMetaObject with a Query, update and deleteMetaObject.
            return ((Integer) ref.invoke(this, updateMetaObjectMethod, new Object[] {
                user, metaObject, domain
            },
                    7319586794390907522L)).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    // implementation of getMetaObject(User, String, String)

    public MetaObject[] getMetaObject(User user, String query, String domain)
        throws RemoteException {
        try {
            // Sends the (User, String, String) overload held in
            // getMetaObjectByQueryStringForDomainMethod. Swapping query and domain would still match the
            // Method, since both are Strings.
            return (MetaObject[]) ref.invoke(this, getMetaObjectByQueryStringForDomainMethod, new Object[] {
                user, query, domain
            },
                -7689774854133689145L);
        } catch (RuntimeException e) {
            // Same exception handling as every other stub method: unchecked exceptions pass
            // through unchanged.
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    // implementation of getMetaObjectNode(User, Query)

    public Node[] getMetaObjectNode(User user, Query query)
        throws RemoteException {
        try {
            // Returns an array of Nodes for the Query; the integer node-id overload further down
            // returns one Node instead.
            return (Node[]) ref.invoke(this, getMetaObjectNodeByQueryMethod, new Object[] {
                user, query
            },
                936813006267507057L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    // implementation of getMetaObject(User, Query, String)

    public MetaObject[] getMetaObject(User user, Query query, String domain)
        throws RemoteException {
        try {
            // Sends the (User, Query, String) overload held in getMetaObjectByQueryForDomainMethod.
            return (MetaObject[]) ref.invoke(this, getMetaObjectByQueryForDomainMethod, new Object[] {
                user, query, domain
            },
                -2372244431926329172L);
        } catch (RuntimeException e) {
            // Unchecked exceptions propagate unchanged here as well.
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    // implementation of getLightweightMetaObjectsByQuery(int, User, String, String[])

    public LightweightMetaObject[] getLightweightMetaObjectsByQuery(int classId, User user, String query, String[] representationFields)
        throws RemoteException {
        try {
            // The four-argument form, without a pattern. Which overload runs is set by the Method
            // field and hash passed, not by the array length.
            return (LightweightMetaObject[]) ref.invoke(this, getLightweightMetaObjectsByQueryMethod, new Object[] {
                new Integer(classId), user, query, representationFields
            },
                498871165028627110L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    // implementation of update(User, String, String)

    public int update(User user, String query, String domain)
        throws RemoteException {
        try {
            // update and getMetaObject(User, String, String) take identical argument types. Only
            // updateMethod and its hash make the server run update and return an int.
            return ((Integer) ref.invoke(this, updateMethod, new Object[] {
                user, query, domain
            },
                    -3482418368877808824L)).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    // implementation of getMetaObjectNode(User, String)

    public Node[] getMetaObjectNode(User user, String query)
        throws RemoteException {
        try {
            // Sends the (User, String) overload held in getMetaObjectNodeByQueryStringMethod.
            return (Node[]) ref.invoke(this, getMetaObjectNodeByQueryStringMethod, new Object[] {
                user, query
            },
                -240815867854669157L);
        } catch (RuntimeException e) {
            // Unchecked exceptions propagate unchanged.
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    // implementation of getHistory(int, int, String, User, int)

    public HistoryObject[] getHistory(int classId, int objectId, String domain, User user, int elements)
        throws RemoteException {
        try {
            // The three int values are boxed in the order classId, objectId, elements. User is
            // passed fourth, matching the (int, int, String, User, int) lookup.
            return (HistoryObject[]) ref.invoke(this, getHistoryMethod, new Object[] {
                new Integer(classId), new Integer(objectId), domain, user, new Integer(elements)
            },
                6472055017618359232L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    // implementation of getDomains()

    public String[] getDomains()
        throws RemoteException {
        try {
            // Passes null instead of an argument array, because getDomains takes no parameters.
            return (String[]) ref.invoke(this, getDomainsMethod, null,
                5795274929578443971L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    // implementation of getMetaObject(User, int, int, String)

    public MetaObject getMetaObject(User user, int objectId, int classId, String domain)
        throws RemoteException {
        try {
            // objectId goes before classId here. getHistory passes classId first, so the two
            // operations take their ids in opposite orders.
            return (MetaObject) ref.invoke(this, getMetaObjectByIdsMethod, new Object[] {
                user, new Integer(objectId), new Integer(classId), domain
            },
                682689451479492640L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    // implementation of getInstance(User, MetaClass)

    public MetaObject getInstance(User user, MetaClass metaClass)
        throws RemoteException {
        try {
            // The MetaClass is sent as an argument, and the result is cast to the single
            // MetaObject returned for it.
            return (MetaObject) ref.invoke(this, getInstanceMethod, new Object[] {
                user, metaClass
            },
                8764610652882899120L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    // implementation of getClassTreeNodes(User, String)

    public Node[] getClassTreeNodes(User user, String domain)
        throws RemoteException {
        try {
            // The domain-specific getClassTreeNodes; the single-User overload at the end sends a
            // different Method and hash.
            return (Node[]) ref.invoke(this, getClassTreeNodesForDomainMethod, new Object[] {
                user, domain
            },
                6236609567293550029L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    // implementation of deleteMetaObject(User, MetaObject, String)

    public int deleteMetaObject(User user, MetaObject metaObject, String domain)
        throws RemoteException {
        try {
            // deleteMetaObject returns an int, unboxed from the Integer result.
            return ((Integer) ref.invoke(this, deleteMetaObjectMethod, new Object[] {
                user, metaObject, domain
            },
                    6711307843452590276L)).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    // implementation of getClassByTableName(User, String, String)

    public MetaClass getClassByTableName(User user, String tableName, String domain)
        throws RemoteException {
        try {
            // tableName and domain are both Strings, so the compiler cannot catch them being
            // swapped; only their position tells the server which is which.
            return (MetaClass) ref.invoke(this, getClassByTableNameMethod, new Object[] {
                user, tableName, domain
            },
                -7356139731340103423L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    // implementation of getMetaObject(User, String)

    public MetaObject[] getMetaObject(User user, String query)
        throws RemoteException {
        try {
            // Sends the (User, String) overload held in getMetaObjectByQueryStringMethod; its single
            // String is named query here.
            return (MetaObject[]) ref.invoke(this, getMetaObjectByQueryStringMethod, new Object[] {
                user, query
            },
                3727429789824344794L);
        } catch (RuntimeException e) {
            // Unchecked exceptions propagate unchanged.
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    // implementation of getMetaObjectNode(User, int, String)

    public Node getMetaObjectNode(User user, int nodeId, String domain)
        throws RemoteException {
        try {
            // nodeId is boxed as the second argument, and the result is cast to one Node, not an
            // array.
            return (Node) ref.invoke(this, getMetaObjectNodeMethod, new Object[] {
                user, new Integer(nodeId), domain
            },
                -7321306637875233387L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    // implementation of getClassTreeNodes(User)

    public Node[] getClassTreeNodes(User user)
        throws RemoteException {
        try {
            // The simplest overload: only the User is sent, under its own Method and hash.
            return (Node[]) ref.invoke(this, getClassTreeNodesMethod, new Object[] {
                user
            },
                -274278316379173490L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            // As in every stub method, an undeclared checked exception reaches the caller wrapped
            // in UnexpectedException, with the original kept as its cause.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
