package Sirius.server.localserver.method;

import java.util.HashMap;

/** The methods of a server: each method's name to what that method runs. */
public class MethodMap extends HashMap<String, String> {
}
