/*
 * Carries only a domain name, set once at construction and never changed; it holds no name or
 * credential.
 */
package Sirius.server.newuser;

import java.io.Serializable;

/** A user of the meta-data server; a call that names no domain works in the user's domain. */
public class User implements Serializable {

    private final String domain;

    public User(String domain) { this.domain = domain; }

    public String getDomain() { return domain; }
}
