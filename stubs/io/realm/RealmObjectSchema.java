// Stand-in for Realm Java's io.realm.RealmObjectSchema: field metadata of one class; transform()
// really visits the stored objects of the class.
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.lang.reflect.Field;
import java.util.*;

public class RealmObjectSchema {
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final RealmStore store;
    private final String className;
    final Class<?> modelClass;
    private final Map<String, Class<?>> fields = new LinkedHashMap<>();
    private final Set<String> required = new HashSet<>();
    private final Set<String> indexed = new HashSet<>();
    private String primaryKey;

    RealmObjectSchema(RealmStore store, String className, Class<?> modelClass) {
        this.store = store;
        this.className = className;
        this.modelClass = modelClass;
        if (modelClass != null) {
            for (Field f : RealmStore.fields(modelClass).values()) {
                fields.put(f.getName(), f.getType());
                if (f.isAnnotationPresent(PrimaryKey.class)) primaryKey = f.getName();
                if (f.isAnnotationPresent(Required.class) || f.getType().isPrimitive()) required.add(f.getName());
            }
        }
    }

    public String getClassName() {
        return className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (fields.containsKey(fieldName)) {
            // A field the model class already declares is accepted silently, unlike Realm, which
            // throws IllegalArgumentException for any existing field.
            if (declared(fieldName)) return this;
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        fields.put(fieldName, fieldType);
        if (fieldType.isPrimitive()) required.add(fieldName);
        for (FieldAttribute a : attributes) {
            if (a == FieldAttribute.REQUIRED) required.add(fieldName);
            if (a == FieldAttribute.INDEXED) indexed.add(fieldName);
            if (a == FieldAttribute.PRIMARY_KEY) addPrimaryKey(fieldName);
        }
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        // The target schema is ignored and the field is recorded only as RealmModel, while Realm
        // links the field to that class.
        return addField(fieldName, RealmModel.class);
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return addField(fieldName, RealmList.class);
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        // The primitive type is ignored here; the field is recorded only as RealmList, while Realm
        // keeps the element type.
        return addField(fieldName, RealmList.class);
    }

    public RealmObjectSchema removeField(String fieldName) {
        // A declared field is kept and the call does nothing, unlike Realm, which removes the
        // field.
        if (declared(fieldName)) return this;
        checkField(fieldName);
        fields.remove(fieldName);
        required.remove(fieldName);
        indexed.remove(fieldName);
        if (fieldName.equals(primaryKey)) primaryKey = null;
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        checkField(currentFieldName);
        fields.put(newFieldName, fields.remove(currentFieldName));
        if (required.remove(currentFieldName)) required.add(newFieldName);
        if (currentFieldName.equals(primaryKey)) primaryKey = newFieldName;
        return this;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public Set<String> getFieldNames() {
        return new LinkedHashSet<>(fields.keySet());
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        checkField(fieldName);
        if (fieldName.equals(primaryKey) && declared(fieldName)) return this;
        if (primaryKey != null) throw new IllegalStateException("Field is already a primary key: " + primaryKey);
        primaryKey = fieldName;
        indexed.add(fieldName);
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        if (primaryKey == null) throw new IllegalStateException(className + " doesn't have a primary key.");
        primaryKey = null;
        return this;
    }

    public boolean hasPrimaryKey() {
        return primaryKey != null;
    }

    public String getPrimaryKey() {
        if (primaryKey == null) throw new IllegalStateException(className + " doesn't have a primary key.");
        return primaryKey;
    }

    public RealmObjectSchema addIndex(String fieldName) {
        checkField(fieldName);
        indexed.add(fieldName);
        return this;
    }

    public RealmObjectSchema setRequired(String fieldName, boolean isRequired) {
        checkField(fieldName);
        if (isRequired) required.add(fieldName);
        else required.remove(fieldName);
        return this;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        return setRequired(fieldName, !nullable);
    }

    public boolean isRequired(String fieldName) {
        checkField(fieldName);
        return required.contains(fieldName);
    }

    public RealmObjectSchema transform(Function function) {
        // A class with no model class visits nothing here, while Realm applies the function to
        // every object of the class.
        if (modelClass == null) return this;
        for (Object o : store.snapshot(modelClass)) function.apply(new DynamicRealmObject(o));
        return this;
    }

    // The model class is the newest schema: what it declares is already in place for its objects.
    private boolean declared(String fieldName) {
        return modelClass != null && RealmStore.fields(modelClass).containsKey(fieldName);
    }

    private void checkField(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }
}
