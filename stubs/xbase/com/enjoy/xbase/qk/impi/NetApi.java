// Stand-in for the maker's com.enjoy.xbase qk request layer: a request that can be sent.
package com.enjoy.xbase.qk.impi;

public interface NetApi {
    /** Sends the request; the answer reaches the callback on the main thread. */
    <T> void submit(RequestBack<T> back);
}
