/*
 * Gives callers one lazily created entry point whose methods pass their arguments unchanged to the
 * RiverRouter singleton and return its results. Card building, service lookup, navigation and
 * teardown therefore behave exactly as in RiverRouter. init must be called first, because
 * RiverRouter turns away every other call until its initialized flag is set.
 */
package com.lanrato.riversdk.router;

import android.content.Context;

import com.lanrato.riversdk.routecard.RouteCard;
import com.lanrato.riversdk.routing.NavigationCallback;

/** Router 外观 */
public class RouterFacade {

    /**
     * The holder class is loaded only on the first getInstance call, and JVM class initialization
     * makes that single creation thread-safe without explicit locking.
     */
    private static class FacadeHolder {
        private static final RouterFacade INSTANCE = new RouterFacade();
    }

    public static RouterFacade getInstance() {
        return FacadeHolder.INSTANCE;
    }

    public void init(Context application) {
        RiverRouter.getInstance().init(application);
    }

    public RouteCard build(String path) {
        return RiverRouter.getInstance().build(path);
    }

    public RouteCard build(String path, String group) {
        return RiverRouter.getInstance().build(path, group);
    }

    public <T> T navigation(Class<? extends T> service) {
        return RiverRouter.getInstance().navigation(service);
    }

    public Object navigation(Context context, RouteCard card, int requestCode,
            NavigationCallback callback) {
        return RiverRouter.getInstance().navigation(context, card, requestCode, callback);
    }

    public synchronized void destroy() {
        RiverRouter.getInstance().destroy();
    }

}
