/*
 * Tests the router facade: building route cards, starting the Activity of a route, resolving
 * service routes, and turning calls away outside init and destroy. The classes in the routes
 * package register /account/login for LoginActivity and /account/service for AccountService. The
 * shared callback records found, lost and arrival events in order. setUp inits the singleton with
 * the application and tearDown destroys it.
 */
package com.lanrato.riversdk.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.lanrato.riversdk.routecard.RouteCard;
import com.lanrato.riversdk.routemeta.RouteMeta;
import com.lanrato.riversdk.routemeta.RouteType;
import com.lanrato.riversdk.router.template.IServices;
import com.lanrato.riversdk.routing.NavigationCallback;
import com.lanrato.riversdk.routing.RouteRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RiverRouterTest {

    public static class LoginActivity extends Activity {
    }

    public interface Account {
    }

    public static class AccountService implements IServices, Account {
        /**
         * Counts init calls across all instances; it is static, so the service test resets it
         * before use.
         */
        static int inits;
        Context context;

        @Override
        public void init(Context context) {
            inits++;
            this.context = context;
        }
    }

    private final RouterFacade router = RouterFacade.getInstance();
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private final NavigationCallback callback = new NavigationCallback() {
        @Override
        public void onFound(RouteCard card) {
            events.add("found " + card.getPath());
        }

        @Override
        public void onLost(RouteCard card) {
            events.add("lost " + card.getPath());
        }

        @Override
        public void onArrival(RouteCard card) {
            events.add("arrival " + card.getPath());
        }
    };

    @Before
    public void setUp() {
        router.init(app);
    }

    @After
    public void tearDown() {
        router.destroy();
    }

    @Test
    public void turnsEveryCallAwayBeforeInitAndAfterDestroy() {
        router.destroy();
        // After destroy, build still returns a card but it is not valid, and navigation returns
        // null without calling back.
        assertFalse(router.build("/account/login").isValid());
        assertFalse(router.build("/account/login", "account").isValid());
        assertNull(router.navigation(app, new RouteCard("/account/login", "account"), -1, callback));
        assertNull(router.navigation(Account.class));
        assertTrue(events.isEmpty());
    }

    @Test
    public void buildTakesTheGroupFromThePathOrAsGiven() {
        // Without a given group, the first path segment becomes the group; a given group takes its
        // place.
        assertEquals("account", router.build("/account/login").getGroup());
        assertEquals("other", router.build("/account/login", "other").getGroup());
        RouteCard noGroup = router.build("/account");
        assertNull(noGroup.getGroup());
        // A one-segment path has no group, and navigating its card returns null with no callback.
        assertNull(router.navigation(app, noGroup, -1, callback));
        assertTrue(events.isEmpty());
        // An empty path or empty group throws instead of giving a card.
        assertThrows(RuntimeException.class, () -> router.build(""));
        assertThrows(RuntimeException.class, () -> router.build("/account/login", ""));
    }

    @Test
    public void navigationStartsTheActivityOfTheRoute() {
        assertNull(router.navigation(app, router.build("/account/login"), -1, callback));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // The application is not an Activity, so FLAG_ACTIVITY_NEW_TASK is the only flag on the
        // started intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        assertEquals(List.of("found /account/login", "arrival /account/login"), events);

        RouteCard withFlags = router.build("/account/login");
        withFlags.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A null context falls back to the init application, and the card's flags are kept with
        // NEW_TASK added.
        router.navigation(null, withFlags, -1, callback);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK,
                shadowOf(app).getNextStartedActivity().getFlags());
    }

    @Test
    public void navigationFromAnActivityStartsForAResultWithTheCardsFlagsAndAction() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RouteCard card = router.build("/account/login");
        card.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        card.setAction("login");

        router.navigation(activity, card, 7, callback);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        // From an Activity, the card's flags are used as they are, without NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.intent.getFlags());
        assertEquals("login", started.intent.getAction());
        assertEquals(2, events.size());
    }

    @Test
    public void forAResultWithoutAnActivityNothingStarts() {
        router.navigation(app, router.build("/account/login"), 7, callback);
        // A request code of 7 with a non-Activity context starts nothing, yet arrival is still
        // reported after found.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("arrival /account/login", events.get(1));
    }

    @Test
    public void anUnknownPathIsLost() {
        assertNull(router.navigation(app, router.build("/account/none"), -1, callback));
        // An unknown path reports only lost; found and arrival never fire.
        assertEquals(List.of("lost /account/none"), events);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aServiceRouteGivesOneInstanceInitWithTheAppContext() {
        AccountService.inits = 0;
        // The first call passes a null context and the second a null callback; both still reach
        // the service.
        Object first = router.navigation(null, router.build("/account/service"), -1, callback);
        Object second = router.navigation(app, router.build("/account/service"), -1, null);

        assertSame(first, second);
        assertSame(app, ((AccountService) first).context);
        // The service is created and inited once with the application even though the first call
        // had no context. It reports found but never arrival.
        assertEquals(1, AccountService.inits);
        assertEquals(List.of("found /account/service"), events);
    }

    @Test
    public void navigationByClassGivesTheRegisteredService() {
        // Until its interface name is put in serviceRoutes, navigation by class finds nothing.
        assertNull(router.navigation(Account.class));

        RouteRegistry.serviceRoutes.put(Account.class.getName(),
                new RouteMeta("/account/service", "account", AccountService.class, RouteType.CUSTOM_SERVICE));
        Account service = router.navigation(Account.class);

        assertTrue(service instanceof AccountService);
        // Lookup by class and by path return the same instance.
        assertSame(service, router.navigation(app, router.build("/account/service"), -1, null));
    }
}
