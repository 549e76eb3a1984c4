/*
 * A generated services class: loads service routes by service class name into
 * RouteRegistry.serviceRoutes.
 */
package com.lanrato.riversdk.router.template;

import com.lanrato.riversdk.routemeta.RouteMeta;

import java.util.Map;

public interface IServicesGroup {
    void loadInto(Map<String, RouteMeta> serviceRoutes);
}
