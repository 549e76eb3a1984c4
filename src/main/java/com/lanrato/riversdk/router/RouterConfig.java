/*
 * Holds compile-time router constants; ROUTER_PACKAGE is the prefix RiverRouter uses to build the
 * names of generated route classes.
 */
package com.lanrato.riversdk.router;

/** Router 框架内嵌配置 */
public final class RouterConfig {

    // 路由包名
    public static final String ROUTER_PACKAGE = "com.lanrato.riversdk.router";

    public static final boolean DEBUG = false;

    // 编译环境
    public static final String BUILD_TYPE = "release";
}
