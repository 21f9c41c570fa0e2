package gm.adn.bd;

import com.baidu.mobads.sdk.BdAd;

/** Test input for AdCoreFinder: a mediation wrapper holding the network's ad one level down. */
public class Customer {

    private final Object name = "bd";
    public final BdAd ad = new BdAd();
}
