/*
 * Upgrades older Realm databases by adding O2RingRecord fields; each version check runs
 * separately, so a database several versions behind applies every missed step in order.
 */
package com.welsanex.db.realm

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

/**
 * Realm的数据迁移
 */
class O2RealmMigration : RealmMigration {
    /**
     * Any instance equals any other, so configurations built each time with a new migration still
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        // 该方法请返回同一Migration class相等的标识
        return other is O2RealmMigration
    }

    override fun hashCode(): Int {
        // 该方法请返回同一Migration class相等的hashCode
        return super.hashCode()
    }

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // DynamicRealm exposes an editable schema
        val schema = realm.getSchema()

        if (oldVersion <= 1) {
            // O2RingRecord 新增字段
            schema.get("O2RingRecord")
                ?.apply {
                    // REQUIRED ints cannot be null, so rows already stored get 0.
                    this.addField("avgOCLower90Duration", Int::class.javaPrimitiveType, FieldAttribute.REQUIRED)
                    // Added without REQUIRED, so this String stays nullable.
                    this.addField("prFileUrl", String::class.java)
                    this.addField("oxyDataType", Int::class.javaPrimitiveType, FieldAttribute.REQUIRED)
                }
        }
        if (oldVersion <= 2L){
            // O2RingRecord 新增 additionalDevice 字段
            schema.get("O2RingRecord")
                ?.apply {
                    this.addField("additionalDevice", Int::class.javaPrimitiveType, FieldAttribute.REQUIRED)
                    }
        }
    }

}
