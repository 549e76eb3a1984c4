/*
 * The kinds of destination a route can name: an Activity that navigation starts, or a service
 * object that navigation creates once and hands back.
 */
package com.lanrato.riversdk.routemeta;

/** 路由类型 */
public enum RouteType {
    ACTIVITY,
    CUSTOM_SERVICE
}
