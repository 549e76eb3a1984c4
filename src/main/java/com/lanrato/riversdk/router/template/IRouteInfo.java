/*
 * Implemented by each generated route class (RiverRouter$$Serivces$<path>) to describe its route.
 */
package com.lanrato.riversdk.router.template;

import com.lanrato.riversdk.routemeta.RouteMeta;

public interface IRouteInfo {
    RouteMeta getRouteInto();
}
