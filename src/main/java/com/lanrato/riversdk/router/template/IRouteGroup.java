/*
 * A generated group class: loads the routes of one group into RouteRegistry.routes.
 */
package com.lanrato.riversdk.router.template;

import com.lanrato.riversdk.routemeta.RouteMeta;

import java.util.Map;

public interface IRouteGroup {
    void loadInto(Map<String, RouteMeta> routes);
}
