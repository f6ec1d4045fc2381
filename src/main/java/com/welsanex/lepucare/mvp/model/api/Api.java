/*
 * Groups string constants: server base addresses, the domain names whose values match
 * CommonService's Domain-Name headers, and the notification alias type.
 */
package com.welsanex.lepucare.mvp.model.api;

public interface Api {

    //域名名称
    String HOST_NAME = "in";
    String YOCALLY_HOST_NAME = "yocally";

    /**
     * 请求服务器地址
     */
    String API_HOST = "https://app-api.example";
    String YOCALLY_API_HOST = "https://partner-api.example";

    String API_HOST_H5 = "https://app-api.example";

    //旧服务器名 后缀添加一个_api 即为旧服务器接口使用的域名名称
    String API_OLD_SERVER = "old_server";
    String API_OLD_HOST = "https://legacy-api.example";
    /**
     * Evaluates to "old_server_api", the exact Domain-Name value the legacy form endpoints use.
     */
    String API_OLD = API_OLD_SERVER + "_api";


    /**
     * 通知使用的类型
     */
    String NOTICE_ALIAS_TYPE = "lepuNotice";
}
