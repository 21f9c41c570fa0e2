/*
 * Checks AdCoreFinder.findCore, which starts from a mediation object, finds its field holding a
 * TTAdHeaderBidingRequestCore, and returns an object of an ad network's package from that core. It
 * finds one held directly, one behind a Proxy's invocation handler, or one a level down inside a
 * Customer wrapper. The ad objects are built from the test-only classes in com.baidu, com.kwad and
 * gm.adn. Each case passes the second argument as shown, and FieldReader's failure is checked on
 * its own.
 */
package app.reflect;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.baidu.mobads.sdk.BdAd;
import com.bytedance.msdk.core.corelogic.TTAdHeaderBidingRequestCore;
import com.kwad.sdk.KsAd;

import org.junit.Test;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import gm.adn.bd.Customer;

public class AdCoreFinderTest {

    /** A mediation ad object: the bidding core sits behind fields that are not it. */
    static class MediationAd {
        final Object empty = null;
        /**
         * Decoy fields, a null and a plain string, that the search has to pass over.
         */
        final Object text = "not the core";
        final Object core;

        MediationAd(Object a, Object b) {
            // An anonymous subclass, so a and b are declared one class up; finding them needs a
            // lookup that climbs superclasses.
            core = new TTAdHeaderBidingRequestCore(a, b) {};
        }
    }

    static class Handler implements InvocationHandler {
        /**
         * The only field of the proxy's handler that holds an object from a network's package.
         */
        final BdAd ad = new BdAd();

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            return null;
        }
    }

    @Test
    public void findsTheNetworkObjectFieldOfTheBiddingCore() {
        KsAd ad = new KsAd();
        // The KsAd sits in the core's first field and comes back as the same instance.
        assertSame(ad, AdCoreFinder.findCore(new MediationAd(ad, null), 0));
    }

    @Test
    public void searchesTheProxyHandlerOfTheSplashCore() {
        Handler handler = new Handler();
        // The proxy implements Runnable; the finder has to reach the ad through the proxy's
        // handler, not the proxy's interface.
        Object proxy = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Runnable.class}, handler);
        assertSame(handler.ad, AdCoreFinder.findCore(new MediationAd("a", proxy), 1));
    }

    @Test
    public void searchesCustomerWrappersOneLevelDown() {
        Customer customer = new Customer();
        // The Customer in the core is not returned itself; its ad field one level down is.
        assertSame(customer.ad, AdCoreFinder.findCore(new MediationAd(customer, null), 2));
    }

    @Test
    public void givesNullWhenNothingMatches() {
        assertNull(AdCoreFinder.findCore(null, 1));
        assertNull(AdCoreFinder.findCore("no bidding core", 0));
        // Null input, an object with no core, and a core that holds only strings all give null.
        assertNull(AdCoreFinder.findCore(new MediationAd("a", "b"), 2));
    }

    @Test
    public void fieldReaderThrowsWhenNoClassDeclaresTheField() {
        Object core = new MediationAd(null, null).core;
        // No class in the core's chain declares c, while its superclass declares a and b.
        assertThrows(NoSuchFieldException.class, () -> FieldReader.getFieldValue(core.getClass(), core, "c"));
    }
}
