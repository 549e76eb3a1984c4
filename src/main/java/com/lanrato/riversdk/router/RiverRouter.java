/*
 * Resolves route paths to destinations and carries out navigation, either starting an Activity or
 * returning a cached service object. A caller runs init, then build to get a RouteCard whose group
 * comes from the path, then navigation. navigation fills the card from the shared RouteRegistry
 * tables. If the path is not registered yet, it first loads a generated route class whose name is
 * derived from the path. Service objects are created once per destination class and kept in
 * RouteRegistry.services. Every public entry point checks the static initialized flag, which init
 * sets and destroy clears along with the registry.
 */
package com.lanrato.riversdk.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lanrato.riversdk.routecard.RouteCard;
import com.lanrato.riversdk.routemeta.RouteMeta;
import com.lanrato.riversdk.router.template.IRouteGroup;
import com.lanrato.riversdk.router.template.IRouteInfo;
import com.lanrato.riversdk.router.template.IRouteRoot;
import com.lanrato.riversdk.router.template.IServices;
import com.lanrato.riversdk.router.template.IServicesGroup;
import com.lanrato.riversdk.routing.NavigationCallback;
import com.lanrato.riversdk.routing.RouteRegistry;
import com.lanrato.riversdk.support.ClassScanner;
import com.lanrato.riversdk.support.Logger;
import com.lanrato.riversdk.toolkit.CardFormatter;
import com.lanrato.riversdk.toolkit.ReflectUtils;

/** Router 框架类 */
public final class RiverRouter {

    /**
     * Prefix for every log line; many messages also begin with "RiverRouter::" themselves, so that
     * text can appear twice in one line.
     */
    private static final String TAG = "RiverRouter::";

    /**
     * Created when the class loads and bound to the main looper, so any runnable posted through it
     * always runs on the UI thread, whichever thread called navigation.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile so that a value written by the synchronized init or destroy is seen by the
     * unsynchronized checks in build and navigation running on other threads.
     */
    private static volatile boolean initialized = false; // Router 是否已初始化
    /**
     * Used as the fallback when performNavigation gets a null context, and passed to each newly
     * created service's init. destroy does not clear it.
     */
    private static volatile Context appContext; // 应用上下文

    /**
     * Same holder idiom as RouterFacade: the single instance is built on the first getInstance
     * call.
     */
    private static class RiverRouterHolder {
        private static final RiverRouter INSTANCE = new RiverRouter();
    }

    public static RiverRouter getInstance() {
        return RiverRouterHolder.INSTANCE;
    }

