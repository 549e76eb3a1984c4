package com.lanrato.riversdk.router.routes;

import com.lanrato.riversdk.example.RiverSdkExample;
import com.lanrato.riversdk.routemeta.RouteMeta;
import com.lanrato.riversdk.routemeta.RouteType;
import com.lanrato.riversdk.router.template.IRouteInfo;

/** The example app's generated route class: /shop/home is its shop Activity. */
public class RiverRouter$$Serivces$shop$home implements IRouteInfo {
    @Override
    public RouteMeta getRouteInto() {
        return new RouteMeta("/shop/home", "shop", RiverSdkExample.ShopActivity.class, RouteType.ACTIVITY);
    }
}
