// Stand-in for Realm Java's io.realm.DynamicRealm: the schema view handed to a RealmMigration.
package io.realm;

/**
 * Only getSchema is offered here; Realm Java's DynamicRealm also queries and creates objects by
 * class name.
 */
public class DynamicRealm extends BaseRealm {
    DynamicRealm(RealmConfiguration configuration) {
        super(configuration);
    }

    public RealmSchema getSchema() {
        return store.schema;
    }
}
