/*
 * Registers /account/service in group account as a custom service route backed by
 * RiverRouterTest.AccountService, which the router tests expect to be created once and inited with
 * the application.
 */
package com.lanrato.riversdk.router.routes;

import com.lanrato.riversdk.routemeta.RouteMeta;
import com.lanrato.riversdk.routemeta.RouteType;
import com.lanrato.riversdk.router.RiverRouterTest;
import com.lanrato.riversdk.router.template.IRouteInfo;

/** A caller's generated route class: /account/service is a service. */
public class RiverRouter$$Serivces$account$service implements IRouteInfo {
    @Override
    public RouteMeta getRouteInto() {
        return new RouteMeta("/account/service", "account", RiverRouterTest.AccountService.class,
                RouteType.CUSTOM_SERVICE);
    }
}
