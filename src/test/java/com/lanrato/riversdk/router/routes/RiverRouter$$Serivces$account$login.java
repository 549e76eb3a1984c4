/*
 * Registers /account/login in group account with RiverRouterTest.LoginActivity as its target, the
 * class the router tests expect navigation by that path to start.
 */
package com.lanrato.riversdk.router.routes;

import com.lanrato.riversdk.routemeta.RouteMeta;
import com.lanrato.riversdk.routemeta.RouteType;
import com.lanrato.riversdk.router.RiverRouterTest;
import com.lanrato.riversdk.router.template.IRouteInfo;

/** A caller's generated route class: /account/login is an Activity. */
public class RiverRouter$$Serivces$account$login implements IRouteInfo {
    @Override
    public RouteMeta getRouteInto() {
        return new RouteMeta("/account/login", "account", RiverRouterTest.LoginActivity.class, RouteType.ACTIVITY);
    }
}
