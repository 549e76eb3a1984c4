/*
 * A generated root class: loads the group classes by group name into RouteRegistry.groups.
 */
package com.lanrato.riversdk.router.template;

import java.util.Map;

public interface IRouteRoot {
    void loadInto(Map<String, Class<? extends IRouteGroup>> groups);
}
