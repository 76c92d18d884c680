// Part of the stand-in for the shop's backend (which can't be had): one area's endpoints.
package stubserver;

/** One area of the backend (common, goods, cart, live...): registers its paths on the router.
 *  A new instance is made for each server start, so instance fields are that server's area state. */
public interface Routes {
    void register(ShopServer r);
}
