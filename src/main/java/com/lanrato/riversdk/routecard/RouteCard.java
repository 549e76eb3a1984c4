/*
 * A navigation request built by RiverRouter.build: the path and group the caller asked for, then
 * the destination, type and service that navigation fills in from the route tables. A caller may
 * also set the Intent flags (-1 means none set) and action for an Activity route.
 */
package com.lanrato.riversdk.routecard;

import android.text.TextUtils;

import com.lanrato.riversdk.routemeta.RouteType;
import com.lanrato.riversdk.router.template.IServices;

/** 路由卡片 */
public class RouteCard {

    private String path;
    private String group;
    private Class<?> destination;
    private RouteType type;
    private IServices service;
    private int flags = -1;
    private String action;

    public RouteCard() {
    }

    public RouteCard(String path, String group) {
        this.path = path;
        this.group = group;
    }

    /** A card can be routed only with both a path and a group. */
    public boolean isValid() {
        return !TextUtils.isEmpty(path) && !TextUtils.isEmpty(group);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public Class<?> getDestination() {
        return destination;
    }

    public void setDestination(Class<?> destination) {
        this.destination = destination;
    }

    public RouteType getType() {
        return type;
    }

    public void setType(RouteType type) {
        this.type = type;
    }

    public IServices getService() {
        return service;
    }

    public void setService(IServices service) {
        this.service = service;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
