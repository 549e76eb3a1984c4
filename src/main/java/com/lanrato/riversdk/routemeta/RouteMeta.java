/*
 * What a generated route class reports for one path: its group, the destination class and the
 * kind of route.
 */
package com.lanrato.riversdk.routemeta;

/** 路由元数据 */
public class RouteMeta {

    private final String path;
    private final String group;
    private final Class<?> destination;
    private final RouteType type;

    public RouteMeta(String path, String group, Class<?> destination, RouteType type) {
        this.path = path;
        this.group = group;
        this.destination = destination;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public String getGroup() {
        return group;
    }

    public Class<?> getDestination() {
        return destination;
    }

    public RouteType getType() {
        return type;
    }
}
