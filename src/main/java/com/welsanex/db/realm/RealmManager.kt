package com.welsanex.db.realm

import android.content.SharedPreferences
import io.realm.Realm
import io.realm.RealmConfiguration

class RealmManager private constructor() {
    private val realmConfigName: String = "blepro.realm"
    /**
     * Must be raised together with a new step in O2RealmMigration whenever the schema changes.
     */
    private val realmVersion: Long = 3

    lateinit var sharePrefHelper: SharedPreferences

    //初始化Realm
    private fun initRealm(): RealmConfiguration {
        //构建数据库配置
        var config: RealmConfiguration = RealmConfiguration.Builder()
            .name(realmConfigName) // 数据库的名字
            .schemaVersion(realmVersion) // 数据库的版本号
            .migration(O2RealmMigration()) // 数据库升级时的迁移
            .modules(O2LibraryModule())
            .build()

        return config
    }

    //关闭realm对象
    fun closeRealm() {
        // The getter gives this thread's open instance with one more count, so it is closed once for each count until none is left.
        val realm = o2Realm
        while (!realm.isClosed) {
            realm.close()
        }
    }

    /**
     * Each access returns a Realm instance that the caller must close.
     */
    val o2Realm: Realm
        get() = Realm.getInstance(initRealm())


    companion object {

        // Created lazily on first access and shared for the whole process.
        val realmManager: RealmManager by lazy { RealmManager() }
    }
}
