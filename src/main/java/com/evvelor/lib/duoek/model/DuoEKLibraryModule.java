/*
 * Declares a Realm library module that takes in all of this library's Realm model classes.
 */
package com.evvelor.lib.duoek.model;

import io.realm.annotations.RealmModule;

@RealmModule(library = true, allClasses = true)
public class DuoEKLibraryModule {
}
