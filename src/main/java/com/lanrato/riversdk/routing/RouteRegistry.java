/*
 * The router's shared tables: routes by path, group classes by group, service routes by service
 * class name, and the service instances created so far by destination class.
 */
package com.lanrato.riversdk.routing;

import com.lanrato.riversdk.routemeta.RouteMeta;
import com.lanrato.riversdk.router.template.IRouteGroup;
import com.lanrato.riversdk.router.template.IServices;

import java.util.HashMap;
import java.util.Map;

/** 路由表 */
public final class RouteRegistry {

    public static final Map<String, RouteMeta> routes = new HashMap<>();
    public static final Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
    public static final Map<String, RouteMeta> serviceRoutes = new HashMap<>();
    public static final Map<Class<?>, IServices> services = new HashMap<>();

    private RouteRegistry() {
    }

    public static void clear() {
        routes.clear();
        groups.clear();
        serviceRoutes.clear();
        services.clear();
    }
}
