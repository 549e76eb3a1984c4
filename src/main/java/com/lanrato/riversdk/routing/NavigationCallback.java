/*
 * Told by RiverRouter.navigation how a navigation went: the route was found, was not found, or
 * its Activity was started.
 */
package com.lanrato.riversdk.routing;

import com.lanrato.riversdk.routecard.RouteCard;

public interface NavigationCallback {
    void onFound(RouteCard card);

    void onLost(RouteCard card);

    void onArrival(RouteCard card);
}
