// Part of the stand-in for the shop's backend (which can't be had): one endpoint's handler.
package stubserver;

/** Answers one request: the returned value becomes the envelope's content (code 200);
 *  throw {@link Req.Fail} for a business error, return a {@link Req.Raw} for non-JSON bytes. */
public interface Route {
    Object handle(Req req) throws Exception;
}
