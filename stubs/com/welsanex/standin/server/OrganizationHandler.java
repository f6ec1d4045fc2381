// Stand-in for the app's backend: the medical organization an account is bound to (/organization/bind, /organization/unbind).
// An account binds one organization of the organization list (ContentHandler.organization); unbinding needs one bound.
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import java.util.HashMap;
import java.util.Map;

public final class OrganizationHandler {
    private static final Map<Long, String[]> bound = new HashMap<>();

    private OrganizationHandler() {
    }

    /** The account's organization as {id, name}, or null. */
    public static synchronized String[] organization(long accountId) {
        return bound.get(accountId);
    }

    static void register(StandInServer s) {
        synchronized (OrganizationHandler.class) {
            bound.clear();
        }
        s.api("/api/b2c/organization/bind", true, c -> {
            c.checkAccountId();
            String id = c.need("organizationId");
            String name = c.need("organizationName");
            if (!ContentHandler.hasOrganization(id, name)) throw new ApiError(StandInServer.BAD_REQUEST, "No such organization");
            synchronized (OrganizationHandler.class) {
                bound.put(c.account.id, new String[] {id, name});
            }
            return id;
        });
        s.api("/api/b2c/organization/unbind", true, c -> {
            c.checkAccountId();
            synchronized (OrganizationHandler.class) {
                if (bound.remove(c.account.id) == null) throw new ApiError(StandInServer.BAD_REQUEST, "No organization is bound");
            }
            return null;
        });
    }
}
