/*
 * Marks all Realm model classes of this library as one module.
 */
package com.welsanex.db.realm

import io.realm.annotations.RealmModule

@RealmModule(allClasses = true, library = true)
class O2LibraryModule
