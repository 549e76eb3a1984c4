/*
 * Writes a route card as one line of text for the router's log.
 */
package com.lanrato.riversdk.toolkit;

import com.lanrato.riversdk.routecard.RouteCard;

public final class CardFormatter {

    private CardFormatter() {
    }

    public static String format(RouteCard card) {
        if (card == null) {
            return "null";
        }
        return "RouteCard{path=" + card.getPath() + ", group=" + card.getGroup()
                + ", type=" + card.getType() + ", destination=" + card.getDestination()
                + ", flags=" + card.getFlags() + ", action=" + card.getAction() + "} ";
    }
}