    /**
     * Treats the text between the leading slash and the next slash as the group. The first check
     * only logs a warning and does not return, so bad input still reaches substring. A null path
     * or "/account" (indexOf gives -1, so substring(1,-1)) throws inside the try. "//x" yields an
     * empty group and throws the explicit exception. All of these cases are caught, logged and
     * return null.
     */
    private String extractGroup(String path) {
        if (TextUtils.isEmpty(path) || !path.startsWith("/")) { // 无法提取 group
            Logger.w(TAG,
                    "RiverRouter::Get the default group failed, the path must be start with '/' and contain more than 2 '/'!");
        }

        try {
            // Worked example: for "/account/login", indexOf("/", 1) is 8, so substring(1, 8) gives
            // the group "account".
            String defaultGroup = path.substring(1, path.indexOf("/", 1));

            if (TextUtils.isEmpty(defaultGroup)) {
                throw new RuntimeException(
                        "RiverRouter::Get the default group failed! There's nothing between 2 '/'!");
            } else {
                return defaultGroup;
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to Get default group! " + e.getMessage());
            return null;
        }
    }

    /**
     * 加载路由信息
     *
     * @param context ApplicationContext
     */
    @Deprecated
    private void loadRoutes(Context context) {
        Logger.i(TAG, "loadRoutes");

        if (!initialized) {
            Logger.w(TAG, "Invoke init(context) first!");
            return;
        }

        try {
            // Scans class names under the routes package and creates each matching class through
            // its no-arg constructor. Names with the Serivces prefix fill
            // RouteRegistry.serviceRoutes, names with the Root prefix fill RouteRegistry.groups,
            // and all other names are skipped. The try surrounds the whole loop, so the first
            // class that fails stops every later class from loading, and the error is only
            // printed.
            for (String className : ClassScanner.scan(context, RouterConfig.ROUTER_PACKAGE + ".routes")) {
                if (className.startsWith(RouterConfig.ROUTER_PACKAGE + ".routes.RiverRouter$$Serivces")) {
                    // 路由服务类
                    ((IServicesGroup) (Class.forName(className)).getConstructor().newInstance())
                            .loadInto(RouteRegistry.serviceRoutes);
                } else if (className.startsWith(
                        RouterConfig.ROUTER_PACKAGE + ".routes.RiverRouter$$Root")) {
                    // 路由信息 Root
                    ((IRouteRoot) (Class.forName(className)).getConstructor().newInstance())
                            .loadInto(RouteRegistry.groups);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化路由
     *
     * @param applicationContext ApplicationContext
     */
    public synchronized void init(Context applicationContext) {
        Logger.i(TAG, "init");

        // Only records the flag and the context; no route tables are loaded here, because
        // loadServiceRoute loads each route on first navigation. Calling init again replaces the
        // stored context.
        initialized = true;
        appContext = applicationContext;
    }

    /**
     * 构建路由卡片
     *
     * @param path 路由地址
     * @return RouteCard 路由卡片
     */
    public RouteCard build(String path) {
        Logger.i(TAG, "build path=" + path);

        // Before init this returns a blank card from the no-arg constructor rather than throwing;
        // after init an empty path throws instead.
        if (!initialized) {
            Logger.w(TAG, "Invoke init(context) first!");
            return new RouteCard();
        } else if (TextUtils.isEmpty(path)) {
            throw new RuntimeException("RiverRouter::path is invalid!");
        } else {
            // The group may be null when extractGroup fails, for example for "/account", and the
            // card is still created with it.
            return new RouteCard(path, extractGroup(path));
        }
    }

    /**
     * 构建路由卡片
     *
     * @param path 路由地址
     * @param group 路由所属组
     * @return RouteCard 路由卡片
     */
    public RouteCard build(String path, String group) {
        Logger.i(TAG, "build path=" + path + " group=" + group);

        if (!initialized) {
            Logger.w(TAG, "Invoke init(context) first!");
            return new RouteCard();
        } else if (TextUtils.isEmpty(path) || TextUtils.isEmpty(group)) {
            throw new RuntimeException("RiverRouter::path or group is invalid!");
        } else {
            return new RouteCard(path, group);
        }
    }

    /**
     * 获取 Service 实例对象
     *
     * @param service 服务接口
     * @param <T> 服务实现类
     * @return 服务实现类实例
     */
    public <T> T navigation(Class<? extends T> service) {
        Logger.i(TAG, "navigation service=" + (service == null ? "" : service.getName()));

        // Returns null both before init and when the service cannot be resolved, so the result
        // alone does not tell the two cases apart.
        if (!initialized) {
            Logger.w(TAG, "Invoke init(context) first!");
            return null;
        } else {
            return resolveService(service);
        }
    }

    /**
     * 获取服务路由信息
     *
     * @param serviceName 服务名
     * @return RouteCard 服务路由卡片
     */
    private RouteCard getServiceCard(String serviceName) {
        if (TextUtils.isEmpty(serviceName)) {
            Logger.i(TAG, "serviceName is empty!!");
            return null;
        }

        // Looks the service up in RouteRegistry.serviceRoutes by its fully qualified class name
        // and copies only path and group into a new card. Destination, type and service are filled
        // in later by loadServiceRoute.
        RouteMeta meta = RouteRegistry.serviceRoutes.get(serviceName);

        if (null == meta) {
            return null;
        } else {
            return new RouteCard(meta.getPath(), meta.getGroup());
        }
    }

    private <T> T resolveService(Class<? extends T> service) {
        // A null service throws on getName and is caught like any other failure, so it yields
        // null. The cast to T is unchecked and does nothing at runtime, so a wrong registration
        // shows up as a ClassCastException where the caller assigns the result.
        try {
            RouteCard serviceCard = getServiceCard(service.getName());
            if (serviceCard == null) {
                return null;
            }

            loadServiceRoute(serviceCard);
            return (T) serviceCard.getService();
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());

            return null;
        }
    }

    /**
     * 加载卡片路由信息
     *
     * @param card 路由信息卡片
     */
    @Deprecated
    private synchronized void prepareRoute(RouteCard card) {
        // Fills the card the same way loadServiceRoute does, but finds a missing path through
        // RouteRegistry.groups. The group class loads all its routes into RouteRegistry.routes,
        // its entry is removed, and the method calls itself once more. If the group did not
        // register this path, the second pass finds no group entry and throws the no-route
        // exception, so the recursion ends after at most one group load.
        if (card == null) {
            throw new RuntimeException("RiverRouter::card is null!");
        }

        RouteMeta meta = RouteRegistry.routes.get(card.getPath());

        if (null == meta) { // 来自 Root
            Class groupClass =
                    RouteRegistry.groups.get(card.getGroup()); // 加载 group 路由数据

            if (groupClass == null) {
                throw new RuntimeException(
                        "RiverRouter::There is no route match the path [" + card.getPath() + "], in group ["
                                + card.getGroup() + "]");
            }

            try {
                IRouteGroup group = (IRouteGroup) groupClass.getConstructor().newInstance();
                group.loadInto(RouteRegistry.routes);
                // Removing the entry marks the group as loaded, and it is also what keeps a second
                // pass from loading the same group again.
                RouteRegistry.groups.remove(card.getGroup()); // 加载成功后移除
            } catch (Exception e) {
                throw new RuntimeException(
                        "RiverRouter::Fatal exception when loading group meta. [" + e.getMessage() + "]");
            }

            prepareRoute(card); // 加载完成后重新尝试一次提取
        } else { // 已加载路由数据, 更新补充卡片信息
            card.setDestination(meta.getDestination());
            card.setType(meta.getType());

            switch (meta.getType()) {
                case CUSTOM_SERVICE: // 持有 service 类
                    Class<?> destination = meta.getDestination();
                    IServices instance = RouteRegistry.services.get(destination);

                    if (null == instance) {
                        try {
                            IServices created = (IServices) destination.getConstructor().newInstance();
                            created.init(appContext);
                            RouteRegistry.services.put(destination, created);
                            instance = created;
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.w(TAG, "Init services failed! " + e.getMessage());
                        }
                    }

                    card.setService(instance);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 执行路由跳转
     *
     * @param currentContext 跳转上下文
     * @param card 路由卡片
     * @param requestCode       请求码
     * @param callback          跳转回调
     * @return CUSTOM_SERVICE 类型返回服务实例, 否则返回 null
     */
    public Object navigation(final Context currentContext, final RouteCard card, final int requestCode,
            final NavigationCallback callback) {
        // The order of callbacks is fixed: onLost only when loading the route throws, and onFound
        // after the card has been filled but before any Activity starts. onArrival follows later
        // from dispatch. Activity routes return null at once, even if the start is posted to the
        // main thread. Service routes return the service object, which is null if creating it
        // failed.
        Logger.i(TAG, "card=" + CardFormatter.format(card) + "requestCode=" + requestCode);

        if (!initialized) {
            Logger.w(TAG, "Invoke init(context) first!");
            return null;
        } else if (null == card || !card.isValid()) {
            Logger.w(TAG, "card is null or invalid!");
            return null;
        }

        try {
            // Every exception from loading, including the wrapped no-route error, is caught here,
            // so the caller gets null and a callback rather than an exception.
            loadServiceRoute(card);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());

            Logger.e(TAG, "There's no route matched!\n"
                    + " Path = [" + card.getPath() + "]\n"
                    + " Group = [" + card.getGroup() + "]");

            if (null != callback) {
                callback.onLost(card); // 路由地址加载失败 (未匹配到对应的目标对象)
            }

            return null;
        }

        if (null != callback) {
            callback.onFound(card); // 路由地址加载成功
        }

        return performNavigation(currentContext, card, requestCode, callback); // 执行路由操作
    }

    /**
     * 加载卡片路由信息
     *
     * @param card 路由信息卡片
     */
    private synchronized void loadServiceRoute(RouteCard card) {
        // Synchronized so that two threads cannot load the same path or create the same service at
        // once. The recursive call below enters the same lock again, which Java monitors allow.
        if (card == null) {
            throw new RuntimeException("RiverRouter::card is null!");
        }

        RouteMeta meta = RouteRegistry.routes.get(card.getPath());

        if (null == meta) { // 来自 RiverRouter$$Serivces.xxx
            // The generated class name comes from the path with each '/' turned into '$'. For
            // example, "/account/login" becomes "RiverRouter$$Serivces$account$login", loaded as
            // com.lanrato.riversdk.router.routes.RiverRouter$$Serivces$account$login.
            String serviceClassName = "RiverRouter$$Serivces" + card.getPath().replace('/', '$');
            String fullClassName = RouterConfig.ROUTER_PACKAGE + ".routes." + serviceClassName;

            try {
                Object route = ReflectUtils.newInstance(fullClassName);
                // The no-route exception thrown in the else branch is still inside the try, so it
                // is caught and thrown again wrapped as a loading failure. Callers only ever see
                // the wrapped message.
                if (route instanceof IRouteInfo) {
                    IRouteInfo routeInfo = (IRouteInfo) route;
                    RouteRegistry.routes.put(card.getPath(), routeInfo.getRouteInto());
                } else {
                    throw new RuntimeException(
                            "RiverRouter::There is no route match the path [" + card.getPath() + "], in group ["
                                    + card.getGroup() + "]");
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(
                        "RiverRouter::Fatal exception when loading services. [" + e.getMessage() + "]");
            }

            // The second pass finds the entry just stored under the card's path and fills the card
            // from it.
            loadServiceRoute(card); //加载服务Service
        } else { // 已加载路由数据, 更新补充卡片信息
            card.setDestination(meta.getDestination());
            card.setType(meta.getType());

            switch (meta.getType()) {
                case CUSTOM_SERVICE: // 持有 service 类
                    Class<?> destination = meta.getDestination();
                    // Instances are cached per destination class, so all cards for one class share
                    // one object whose init ran once with appContext. If the constructor or init
                    // throws, the error is only logged and nothing is cached. The card then gets a
                    // null service, and the next call tries to create it again.
                    IServices instance = RouteRegistry.services.get(destination);

                    if (null == instance) {
                        try {
                            IServices created = (IServices) destination.getConstructor().newInstance();
                            created.init(appContext);
                            RouteRegistry.services.put(destination, created);
                            instance = created;
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.w(TAG, "Init services failed! " + e.getMessage());
                        }
                    }

                    card.setService(instance);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 执行路由跳转操作
     *
     * @param currentContext 跳转上下文
     * @param card 路由卡片
     * @param requestCode       请求码
     * @param callback          跳转回调
     * @return CUSTOM_SERVICE 类型返回服务实例, 否则返回 null
     */
    private Object performNavigation(
            Context currentContext,
            final RouteCard card,
            final int requestCode,
            final NavigationCallback callback) {
        // If appContext is not an Activity, falling back to it means buildIntent adds
        // FLAG_ACTIVITY_NEW_TASK, and a requestCode of 0 or more cannot be used for a result.
        final Context context =
                null == currentContext ? appContext : currentContext; // 跳转上下文, 无上下文时使用当前应用的上下文

        switch (card.getType()) {
            case ACTIVITY: // ActivityIntent activity 跳转
                // The intent is built inside the runnable. Off the main thread, both building and
                // starting therefore happen later on the main thread, after this method has
                // already returned null.
                runOnMainThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                dispatch(
                                        context,
                                        card,
                                        buildIntent(context, card),
                                        requestCode,
                                        callback);
                            }
                        });
                break;
            case CUSTOM_SERVICE: // IServices service —— 获取 Service 实例对象后 不再执行后续动作
                // Service routes stop here; no Intent is built and no callback beyond onFound is
                // called.
                return card.getService();
            default:
                break;
        }

        return null;
    }

    /**
     * 构建 Activity Intent
     *
     * @param context 跳转上下文
     * @param card ActivityRouteCard
     * @return ActivityIntent
     */
    private Intent buildIntent(Context context, RouteCard card) {
        // A flags value of -1 means the card set none. A non-Activity context always adds
        // FLAG_ACTIVITY_NEW_TASK to them. With -1 and an Activity context, the intent carries no
        // flags.
        Intent intent = new Intent(context, card.getDestination());

        int flags = card.getFlags();
        if (-1 != flags) {
            intent.setFlags(flags);
        }
        if (!(context instanceof Activity)) { // 非 Activity 上下文需新建任务栈
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        String action = card.getAction();
        if (!TextUtils.isEmpty(action)) {
            intent.setAction(action);
        }

        return intent;
    }

    /**
     * 跳转动作分发
     *
     * @param currentContext 跳转上下文
     * @param card 路由卡片信息
     * @param intent            跳转 Intent
     * @param requestCode       请求码
     * @param callback          跳转回调
     */
    private void dispatch(
            Context currentContext, RouteCard card, Intent intent, int requestCode,
            NavigationCallback callback) {
        // A requestCode of 0 or more needs an Activity context so the start can be for a result.
        // With any other context nothing starts and only an error is logged. Negative codes use
        // plain startActivity.
        if (requestCode >= 0) {
            if (currentContext instanceof Activity) {
                ((Activity) currentContext).startActivityForResult(intent, requestCode);
            } else {
                Logger.e(
                        TAG,
                        "Must use [navigation(activity, ...)] to support [startActivityForResult]");
            }
        } else {
            currentContext.startActivity(intent);
        }

        // onArrival is called every time this method runs, even when the result branch started
        // nothing.
        if (null != callback) { // Navigation over.
            callback.onArrival(card);
        }
    }

    /**
     * 执行路由跳转线程分发
     *
     * @param runnable 任务
     */
    private void runOnMainThread(Runnable runnable) {
        // On the main thread the task runs at once, so dispatch and onArrival finish before
        // navigation returns. On other threads it is queued and runs after the caller has moved
        // on.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            mainHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    /** 销毁服务 */
    public synchronized void destroy() {
        Logger.i(TAG, "destroy");

        // The flag is cleared before the registry, so calls that check the flag afterwards return
        // early. appContext is kept, and init can be called again to reuse the router.
        initialized = false;
        RouteRegistry.clear();
    }

}
